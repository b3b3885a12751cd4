/*
 * Replaces the tick of Effective's droplet particle when the config enables it and both Effective
 * and Particle Rain are loaded. In that case a droplet that falls into water spawns a Particle
 * Rain ripple on the surface. The injection runs at the head of tick and cancels it, so aging,
 * removal, gravity and movement are all redone here.
 */
package galrefen.vcc.mixin.EffectiveParticleRain;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_4003;
import net.minecraft.class_638;

import org.ladysnake.effective.core.particle.DropletParticle;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pigcart.particlerain.ParticleRainClient;

import galrefen.vcc.Config;

@Mixin(value = DropletParticle.class)
public abstract class DropletParticleMixin extends class_4003 {

	protected DropletParticleMixin(class_638 clientWorld, double x, double y, double z) {
		super(clientWorld, x, y, z);
	}

	@Inject(at = @At("HEAD"), method = "tick", cancellable = true)
	private void replaceRipple(CallbackInfo ci) {
		// When any condition is false nothing is cancelled and Effective's own tick runs
		// unchanged.
		if (Config.EffectiveXParticleRain && Config.dropletRipple && FabricLoader.getInstance().isModLoaded("effective") && FabricLoader.getInstance().isModLoaded("particlerain")) {
			this.field_3858 = this.field_3874;
			this.field_3838 = this.field_3854;
			this.field_3856 = this.field_3871;
			// Age is post-incremented, so with a max age of 20 the removal happens on the tick
			// that starts at age 20.
			if (this.field_3866++ >= this.field_3847) {
				this.method_3085();
			}
			// Removes the droplet once it is on the ground, or after five ticks if the block one
			// vertical velocity step ahead is water.
			if (this.field_3845 || (this.field_3866 > 5 && this.field_3851.method_8320(class_2338.method_49637(this.field_3874, this.field_3854 + this.field_3869, this.field_3871)).method_26204() == class_2246.field_10382)) {
				this.method_3085();
			}
			// The surface search runs only when the next step enters water while the droplet's
			// current block is air.
			if (this.field_3851.method_8320(class_2338.method_49637(this.field_3874, this.field_3854 + this.field_3869, this.field_3871)).method_26204() == class_2246.field_10382 && this.field_3851.method_8320(class_2338.method_49637(this.field_3874, this.field_3854, this.field_3871)).method_26215()) {
				// Look downwards for the water surface to place the ripple on
				for (int i = 0; i > -10; --i) {
					class_2338 test = class_2338.method_49637(this.field_3874, (double)Math.round(this.field_3854) + i, this.field_3871);
					// A surface block is still water with air directly above it, searched from the
					// rounded y down to nine blocks below.
					if (this.field_3851.method_8320(test).method_26204() == class_2246.field_10382 && this.field_3851.method_8320(class_2338.method_49637(this.field_3874, (double)Math.round(this.field_3854) + i, this.field_3871)).method_26227().method_15771() && this.field_3851.method_8320(class_2338.method_49637(this.field_3874, (double)Math.round(this.field_3854) + i + 1, this.field_3871)).method_26215()) {
						// The ripple is placed 0.9 above the found block's base, so rounded y 64
						// with i = -2 puts it at 62.9.
						this.field_3851.method_8406(ParticleRainClient.RIPPLE, this.field_3874, (double)Math.round(this.field_3854) + i + 0.9f, this.field_3871, 0.0, 0.0, 0.0);
						break;
					}
				}
				// The droplet is removed whether or not a surface was found.
				this.method_3085();
			}
			// Drag of 0.99 on horizontal speed and gravity of 0.05 are applied before moving,
			// because the cancelled tick no longer does this.
			this.field_3852 *= 0.99f;
			this.field_3869 -= 0.05f;
			this.field_3850 *= 0.99f;
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);
			ci.cancel();
		}
	}
}
