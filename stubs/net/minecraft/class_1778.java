// Minecraft stand-in
package net.minecraft;

public class class_1778 extends class_1792 {
    public class_1778(class_1793 settings) { super(settings); }
    /**
     * This returns a fixed result without touching the world or stack; Minecraft tries to ignite
     * the block.
     */
    @Override public class_1269 method_7884(class_1838 context) { return class_1269.field_5812; }
    protected void method_18453(class_1937 world, class_2338 pos) {}
}
