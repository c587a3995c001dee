// Minecraft stand-in
package net.minecraft;

public record class_1657(class_1799 stack) {
    /**
     * Here positions are null, angles are 0 and stats are ignored; Minecraft gives the player's
     * real values.
     */
    public class_1799 method_5998(class_1268 hand) { return stack; }
    public class_2338 method_24515() { return null; }
    public class_243 method_33571() { return null; }
    public float method_36455() { return 0; }
    public float method_36454() { return 0; }
    public void method_7259(Object stat) {}
}
