// Minecraft stand-in
package net.minecraft;

public abstract class class_1676 {
    public static class_1676 method_61553(class_1676 entity, class_3218 world, class_1799 stack, java.util.function.Consumer<class_1676> setup) {
        setup.accept(entity);
        world.entities.add(entity);
        return entity;
    }
    public void method_33574(class_243 pos) {}
    /**
     * Both methods do nothing here, so entities get no position or motion; Minecraft sets them.
     */
    public void method_24919(class_1657 user, float pitch, float yaw, float roll, float speed, float spread) {}
}
