// Minecraft stand-in: CraftingRecipeCategory.
package net.minecraft;

public enum class_7710 {
    MISC
}
