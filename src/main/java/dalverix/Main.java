/*
 * Holds the recipe serializer registered under "dalverix:crafting_special_fire_charge" and built
 * from FireChargeRecipe's constructor; onInitialize does nothing, so registration happens when the
 * class is initialized.
 */
package dalverix;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1852;
import net.minecraft.class_1865;

public class Main implements ModInitializer {

    public static final class_1865<? extends class_1852> FIRE_CHARGE_CRAFTING_SERIALIZER = class_1865.method_17724("dalverix:crafting_special_fire_charge", new class_1852.class_1866<>(FireChargeRecipe::new));

    @Override
    public void onInitialize() {
        //Dummy
    }
}
