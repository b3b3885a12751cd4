// Stand-in for the Minecraft client's main: a client world, a player and a few client ticks.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_1657(0.5, 64, 0.5);
        // Only twenty end-tick events run here; the real client loops until closed.
        for (int tick = 0; tick < 20; tick++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        System.out.println("Client ran 20 ticks; particles added: " + client.field_1687.particles.size());
    }
}
