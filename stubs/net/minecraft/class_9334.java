// Minecraft stand-in
package net.minecraft;

public class class_9334 {
    public static final class_9334 field_49628 = new class_9334();
}
