// Fabric Loader stand-in; its main stands in for the game.
package net.fabricmc.loader;

import static net.minecraft.class_1802.*;

import com.google.gson.*;
import com.llamalad7.mixinextras.*;
import java.io.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import net.bytebuddy.agent.*;
import net.fabricmc.api.*;
import net.minecraft.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        load();
        System.out.println(class_1865.REGISTRY.keySet());
        run(String.join(" ", args)).forEach(System.out::println);
    }

    public static void load() throws Exception {
        var mod = json("fabric.mod.json");
        MixinBootstrap.init();
        transformer = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        for (var config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinExtrasBootstrap.init();
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new Loader());
        // Only the mixins list and the main entrypoints are read, and each must be a class with a
        // public no-argument constructor; Fabric Loader also accepts method or field references
        // and other language adapters.
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static List<String> run(String items) {
        var type = json("data/dalverix/recipe/fire_charge.json").get("type").getAsString();
        var recipe = ((class_1852.class_1866<?>) class_1865.REGISTRY.get(type)).factory().apply(class_7710.MISC);
        var input = new class_9694(Arrays.stream(items.split(" ")).map(Loader::stack).toList());
        var crafted = recipe.method_8115(input, null);
        var charge = crafted ? recipe.method_8116(input, null) : input.stacks().stream().filter(stack -> stack.method_31574(field_8814)).findFirst().orElse(null);
        var out = new ArrayList<>(List.of(crafted ? "Crafted: " + charge.method_58694(class_9334.field_49628).nbt() : "No recipe matched"));
        if (charge != null) {
            field_8814.method_67187(charge, null, null, line -> out.add(String.format(json("assets/dalverix/lang/en_us.json").get(line.key()).getAsString(), line.args())), null);
            out.add("On a block: " + field_8814.method_7884(new class_1838(charge)));
            var world = new class_3218();
            out.add("Thrown: " + field_8814.method_7836(world, new class_1657(charge), null) + ", " + charge.count + " left");
            world.entities.forEach(entity -> out.add(entity instanceof class_1674 fireball ? "Large fireball, power " + fireball.power : "Small fireball"));
        }
        return out;
    }

    public static class_1799 stack(String item) {
        var parts = item.split(":");
        var stack = new class_1799(Map.of("fire_charge", field_8814, "blaze_powder", field_8183, "coal", field_8713, "charcoal", field_8665,
                "gunpowder", field_8054).getOrDefault(parts[0], new class_1792(null)));
        if (parts.length > 1) {
            var nbt = new class_2487();
            nbt.method_10569("strength", Integer.parseInt(parts[1]));
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
        return stack;
    }

    static JsonObject json(String resource) {
        return new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream(resource))).getAsJsonObject();
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        // Only net/minecraft classes pass through the mixin transformer, and a null return leaves
        // every other class unchanged; Fabric Loader applies mixins to the classes its own class
        // loader defines.
        return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        var node = new ClassNode();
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

    @Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }

    record Key(String name) implements IPropertyKey {}
}
