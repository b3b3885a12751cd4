// Stand-in for Minecraft's SpriteBillboardParticle, with the members of Particle that it inherits.
package net.minecraft;

/**
 * Unlike Minecraft's Particle, maximum age is fixed at 60 rather than random, and ticking moves
 * without collision, gravity or drag, even once dead.
 */
public abstract class class_4003 {
    protected double field_3858, field_3838, field_3856, field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
    protected int field_3866, field_3847 = 60;
    protected boolean field_3845;
    protected final class_638 field_3851;
    private boolean dead;

    protected class_4003(class_638 world, double x, double y, double z) {
        field_3851 = world;
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
    }

    public void method_3085() { dead = true; }
    public boolean method_3086() { return !dead; }

    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) method_3085();
        method_3069(field_3852, field_3869, field_3850);
    }
}
