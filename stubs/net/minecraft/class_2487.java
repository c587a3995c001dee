// Minecraft stand-in: NbtCompound, keeping ints.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Integer> {
    public void method_10569(String key, int value) {
        put(key, value);
    }

    public int method_68083(String key, int fallback) {
        return getOrDefault(key, fallback);
    }
}
