// Stand-in for Effectual's water drip: its own particle falling beside the player.
package com.imeetake.effects.WaterDrip;

import com.imeetake.EffectualClient;
import net.minecraft.class_1657;
import net.minecraft.class_638;

public class WaterDripEffect {
    public static void spawnWaterDripParticles(class_638 world, class_1657 player) {
        world.method_8406(EffectualClient.PARTICLE, player.method_23317(), player.method_23318() + 1.5, player.method_23321(), 0, -0.02, 0);
    }
}
