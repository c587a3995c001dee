// Minecraft stand-in
package net.minecraft;

public class class_1674 extends class_3855 {
    public final int power;
    /**
     * Only power is kept; Minecraft also sets world, owner and velocity.
     */
    public class_1674(class_1937 world, class_1657 owner, class_243 velocity, int power) { this.power = power; }
}
