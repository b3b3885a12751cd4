// Stand-in for Lodestone's particle builder: spawn adds the particle to the world; looks are not kept.
package team.lodestar.lodestone.systems.particle.builder;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_3999;
import org.ladysnake.effective.core.utils.LinearForcedMotionImpl;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

/**
 * Setters here ignore their arguments and return the builder, unlike Lodestone's, which keep them;
 * spawn adds only the type at the point with zero velocity.
 */
public class WorldParticleBuilder {
    private final WorldParticleOptions options;

    private WorldParticleBuilder(class_2394 type) { options = new WorldParticleOptions(type); }
    public static WorldParticleBuilder create(class_2394 type) { return new WorldParticleBuilder(type); }
    public WorldParticleBuilder enableForcedSpawn() { return this; }
    public WorldParticleBuilder setScaleData(GenericParticleData data) { return this; }
    public WorldParticleBuilder setTransparencyData(GenericParticleData data) { return this; }
    public WorldParticleBuilder enableNoClip() { return this; }
    public WorldParticleBuilder setLifetime(int ticks) { return this; }
    public WorldParticleBuilder addTickActor(LinearForcedMotionImpl actor) { return this; }
    public WorldParticleBuilder setRenderType(class_3999 sheet) { return this; }
    public void spawn(class_1937 world, double x, double y, double z) { world.method_8406(options, x, y, z, 0, 0, 0); }
}
