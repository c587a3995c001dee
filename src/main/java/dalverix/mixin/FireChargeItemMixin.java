/*
 * Changes class_1778 so its stacks carry a "strength" level read from the field_49628 component,
 * defaulting to 1 when the component is absent. A strength above 1 disables the block-use path,
 * use in the air spawns a projectile whose type and power depend on strength, and the tooltip
 * shows the level when it is above 1.
 */
package dalverix.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1676;
import net.minecraft.class_1677;
import net.minecraft.class_1778;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1778.class)
public abstract class FireChargeItemMixin extends class_1792 {

    @Shadow
    protected abstract void method_18453(class_1937 world, class_2338 pos);

    public FireChargeItemMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    @WrapMethod(
            method = "method_7884(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;"
    )
    public class_1269 useOnBlock(class_1838 context, Operation<class_1269> original) {
        // This stays false without the component, so such stacks always take the original
        // block-use path.
        AtomicBoolean aboveStrengthOne = new AtomicBoolean(false);
        class_1799 stack = context.method_8041();
        if (stack.method_57826(class_9334.field_49628)) {
            stack.method_58694(class_9334.field_49628).method_57451(data -> aboveStrengthOne.set(data.method_68083("strength", 1) > 1));
        }
        if (aboveStrengthOne.get()) {
            // This is returned without calling original, so upgraded stacks do nothing when used
            // on a block.
            return class_1269.field_5811;
        } else {
            return original.call(context);
        }
    }

    /**
     * Mixin merges this method into class_1778; strength 1 spawns class_1677, while higher values
     * spawn class_1674 with strength minus one, so strength 3 passes 2.
     */
    @SuppressWarnings("removal")
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        AtomicInteger strength = new AtomicInteger();
        if (stack.method_57826(class_9334.field_49628)) {
            stack.method_58694(class_9334.field_49628).method_57451(data -> strength.set(data.method_68083("strength", 1)));
        } else {
            strength.set(1);
        }
        // method_18453 runs on every side, but creating and spawning the entity happens only on a
        // class_3218.
        this.method_18453(world, user.method_24515());
        if (world instanceof class_3218 serverWorld) {
            var entity = strength.get()==1 ? new class_1677(world, user, class_243.field_1353) : new class_1674(world, user, class_243.field_1353, strength.get()-1);
            // The entity is placed at the user's method_33571 position and given the used stack
            // before method_61553 spawns it.
            entity.method_33574(user.method_33571());
            entity.method_16936(stack);
            class_1676.method_61553(entity, serverWorld, stack, e -> e.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.0F, 1.0F));
        }
        // The stat increment, the one-item decrement and the field_5812 result apply whether or
        // not an entity was spawned.
        user.method_7259(class_3468.field_15372.method_14956(this));
        stack.method_57008(1, user);
        return class_1269.field_5812;
    }

    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Strength 1 or a missing key adds no line; higher values pass the number as the argument
        // of the "dalverix.strength" text.
        if (stack.method_57826(class_9334.field_49628)) {
            stack.method_58694(class_9334.field_49628).method_57451(data -> {
                // The value is read once for the test and again as the text argument.
                if (data.method_68083("strength", 1) > 1) {
                    textConsumer.accept(class_2561.method_43469("dalverix.strength", data.method_68083("strength", 1)));
                }
            });
        }
    }
}
