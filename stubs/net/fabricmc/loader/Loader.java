// Fabric Loader stand-in: applies the mixins fabric.mod.json names as classes load, then starts its entrypoints.
// Its main stands in for the game: it loads the mod, crafts the given items, then shows, uses and throws the charge.
package net.fabricmc.loader;

import static net.minecraft.class_1802.*;
import static net.minecraft.class_9334.field_49628;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        load();
        run(args).forEach(System.out::println);
    }

    public static void load() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinExtrasBootstrap.init();
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new Loader());
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static List<String> run(String... items) {
        List<String> out = new ArrayList<>(List.of("Recipe serializers: " + class_1865.REGISTRY.keySet()));
        JsonObject file = json("data/dalverix/recipe/fire_charge.json");
        class_1852 recipe = ((class_1852.class_1866<?>) class_1865.REGISTRY.get(file.get("type").getAsString())).factory()
                .apply(class_7710.valueOf(file.get("category").getAsString().toUpperCase()));
        class_9694 input = new class_9694(Arrays.stream(items).map(Loader::stack).toList());
        class_1799 charge = input.stacks().stream().filter(stack -> stack.method_31574(field_8814)).findFirst().orElse(null);
        if (recipe.method_8115(input, null)) {
            charge = recipe.method_8116(input, null);
            out.add("Crafted: " + charge.method_58694(field_49628).nbt());
        } else {
            out.add("Crafted: no recipe matched");
        }
        if (charge != null) {
            JsonObject lang = json("assets/dalverix/lang/en_us.json");
            field_8814.method_67187(charge, null, null, line -> out.add("Tooltip: " + String.format(lang.get(line.key()).getAsString(), line.args())), null);
            class_1799 copy = new class_1799(field_8814);
            copy.method_57379(field_49628, charge.method_58694(field_49628));
            out.add("Used on a block: " + field_8814.method_7884(new class_1838(copy)) + ", " + copy.count + " left");
            class_3218 world = new class_3218();
            out.add("Thrown: " + field_8814.method_7836(world, new class_1657(charge), null) + ", " + charge.count + " left");
            world.entities.forEach(entity -> out.add(entity instanceof class_1674 fireball ? "Spawned: large fireball, power " + fireball.power : "Spawned: small fireball"));
        }
        return out;
    }

    public static class_1799 stack(String item) {
        String[] parts = item.split(":");
        class_1799 stack = new class_1799(Map.of("fire_charge", field_8814, "blaze_powder", field_8183, "coal", field_8713, "charcoal", field_8665,
                "gunpowder", field_8054).getOrDefault(parts[0], new class_1792(null)));
        if (parts.length > 1) {
            class_2487 nbt = new class_2487();
            nbt.method_10569("strength", Integer.parseInt(parts[1]));
            stack.method_57379(field_49628, class_9279.method_57456(nbt));
        }
        return stack;
    }

    public static JsonObject json(String resource) {
        return new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource))).getAsJsonObject();
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        name = name.replace('/', '.');
        return name.startsWith("net.minecraft.") ? transformer.transformClassBytes(name, name, bytes) : null;
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
        super.offer(internal);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public String getName() { return "Loader"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T fallback) {
        return (T) properties.getOrDefault(key, fallback);
    }

    private record Key(String name) implements IPropertyKey {}
}
