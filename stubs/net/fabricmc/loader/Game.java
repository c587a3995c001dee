// Stand-in for the game that loads the mod: crafts the given items with the mod's recipe, then shows,
// uses on a block and throws the crafted charge (or the first fire charge given).
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.*;

public class Game {
    public static void main(String[] args) throws Exception {
        Loader.load();
        System.out.println("Recipe serializers: " + class_1865.REGISTRY.keySet());
        List<class_1799> items = Arrays.stream(args).map(Game::stack).toList();
        class_9694 input = new class_9694(items);
        class_1852 recipe = recipe();
        class_1799 charge = items.stream().filter(stack -> stack.method_31574(class_1802.field_8814)).findFirst().orElse(null);
        if (recipe.method_8115(input, new class_3218())) {
            charge = recipe.method_8116(input, null);
            System.out.println("Crafted: fire charge of strength " + strength(charge));
        } else {
            System.out.println("Crafted: no recipe matched");
        }
        if (charge == null) {
            return;
        }
        JsonObject lang = Loader.json("assets/dalverix/lang/en_us.json");
        class_1802.field_8814.method_67187(charge, null, null, line -> System.out.println("Tooltip: " + String.format(lang.get(line.key()).getAsString(), line.args())), null);
        System.out.println("Used on a block: " + answer(class_1802.field_8814.method_7884(new class_1838(stack("fire_charge:" + strength(charge))))));
        class_3218 world = new class_3218();
        System.out.println("Thrown: " + answer(class_1802.field_8814.method_7836(world, new class_1657(charge), class_1268.field_5808)));
        for (class_1676 entity : world.entities) {
            System.out.println(entity instanceof class_1674 fireball ? "Spawned: large fireball of power " + fireball.power : "Spawned: small fireball");
        }
        System.out.println("Items left: " + charge.count);
    }

    private static String answer(class_1269 result) {
        return result == class_1269.field_5812 ? "success" : "pass";
    }

    public static class_1852 recipe() throws Exception {
        JsonObject json = Loader.json("data/dalverix/recipe/fire_charge.json");
        class_1852.class_1866<?> serializer = (class_1852.class_1866<?>) class_1865.REGISTRY.get(json.get("type").getAsString());
        return serializer.factory().apply(class_7710.valueOf(json.get("category").getAsString().toUpperCase()));
    }

    public static class_1799 stack(String name) {
        String[] parts = name.split(":");
        class_1799 stack = new class_1799(switch (parts[0]) {
            case "fire_charge" -> class_1802.field_8814;
            case "blaze_powder" -> class_1802.field_8183;
            case "coal" -> class_1802.field_8713;
            case "charcoal" -> class_1802.field_8665;
            case "gunpowder" -> class_1802.field_8054;
            default -> new class_1792(null);
        });
        if (parts.length > 1) {
            class_2487 nbt = new class_2487();
            nbt.method_10569("strength", Integer.parseInt(parts[1]));
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
        return stack;
    }

    public static int strength(class_1799 stack) {
        AtomicInteger strength = new AtomicInteger(1);
        if (stack.method_57826(class_9334.field_49628)) {
            stack.method_58694(class_9334.field_49628).method_57451(data -> strength.set(data.method_68083("strength", 1)));
        }
        return strength.get();
    }
}
