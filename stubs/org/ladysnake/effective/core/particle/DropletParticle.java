// Stand-in for Effective's droplet particle: its own tick falls under gravity.
package org.ladysnake.effective.core.particle;

import net.minecraft.class_4003;
import net.minecraft.class_638;

public class DropletParticle extends class_4003 {
    public DropletParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z);
        field_3852 = vx;
        field_3869 = vy;
        field_3850 = vz;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        field_3869 -= 0.04;
    }
}
