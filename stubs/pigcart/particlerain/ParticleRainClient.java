// Stand-in for Particle Rain's client particles.
package pigcart.particlerain;

import net.minecraft.class_2394;

public class ParticleRainClient {
    public static final class_2394 RIPPLE = new class_2394() {};
}
