// Minecraft stand-in: ItemUsageContext, the stack used on a block.
package net.minecraft;

public record class_1838(class_1799 method_8041) {
}
