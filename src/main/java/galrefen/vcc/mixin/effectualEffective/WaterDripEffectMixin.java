/*
 * Replaces Effectual's water drip particles around the player with Effective glow droplets. This
 * happens only when glowing plankton is enabled, it is night, and the player's position is in one
 * specific biome. Only then does the head injection cancel Effectual's method; otherwise
 * Effectual's own drips spawn.
 */
package galrefen.vcc.mixin.effectualEffective;

import com.imeetake.effects.WaterDrip.WaterDripEffect;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1972;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.ladysnake.effective.core.Effective;
import org.ladysnake.effective.core.EffectiveConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galrefen.vcc.Config;

@Mixin(WaterDripEffect.class)
public class WaterDripEffectMixin {

	/**
	 * Created once when the class loads and shared by every call.
	 */
	@Unique
	private static final class_5819 RANDOM = class_5819.method_43047();

	@Inject(method = "spawnWaterDripParticles", at = @At("HEAD"), cancellable = true)
	private static void redirectParticle(class_638 world, class_1657 player, CallbackInfo ci) {
		if (Config.EffectiveXEffectual && Config.useEffectiveDroplet && FabricLoader.getInstance().isModLoaded("effective") && FabricLoader.getInstance().isModLoaded("effectual")) {
			if (EffectiveConfig.glowingPlankton && world.method_23886() && world.method_23753(player.method_24515()).method_40225(class_1972.field_9408)) {

				// Only one call in five spawns a droplet, but every qualifying call is cancelled,
				// so the other four spawn nothing.
				if (RANDOM.method_43048(5) == 0) {
					// X and Z offsets fall in -0.25 to 0.15, Y in 1 to 1.8 above the player, and
					// the droplet starts with a downward speed of 0.02.
					double offsetX = RANDOM.method_43057() * 0.4 - 0.25;
					double offsetY = RANDOM.method_43057() * 0.8 + 1;
					double offsetZ = RANDOM.method_43057() * 0.4 - 0.25;
					world.method_8406(Effective.GLOW_DROPLET, player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ, 0, -0.02, 0);
				}
				ci.cancel();
			}
		}

	}
}
