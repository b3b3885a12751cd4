// Stand-in for EveningStarLib's level events.
package dev.galrefen.eveningstarlib.fabric.events;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;

public class LevelEvents {
    public static class Unload {
        public static final Event<Consumer<Unload>> UNLOAD = new Event<>(listeners -> event -> listeners.forEach(l -> l.accept(event)));
        private final class_1937 level;

        public Unload(class_1937 level) { this.level = level; }
        public class_1937 getLevel() { return level; }
    }
}
