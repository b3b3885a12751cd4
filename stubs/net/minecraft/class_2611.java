// Stand-in for Minecraft's EnderChestBlockEntity: its lid openness.
package net.minecraft;

public class class_2611 extends class_2586 {
    private final float lid;

    public class_2611(float lid) { this.lid = lid; }
    /**
     * Ignores delta; Minecraft interpolates the lid between ticks.
     */
    public float method_11274(float delta) { return lid; }
}
