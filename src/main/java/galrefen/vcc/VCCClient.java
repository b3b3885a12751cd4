package galrefen.vcc;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import galrefen.vcc.leaks.jei.ClearCaches;
import galrefen.vcc.modcompats.effectivewakes.EffWakesDisable;
import galrefen.vcc.modcompats.particularwakes.effectiveparticlerain.EffPRDisableOverlap;

/**
 * Fabric client entrypoint; it registers the JEI cache clearing and runs the compat init hooks.
 */
@Environment(EnvType.CLIENT)
public class VCCClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // These run once at init; the clearing itself happens later, when the unload and respawn
        // events fire.
        ClearCaches.onLevelUnload();
        ClearCaches.onRespawn();
        EffWakesDisable.init();
        EffPRDisableOverlap.init();
    }
}
