// Stand-in for Minecraft's BlockState: a block, still water in it or not.
package net.minecraft;

public record class_2680(class_2248 method_26204, boolean water) {
    public class_3610 method_26227() { return new class_3610(water); }
    public boolean method_26215() { return method_26204 == class_2246.field_10124; }
    public boolean method_27852(class_2248 block) { return method_26204 == block; }
}
