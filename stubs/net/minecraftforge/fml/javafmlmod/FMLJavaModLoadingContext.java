// Stand-in for Forge's Java mod loading context, and for the loading that Forge does around it.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    /** Once a process: finds the mod by its mods.toml, constructs it, registers its subscribers, fires registration, reads its English. */
    public static synchronized void loadMods() throws Exception {
        if (current != null) {
            return;
        }
        current = new FMLJavaModLoadingContext();
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        Matcher modIdLine = Pattern.compile("modId=\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        String modId = modIdLine.find() ? modIdLine.group(1) : "";
        List<Class<?>> classes = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name, false, loader));
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) { // this client runs both sides' subscribers
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? current.modEventBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        current.modEventBus.post(new RegisterEvent());
        JsonParser.parseString(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json"))).getAsJsonObject()
                .entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
    }
}
