// Stand-in for Effectual's client: its config and its own plain particle.
package com.imeetake;

import net.minecraft.class_2394;

public class EffectualClient {
    public static final class_2394 PARTICLE = new class_2394() {};
    public static final Config CONFIG = new Config();

    public static class Config {
        public boolean bubbleChests() { return true; }
        public boolean bubblePots() { return true; }
    }
}
