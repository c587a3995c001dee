// Minecraft stand-in: DataComponentTypes, the custom data type.
package net.minecraft;

public class class_9334 {
    public static final class_9334 field_49628 = null;
}
