// Minecraft stand-in: RecipeSerializer; registering keeps it under its id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_1865<T> {
    Map<String, class_1865<?>> REGISTRY = new HashMap<>();

    static <S extends class_1865<?>> S method_17724(String id, S serializer) {
        REGISTRY.put(id, serializer);
        return serializer;
    }
}
