// Stand-in for Minecraft's ChestBlockEntity: its lid openness.
package net.minecraft;

public class class_2595 extends class_2586 {
    private final float lid;

    public class_2595(float lid) { this.lid = lid; }
    /**
     * Ignores delta; Minecraft interpolates the lid between ticks.
     */
    public float method_11274(float delta) { return lid; }
}
