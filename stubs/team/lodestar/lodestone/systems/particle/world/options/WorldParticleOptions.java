// Stand-in for Lodestone's particle options: the particle type they spawn.
package team.lodestar.lodestone.systems.particle.world.options;

import net.minecraft.class_2394;

public class WorldParticleOptions implements class_2394 {
    public final class_2394 type;

    public WorldParticleOptions(class_2394 type) { this.type = type; }
}
