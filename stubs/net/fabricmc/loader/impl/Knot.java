// Stand-in for Fabric Loader's launcher: loads the mod's fabric.mod.json, weaves its mixins with the real Mixin library, runs its entrypoints and the game's main.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {
    public static final Set<String> MODS = new LinkedHashSet<>();
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.impl.");
    private static IMixinTransformer transformer;

    private Knot() { super(Knot.class.getClassLoader()); }

    public static void main(String[] args) throws Exception {
        String[] gameArgs = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
        start().loadClass(args.length > 0 ? args[0] : "net.minecraft.client.main.Main")
                .getMethod("main", String[].class).invoke(null, (Object) gameArgs);
    }

    /** Loads the mod and runs its entrypoints; classes loaded through the returned loader are woven. */
    public static ClassLoader start() throws Exception {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(resource("fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        MODS.add(mod.get("id").getAsString());
        MODS.addAll(Arrays.asList(new String(resource("stand-in-mods.txt").readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+")));
        System.out.println("Loaded mods: " + MODS);

        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Set<Config> configs = new LinkedHashSet<>(Mixins.getConfigs());
        Knot loader = new Knot();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Main entrypoints, which Fabric Loader runs on both sides, are never run here.
        for (String key : List.of("preLaunch", "client", "fabric-datagen")) {
            if (key.equals("fabric-datagen") && System.getProperty("fabric-api.datagen") == null) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                Object entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                // Each entrypoint is called through the first method of its first interface. A
                // single parameter gets a new no-argument instance.
                Method method = entrypoint.getClass().getInterfaces()[0].getMethods()[0];
                Object[] params = new Object[method.getParameterCount()];
                if (params.length == 1) params[0] = method.getParameterTypes()[0].getConstructor().newInstance();
                method.invoke(entrypoint, params);
                System.out.println("Ran entrypoint " + key + ": " + name.getAsString());
            }
        }
        for (Config config : configs) {
            // Targets are loaded and woven eagerly, right after the entrypoints, whereas Fabric
            // Loader weaves each class when the game first loads it.
            for (String target : config.getConfig().getTargets()) Class.forName(target.replace('/', '.'), true, loader);
            System.out.println("Applied mixin config " + config.getName() + " to " + config.getConfig().getTargets());
        }
        return loader;
    }

    private static InputStream resource(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            boolean parentFirst = PARENT_FIRST.stream().anyMatch(name::startsWith) && !name.startsWith("org.spongepowered.asm.synthetic.");
            if (parentFirst) return super.loadClass(name, resolve);
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url != null && url.getProtocol().equals("jrt")) return super.loadClass(name, resolve);
            byte[] bytes;
            try (InputStream in = url == null ? null : url.openStream()) {
                bytes = in == null ? transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name)
                        : transformer.transformClassBytes(name, name, in.readAllBytes());
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** The Mixin service of this host: class bytes and resources come from the class path. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider {
        public String getName() { return "Knot stand-in"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return resource(name); }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        public void offer(IMixinInternal internal) {
            super.offer(internal);
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = resource(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    /** Mixin's global properties: one map, shared by every instance Mixin makes. */
    @SuppressWarnings("unchecked")
    public static class Properties implements IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

        private record Key(String name) implements IPropertyKey {}

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return (T) VALUES.get(key); }
        public void setProperty(IPropertyKey key, Object value) { VALUES.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) VALUES.getOrDefault(key, defaultValue); }

        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = VALUES.get(key);
            return value != null ? value.toString() : defaultValue;
        }
    }
}
