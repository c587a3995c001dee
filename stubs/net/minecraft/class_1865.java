// Minecraft stand-in
package net.minecraft;

public interface class_1865<T> {
    java.util.Map<String, class_1865<?>> REGISTRY = new java.util.HashMap<>();
    static <S extends class_1865<?>> S method_17724(String id, S serializer) {
        // Uses a plain static map here, where the real method registers into the game's registry.
        REGISTRY.put(id, serializer);
        return serializer;
    }
}
