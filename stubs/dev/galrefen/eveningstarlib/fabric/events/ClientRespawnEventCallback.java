// Stand-in for EveningStarLib's client respawn event.
package dev.galrefen.eveningstarlib.fabric.events;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

public interface ClientRespawnEventCallback {
    Event<ClientRespawnEventCallback> EVENT = new Event<>(listeners -> (gameMode, oldPlayer, newPlayer, connection) -> listeners.forEach(l -> l.onRespawn(gameMode, oldPlayer, newPlayer, connection)));

    void onRespawn(Object gameMode, class_1657 oldPlayer, class_1657 newPlayer, Object connection);
}
