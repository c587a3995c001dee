// Minecraft stand-in
package net.minecraft;

/**
 * Holds only int values, unlike the real compound tag, which stores typed elements of many kinds.
 */
public class class_2487 extends java.util.HashMap<String, Integer> {
    public void method_10569(String key, int value) { put(key, value); }
    public int method_68083(String key, int fallback) { return getOrDefault(key, fallback); }
}
