// Minecraft stand-in
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, java.util.function.Consumer<class_2561> lines, class_1836 type) {}
    public static class class_1793 {}
    public interface class_9635 {}
}
