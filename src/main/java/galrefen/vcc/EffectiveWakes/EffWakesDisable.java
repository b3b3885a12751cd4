/*
 * Holds an init hook with an empty body, so calling it has no effect.
 */
package galrefen.vcc.EffectiveWakes;

public class EffWakesDisable {
public static void init() {
}
}
