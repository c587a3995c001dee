// Minecraft stand-in
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8814 = new class_1778(null), field_8183 = new class_1792(null),
            field_8713 = new class_1792(null), field_8665 = new class_1792(null), field_8054 = new class_1792(null);
}
