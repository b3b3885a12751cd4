// Stand-in for Effective's particle types.
package org.ladysnake.effective.core;

import net.minecraft.class_2394;
import org.ladysnake.effective.core.particle.types.SplashParticleType;

/**
 * Types here are bare unregistered objects, not registered particle types.
 */
public class Effective {
    public static final SplashParticleType SPLASH = new SplashParticleType();
    public static final SplashParticleType GLOW_SPLASH = new SplashParticleType();
    public static final class_2394 BUBBLE = new class_2394() {};
    public static final class_2394 GLOW_DROPLET = new class_2394() {};
}
