/*
 * Checks that the mod registers its fire-charge crafting serializer, which grids it accepts or
 * rejects, and what the crafted strength shows and does when used or thrown. Each grid word names
 * an item, and a suffix such as :3 sets that stack's strength.
 */
package dalverix;

import static net.fabricmc.loader.Loader.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ModTest {
    @BeforeAll
    static void start() throws Exception {
        // Runs the mod's entrypoints and sets up its mixins once, before any test needs the
        // registered serializer.
        load();
    }

    @Test
    void loads() {
        assertSame(Main.FIRE_CHARGE_CRAFTING_SERIALIZER, class_1865.REGISTRY.get("dalverix:crafting_special_fire_charge"));
    }

    @Test
    void craftsAndUsesStrongerCharge() {
        assertEquals(List.of("Crafted: {strength=4}", "Strength 4", "On a block: field_5811", "Thrown: field_5812, 0 left", "Large fireball, power 3"),
                run("fire_charge:3 fire_charge:3 blaze_powder charcoal gunpowder"));
        assertEquals("Crafted: {strength=2}", run("fire_charge fire_charge:1 blaze_powder coal").get(0));
    }

    @Test
    void rejectsOtherGrids() {
        for (var grid : List.of("fire_charge:3 fire_charge:2 blaze_powder coal gunpowder", "fire_charge:7 fire_charge:7 blaze_powder coal gunpowder",
                "fire_charge fire_charge blaze_powder blaze_powder coal")) {
            assertEquals("No recipe matched", run(grid).get(0), grid);
        }
    }

    @Test
    void usesPlainCharge() {
        assertEquals(List.of("No recipe matched", "On a block: field_5812", "Thrown: field_5812, 0 left", "Small fireball"), run("fire_charge"));
        // A stack with strength 1 gives exactly the same output as a stack with no strength data.
        assertEquals(run("fire_charge"), run("fire_charge:1"));
        var stack = stack("fire_charge");
        var world = new class_1937();
        // In a plain class_1937 rather than class_3218, throwing spawns no entity, yet the stack
        // is still used up.
        class_1802.field_8814.method_7836(world, new class_1657(stack), null);
        assertEquals(List.of(), world.entities);
        assertEquals(0, stack.count);
    }
}
