/*
 * Defines a special crafting recipe that merges two field_8814 stacks of equal "strength" into one
 * field_8814 whose strength is one higher. matches accepts only two such stacks, one field_8183,
 * one field_8713 or field_8665 stack, and enough field_8054; craft then reads the shared strength
 * and builds the result. Both methods read strength from the "strength" key of the field_49628
 * component, or use 1 when that component is absent.
 */
package dalverix;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

public class FireChargeRecipe extends class_1852 {

	public FireChargeRecipe(class_7710 category) {
		super(category);
	}

	public boolean matches(class_9694 input, class_1937 world) {
        // Rejects when method_59990 returns under 4, before any slot is scanned.
        if (input.method_59990() < 4) {
            return false;
        }
		int fireChargeStrength = -1;
		int fireCharges = 0;
		boolean hasBlazePowder = false;
		boolean hasCoal = false;
		int gunpowder = 0;
		for(int i=0;i<input.method_59983();i++) {
			class_1799 stack = input.method_59984(i);
			// Empty slots are skipped, and every accepted stack ends in continue, so reaching
			// return false means an unlisted item or a second field_8183 or field_8713/field_8665
			// stack.
			if (!stack.method_7960()) {
				if (stack.method_31574(class_1802.field_8814)) {
					fireCharges++;
					// AtomicInteger lets the lambda passed to method_57451 store the value, since
					// a captured local must be effectively final.
					AtomicInteger strength = new AtomicInteger();
					if (stack.method_57826(class_9334.field_49628)) {
						stack.method_58694(class_9334.field_49628).method_57451(data -> strength.set(data.method_68083("strength", 1)));
					} else {
						strength.set(1);
					}
					// -1 means no strength has been seen yet; later stacks must equal the first,
					// so strengths 2 and 3 together reject.
					if (fireChargeStrength == -1) {
						fireChargeStrength = strength.get();
					} else if (fireChargeStrength != strength.get()) {
						return false;
					}
					continue;
				} else if (stack.method_31574(class_1802.field_8183) && !hasBlazePowder) {
					hasBlazePowder=true;
					continue;
				} else if ((stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665)) && !hasCoal) {
					hasCoal=true;
					continue;
				} else if (stack.method_31574(class_1802.field_8054)) {
					gunpowder++;
					continue;
				}
				return false;
			}
		}
		// The needed field_8054 count is strength/3 by integer division, capped at 5: strength 2
		// needs 0, strength 7 needs 2, strength 20 needs 5.
		return hasBlazePowder && hasCoal && fireCharges==2 && gunpowder>=Math.min(fireChargeStrength/3,5);
	}

	public class_1799 craft(class_9694 input, class_7225.class_7874 registries) {
		int fireChargeStrength = 0;
		for(int i=0;i<input.method_59983();i++) {
			class_1799 stack = input.method_59984(i);
			if (stack.method_31574(class_1802.field_8814)) {
				AtomicInteger strength = new AtomicInteger();
				if (stack.method_57826(class_9334.field_49628)) {
					stack.method_58694(class_9334.field_49628).method_57451(data -> strength.set(data.method_68083("strength", 1)));
				} else {
					strength.set(1);
				}
				// Only the first field_8814 stack is read, since matches has already forced both
				// stacks to agree.
				fireChargeStrength = strength.get();
				break;
			}
		}
		class_1799 stack = new class_1799(class_1802.field_8814);
		class_2487 nbt = new class_2487();
		// Two strength-3 inputs therefore give strength 4, and the new compound holds only this
		// key.
		nbt.method_10569("strength", fireChargeStrength+1);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		return stack;
	}

	@Override
	public class_1865<? extends class_1852> method_8119() {
		return Main.FIRE_CHARGE_CRAFTING_SERIALIZER;
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
		return craft(input, registries);
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 world) {
		return matches(input, world);
	}
}
