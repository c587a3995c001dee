// Minecraft stand-in
package net.minecraft;

public class class_1677 extends class_3855 {
    /**
     * All arguments are ignored here; Minecraft sets world, owner and velocity.
     */
    public class_1677(class_1937 world, class_1657 owner, class_243 velocity) {}
}
