/*
 * Offers a spawnSplashAccurate entry point whose body is empty, so calling it changes nothing.
 */
package galrefen.vcc.modcompats.particularwakes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ParticularWakesUtil {
  public static void spawnSplashAccurate() {
    //intentionally empty
  }
}
