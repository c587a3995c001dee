package dalverix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.loader.Game;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModTest {
    static class_1852 recipe;

    @BeforeAll
    static void load() throws Exception {
        Loader.load();
        recipe = Game.recipe();
    }

    static class_9694 grid(String... items) {
        return new class_9694(Stream.of(items).map(Game::stack).toList());
    }

    static class_1937 thrown(class_1937 world, class_1799 stack) {
        assertEquals(class_1269.field_5812, class_1802.field_8814.method_7836(world, new class_1657(stack), class_1268.field_5808));
        assertEquals(0, stack.count);
        return world;
    }

    @Test
    void loadRegistersSerializer() {
        assertSame(Main.FIRE_CHARGE_CRAFTING_SERIALIZER, class_1865.REGISTRY.get("dalverix:crafting_special_fire_charge"));
    }

    @Test
    void craftsStrongerCharge() {
        class_9694 input = grid("fire_charge:3", "fire_charge:3", "blaze_powder", "coal", "gunpowder");
        assertTrue(recipe.method_8115(input, null));
        class_1799 result = recipe.method_8116(input, null);
        assertTrue(result.method_31574(class_1802.field_8814));
        assertEquals(4, Game.strength(result));
    }

    @Test
    void unmarkedChargePairsWithStrengthOne() {
        assertTrue(recipe.method_8115(grid("fire_charge", "fire_charge:1", "blaze_powder", "charcoal", "gunpowder"), null));
    }

    @Test
    void rejectsWrongGrids() {
        assertFalse(recipe.method_8115(grid("fire_charge:3", "fire_charge:2", "blaze_powder", "coal", "gunpowder"), null));
        assertFalse(recipe.method_8115(grid("fire_charge:7", "fire_charge:7", "blaze_powder", "coal", "gunpowder"), null));
        assertFalse(recipe.method_8115(grid("fire_charge", "fire_charge", "blaze_powder", "blaze_powder", "coal"), null));
        assertFalse(recipe.method_8115(grid("fire_charge", "fire_charge", "blaze_powder", "coal", "stone"), null));
        assertFalse(recipe.method_8115(grid("fire_charge", "fire_charge", "blaze_powder", "coal"), null));
    }

    @Test
    void throwsLargeFireballByStrength() {
        List<class_1676> spawned = thrown(new class_3218(), Game.stack("fire_charge:3")).entities;
        assertEquals(1, spawned.size());
        assertEquals(2, ((class_1674) spawned.get(0)).power);
    }

    @Test
    void throwsSmallFireballUnmarkedAndNothingOffServer() {
        assertInstanceOf(class_1677.class, thrown(new class_3218(), Game.stack("fire_charge")).entities.get(0));
        assertTrue(thrown(new class_1937(), Game.stack("fire_charge")).entities.isEmpty());
    }

    @Test
    void strongChargeDoesNothingOnBlock() {
        class_1799 stack = Game.stack("fire_charge:2");
        assertEquals(class_1269.field_5811, class_1802.field_8814.method_7884(new class_1838(stack)));
        assertEquals(1, stack.count);
        assertEquals(class_1269.field_5812, class_1802.field_8814.method_7884(new class_1838(Game.stack("fire_charge:1"))));
    }

    @Test
    void tooltipShowsStrengthAboveOne() {
        List<class_2561> lines = new ArrayList<>();
        class_1802.field_8814.method_67187(Game.stack("fire_charge:3"), null, null, lines::add, null);
        class_1802.field_8814.method_67187(Game.stack("fire_charge:1"), null, null, lines::add, null);
        assertEquals(1, lines.size());
        assertEquals("dalverix.strength", lines.get(0).key());
        assertArrayEquals(new Object[] {3}, lines.get(0).args());
    }
}
