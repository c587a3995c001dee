// Minecraft stand-in
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public int count = 1;
    /**
     * One data slot ignores the component type, and method_57008 subtracts even in creative,
     * unlike Minecraft.
     */
    private class_9279 data;
    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_7960() { return count < 1; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public boolean method_57826(class_9334 type) { return data != null; }
    public class_9279 method_58694(class_9334 type) { return data; }
    public void method_57379(class_9334 type, class_9279 data) { this.data = data; }
    public void method_57008(int amount, class_1657 user) { count -= amount; }
}
