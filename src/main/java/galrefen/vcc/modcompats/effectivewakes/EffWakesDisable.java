/*
 * Provides an init entry point whose call has no effect.
 */
package galrefen.vcc.modcompats.effectivewakes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EffWakesDisable {
  public static void init() {
    // intentionally empty
  }
}
