/*
 * Replaces Effectual's bubble-pot registration with a client tick listener. The listener uses
 * Lodestone's particle builder to spawn Effective bubbles above matching blocks that hold a still
 * fluid near the player. As with chests, the head injection registers the listener and cancels
 * Effectual's register only when the config flags are set and both mods are loaded.
 */
package galrefen.vcc.mixin.effectualEffective;

import com.imeetake.EffectualClient;
import com.imeetake.effects.Bubbles.BubblePotsEffect;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3999;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.joml.Vector3f;
import org.ladysnake.effective.core.Effective;
import org.ladysnake.effective.core.utils.LinearForcedMotionImpl;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

import galrefen.vcc.Config;

@Mixin(BubblePotsEffect.class)
public class PotBubblesMixin {

	@Inject(method = "register", at = @At("HEAD"), cancellable = true, remap = false)

	private static void overrideRegister(CallbackInfo ci) {
		// A new random source is captured by the listener and reused on every tick.
		class_5819 RANDOM = class_5819.method_43047();
		if (Config.EffectiveXEffectual && Config.useEffectiveBubblePot && FabricLoader.getInstance().isModLoaded("effective") && FabricLoader.getInstance().isModLoaded("effectual")) {

			ClientTickEvents.END_CLIENT_TICK.register(client -> {
				if (EffectualClient.CONFIG.bubblePots() && client.field_1687 != null) {
					class_638 world = client.field_1687;
					assert client.field_1724 != null;
					class_2338 playerPos = client.field_1724.method_24515();
					int radius = 5; // Radius for bubble spawning
					// Scans a cube with a radius of 5 around the player, which is 1331 positions
					// per tick.
					for (class_2338 pos : class_2338.method_10097(
							playerPos.method_10069(-radius, -radius, -radius),
							playerPos.method_10069(radius, radius, radius))) {

						if (world.method_8320(pos).method_27852(class_2246.field_42752)) {
							// The block entity lookup result is discarded, so only the block type
							// and fluid decide spawning.
							world.method_8321(pos);

							if (world.method_8316(pos).method_15771()) {
								// There is a one in fifteen chance per matching block per tick,
								// rarer than the chests' one in ten.
								if (RANDOM.method_43048(15) == 0) {

									// Each bubble gets a random scale from 0.05 to 0.1, full
									// opacity, no collision and a 60 tick life, with a motion
									// actor given upward vectors of 0.35 and 0.1 and a factor of
									// 5.
									WorldParticleBuilder.create(Effective.BUBBLE)
											.enableForcedSpawn()
											.setScaleData(GenericParticleData.create(0.05f + world.field_9229.method_43057() * 0.05f).build())
											.setTransparencyData(GenericParticleData.create(1f).build())
											.enableNoClip()
											.setLifetime(60)
											.addTickActor(new LinearForcedMotionImpl(
													new Vector3f(0, 0.35f, 0),
													new Vector3f(0, 0.1f, 0),
													5f))
											.setRenderType(class_3999.field_17829)
											.spawn(world,
													pos.method_10263() + 0.5f,
													pos.method_10264() + 1.3,
													pos.method_10260() + 0.5f);

								}
							}
						}
					}
				}
			});
			// Cancelling here keeps Effectual's own pot bubble code from running.
			ci.cancel();
		}
	}
}
