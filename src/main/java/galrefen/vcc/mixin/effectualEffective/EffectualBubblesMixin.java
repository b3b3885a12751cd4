/*
 * Replaces Effectual's bubble-chest registration with a client tick listener. The listener spawns
 * Effective bubble particles above open chests that hold a still fluid near the player. The head
 * injection registers the listener and cancels Effectual's register only when the config flags are
 * set and both mods are loaded; otherwise Effectual registers as usual.
 */
package galrefen.vcc.mixin.effectualEffective;

import com.imeetake.EffectualClient;
import com.imeetake.effects.Bubbles.BubbleChestEffect;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.ladysnake.effective.core.Effective;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

import galrefen.vcc.Config;

@Mixin(BubbleChestEffect.class)
public class EffectualBubblesMixin {

	@Inject(method = "register", at = @At("HEAD"), cancellable = true, remap = false)

	private static void overrideRegister(CallbackInfo ci) {

		// One random source is made per register call and captured by the listener, so every later
		// tick reuses it.
		class_5819 RANDOM = class_5819.method_43047();

		if (Config.EffectiveXEffectual && Config.useEffectiveBubbleChest && FabricLoader.getInstance().isModLoaded("effective") && FabricLoader.getInstance().isModLoaded("effectual")) {

			ClientTickEvents.END_CLIENT_TICK.register(client -> {
				// The Effectual toggle is read on each tick, so turning it off stops spawning
				// without re-registering; with no world there is nothing to scan.
				if (EffectualClient.CONFIG.bubbleChests() && client.field_1687 != null) {
					class_638 world = client.field_1687;
					assert client.field_1724 != null;
					class_2338 playerPos = client.field_1724.method_24515();
					int radius = 5; // Radius for bubble spawning
					// Scans an 11 by 11 by 11 cube around the player's block, which is 1331
					// positions every tick.
					for (class_2338 pos : class_2338.method_10097(
							playerPos.method_10069(-radius, -radius, -radius),
							playerPos.method_10069(radius, radius, radius))) {
						if (world.method_8320(pos).method_27852(class_2246.field_10034) || world.method_8320(pos).method_27852(class_2246.field_10443)) {
							class_2586 blockEntity = world.method_8321(pos);

							boolean isOpen = false;
							if (blockEntity instanceof class_2595) {
								// A lid counts as open while its animation progress at partial
								// tick 0 is above zero; any other block entity leaves isOpen
								// false.
								isOpen = ((class_2595) blockEntity).method_11274(0f) > 0;
							} else if (blockEntity instanceof class_2611) {
								isOpen = ((class_2611) blockEntity).method_11274(0f) > 0;
							}

							if (isOpen && world.method_8316(pos).method_15771()) {
								// There is a one in ten chance per open chest per tick, and the
								// bubble starts at the block's top center rising at 0.1.
								if (RANDOM.method_43048(10) == 0) {
									world.method_8406(new WorldParticleOptions(Effective.BUBBLE),
											pos.method_10263() + 0.5,
											pos.method_10264() + 1,
											pos.method_10260() + 0.5,
											0,
											0.1,
											0);
								}
							}
						}
					}
				}
			});
			// Cancelling skips the rest of Effectual's register, so its own bubble-chest code does
			// not run alongside this listener.
			ci.cancel();
		}
	}
}
