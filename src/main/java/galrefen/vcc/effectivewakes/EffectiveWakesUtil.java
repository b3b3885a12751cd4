/*
 * Spawns a wake splash particle on the client. It picks the plain or glowing splash type, attaches
 * the optional initial data and hands the position and velocity to the world's particle spawner.
 */
package galrefen.vcc.effectivewakes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.effective.EffectiveConfig;
import org.ladysnake.effective.index.EffectiveParticles;
import org.ladysnake.effective.particle.contracts.SplashParticleInitialData;
import org.ladysnake.effective.particle.types.SplashParticleType;

@Environment(EnvType.CLIENT)
public class EffectiveWakesUtil {
    public static void spawnSplashAccurate(class_1937 world, class_243 pos,
            double velX, double velY, double velZ,
            @Nullable SplashParticleInitialData data
    ) {
        // Default type, kept unless all three checks in the next condition pass.
        SplashParticleType type = EffectiveParticles.SPLASH;
        // Block position from the exact double coordinates, used only for the biome lookup.
        class_2338 blockPos = class_2338.method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
        // use the glowing splash when plankton is enabled and the time and biome match
        if (EffectiveConfig.glowingPlankton && world.method_23886() && world.method_23753(blockPos).method_40225(class_1972.field_9408)) {
            type = EffectiveParticles.GLOW_SPLASH;
        }
        // The data may be null. Only y is shifted, by 9.0, so a pos y of 62.5 spawns at 71.5.
        // Velocity passes through unchanged.
        world.method_8406(type.setData(data),
                pos.method_10216(), pos.method_10214() + 9.0, pos.method_10215(),
                velX, velY, velZ);
    }
}
