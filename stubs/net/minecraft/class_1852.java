// Minecraft stand-in
package net.minecraft;

public abstract class class_1852 {
    public class_1852(class_7710 category) {}
    public abstract class_1865<? extends class_1852> method_8119();
    public abstract class_1799 method_8116(class_9694 input, class_7225.class_7874 registries);
    public abstract boolean method_8115(class_9694 input, class_1937 world);
    public record class_1866<T extends class_1852>(java.util.function.Function<class_7710, T> factory) implements class_1865<T> {}
}
