package dalverix;

import static net.fabricmc.loader.Loader.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ModTest {
    @BeforeAll
    static void start() throws Exception {
        load();
    }

    static List<String> lines(String items) {
        List<String> out = run(items.split(" "));
        return out.subList(1, out.size());
    }

    @Test
    void loads() {
        assertSame(Main.FIRE_CHARGE_CRAFTING_SERIALIZER, class_1865.REGISTRY.get("dalverix:crafting_special_fire_charge"));
    }

    @Test
    void crafts() {
        assertEquals("Crafted: {strength=4}", lines("fire_charge:3 fire_charge:3 blaze_powder coal gunpowder").get(0));
        assertEquals("Crafted: {strength=2}", lines("fire_charge fire_charge:1 blaze_powder charcoal gunpowder").get(0));
    }

    @Test
    void rejects() {
        for (String grid : List.of("fire_charge:3 fire_charge:2 blaze_powder coal gunpowder", "fire_charge:7 fire_charge:7 blaze_powder coal gunpowder",
                "fire_charge fire_charge blaze_powder blaze_powder coal", "fire_charge fire_charge blaze_powder coal stone", "fire_charge fire_charge blaze_powder coal")) {
            assertEquals("Crafted: no recipe matched", lines(grid).get(0), grid);
        }
    }

    @Test
    void strongCharge() {
        assertEquals(List.of("Crafted: no recipe matched", "Tooltip: Strength 3", "Used on a block: field_5811, 1 left", "Thrown: field_5812, 0 left",
                "Spawned: large fireball, power 2"), lines("fire_charge:3"));
    }

    @Test
    void weakCharge() {
        assertEquals(List.of("Crafted: no recipe matched", "Used on a block: field_5812, 0 left", "Thrown: field_5812, 0 left", "Spawned: small fireball"),
                lines("fire_charge"));
    }

    @Test
    void throwsNothingOffServer() {
        class_1799 stack = stack("fire_charge:3");
        class_1937 world = new class_1937();
        assertEquals(class_1269.field_5812, class_1802.field_8814.method_7836(world, new class_1657(stack), null));
        assertEquals(List.of(), world.entities);
        assertEquals(0, stack.count);
    }
}
