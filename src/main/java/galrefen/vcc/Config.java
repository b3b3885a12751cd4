package galrefen.vcc;

/**
 * Switches for each compat; all are on by default.
 */
public class Config {
    /**
     * Mutable statics read when each hook runs, so flipping one affects later calls.
     */
    public static boolean EffectiveXParticleRain = true;
    public static boolean dropletRipple = true;
    public static boolean EffectiveXEffectual = true;
    /**
     * Read only when BubbleChestEffect.register runs; listeners already registered keep their
     * choice.
     */
    public static boolean useEffectiveBubbleChest = true;
    public static boolean useEffectiveBubblePot = true;
    public static boolean useEffectiveDroplet = true;
}
