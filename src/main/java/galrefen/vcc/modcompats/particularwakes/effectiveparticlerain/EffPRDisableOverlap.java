/*
 * Exposes an init entry point for callers; its body is empty, so it does nothing.
 */
package galrefen.vcc.modcompats.particularwakes.effectiveparticlerain;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment (EnvType.CLIENT)
public class EffPRDisableOverlap {
  public static void init() {
    // intentionally empty
  }
}
