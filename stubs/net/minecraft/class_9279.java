// Minecraft stand-in
package net.minecraft;

public record class_9279(class_2487 nbt) {
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt); }
    public void method_57451(java.util.function.Consumer<class_2487> consumer) { consumer.accept(nbt); }
}
