// Stand-in for Effectual's pot bubbles: its own particle above the player each client tick.
package com.imeetake.effects.Bubbles;

import com.imeetake.EffectualClient;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class BubblePotsEffect {
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> client.field_1687.method_8406(EffectualClient.PARTICLE,
                client.field_1724.method_23317(), client.field_1724.method_23318() + 1.3, client.field_1724.method_23321(), 0, 0.1, 0));
    }
}
