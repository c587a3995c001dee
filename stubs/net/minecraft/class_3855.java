// Minecraft stand-in
package net.minecraft;

public abstract class class_3855 extends class_1676 {
    /**
     * This ignores the stack; Minecraft stores it on the projectile.
     */
    public void method_16936(class_1799 stack) {}
}
