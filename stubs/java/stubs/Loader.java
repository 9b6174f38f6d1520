// Stand-in for the mod loader and the game's start: the real Mixin library applies the mixins
// that each fabric.mod.json names as game classes load
package stubs;

import com.google.gson.*;
import dev.renvera.screen.registry.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Proxy;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import net.bytebuddy.agent.*;
import net.minecraft.client.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public final class Loader extends MixinServiceAbstract implements IGlobalPropertyService {
  private static final ClassLoader CLASSES = Loader.class.getClassLoader();
  // Mixin makes one instance its service and another its property store
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IConsumer<MixinEnvironment.Phase> phases;
  public static final Map<String, String> LANGUAGE = new HashMap<>();

  // Mixin's class and bytecode provider: getClassNode reads a class, the others load one
  private static final Object PROVIDER = Proxy.newProxyInstance(CLASSES, new Class<?>[]{IClassProvider.class, IClassBytecodeProvider.class}, (proxy, method, args) -> {
    var name = (String) args[0];
    if (!method.getName().equals("getClassNode")) return Class.forName(name, args.length == 1 || (boolean) args[1], CLASSES);
    var node = new ClassNode();
    new ClassReader(CLASSES.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, 0);
    return node;
  });

  // An example mod registers, as other mods would
  public static void main(String[] args) throws IOException {
    boot();
    RenveRaRegistry.instance().register(new RenveRaRegistration("Example Mod", true, true, Set.of("render_distance", "frame_rate")));
    new Minecraft().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
  }

  // Once a JVM, before any game class loads
  public static void boot() {
    MixinBootstrap.init();
    language("minecraft");
    try {
      for (var url : Collections.list(CLASSES.getResources("fabric.mod.json"))) {
        var mod = json(url.openStream());
        // Every mod file here needs a mixins array of plain strings, or this fails; Fabric's
        // loader treats the field as optional and also accepts entries that are objects naming a
        // config and an environment.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        language(mod.get("id").getAsString());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // Without the client side and the DEFAULT phase, Mixin applies nothing
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    phases.accept(MixinEnvironment.Phase.DEFAULT);
    var transformer = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
        var dotted = name.replace('/', '.');
        // Only classes under net.minecraft. pass through Mixin here, whereas Fabric's loader
        // applies mixins to any class that a config targets.
        return dotted.startsWith("net.minecraft.") ? transformer.transformClassBytes(dotted, dotted, bytes) : null;
      }
    });
  }

  private static void language(String namespace) {
    // Only the English file is read, and a namespace without one is skipped silently; the game
    // loads the player's chosen language as well.
    var in = CLASSES.getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
    if (in != null) json(in).entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
  }

  private static JsonObject json(InputStream in) {
    return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
  }

  public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phases) { Loader.phases = phases; }
  public String getName() { return "stand-in"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return (IClassProvider) PROVIDER; }
  public IClassBytecodeProvider getBytecodeProvider() { return (IClassBytecodeProvider) PROVIDER; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return CLASSES.getResourceAsStream(name); }
  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }

  private record Key(String name) implements IPropertyKey { }
}
