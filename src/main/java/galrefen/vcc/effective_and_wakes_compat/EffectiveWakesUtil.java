/*
 * Spawns one Effective splash particle at a given position with given velocity and optional
 * initial data, choosing the glowing splash type instead when the config flag and both world and
 * biome checks hold.
 */
package galrefen.vcc.effective_and_wakes_compat;

import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.effective.core.Effective;
import org.ladysnake.effective.core.EffectiveConfig;
import org.ladysnake.effective.core.particle.contracts.SplashParticleInitialData;
import org.ladysnake.effective.core.particle.types.SplashParticleType;

public class EffectiveWakesUtil {

    public static void spawnSplashAccurate(class_1937 world, class_243 pos, double velX, double velY, double velZ, @Nullable SplashParticleInitialData data) {
        SplashParticleType splash = Effective.SPLASH;
        // Converts the exact double coordinates to their containing block position, which is used
        // only for the biome check.
        class_2338 blockPos = class_2338.method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
        // Use the glowing splash when plankton glow applies in this world time and biome
        if (EffectiveConfig.glowingPlankton && world.method_23886() && world.method_23753(blockPos).method_40225(class_1972.field_9408))
        {
            splash = Effective.GLOW_SPLASH;
        }

        // Data is set on the chosen type before spawning, and the spawn height is pos's y plus
        // 9.0, not pos's y itself.
        world.method_8406(splash.setData(data), pos.method_10216(), pos.method_10214() + 9.0D, pos.method_10215(), velX, velY, velZ);

    }
}
