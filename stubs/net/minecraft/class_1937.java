// Stand-in for Minecraft's World: blocks, block entities and fluids per position, every particle added, night, biome, client or server.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(class_2246.field_10124, false);
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public final class_5819 field_9229 = class_5819.method_43047();
    public boolean night;
    public class_5321 biome;
    private final boolean client;

    public record Particle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {}

    public class_1937(boolean client) { this.client = client; }
    public boolean method_23886() { return night; }
    public class_6880 method_23753(class_2338 pos) { return key -> key == biome; }

    /**
     * Records every particle on either side. In Minecraft, World's own addParticle does nothing,
     * and only the client world spawns particles.
     */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, z, vx, vy, vz));
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    public boolean method_8608() { return client; }
}
