// Stand-in for Effective's splash particle type.
package org.ladysnake.effective.core.particle.types;

import net.minecraft.class_2394;
import org.ladysnake.effective.core.particle.contracts.SplashParticleInitialData;

public class SplashParticleType implements class_2394 {
    public class_2394 setData(SplashParticleInitialData data) { return this; }
}
