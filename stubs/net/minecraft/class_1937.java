// Minecraft stand-in
package net.minecraft;

public class class_1937 {
    public final java.util.List<class_1676> entities = new java.util.ArrayList<>();
}
