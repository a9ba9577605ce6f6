// Stand-in for Forge 47's mod loading (not Forge's code). It loads one mod as Forge does for a
// client: it registers the vanilla blocks and items first, as the game's bootstrap does,
// constructs the @Mod class with its mod bus, registers the mod's @Mod.EventBusSubscriber
// classes for this side on the mod bus or the game's bus, fills the registries (blocks before
// items and block entity types), posts FMLCommonSetupEvent, RegisterKeyMappingsEvent and
// BuildCreativeModeTabContentsEvent for each tab, keeping each tab's contents, and loads the
// mod's en_us language file.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
    private static Dist dist = Dist.CLIENT;

    private ModLoader() {}

    public static Dist dist() { return dist; }

    public static void load(Class<?> modClass, Dist side) throws Exception {
        dist = side;
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = new FMLJavaModLoadingContext(new IEventBus()).getModEventBus();
        Class.forName(Items.class.getName()); // Items' initialiser loads Blocks, so both are registered
        modClass.getConstructor().newInstance();
        for (Class<?> type : classesBeside(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        modBus.post(new FMLCommonSetupEvent());
        if (side == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            Language.load(modClass.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json"));
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TABS.put(tab, event.getEntries());
        }
    }

    /** The classes of the mod class's package and below, from its folder or jar. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path location = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String folder = modClass.getPackageName().replace('.', '/');
        List<Class<?>> classes = new ArrayList<>();
        try (FileSystem jar = Files.isDirectory(location) ? null : FileSystems.newFileSystem(URI.create("jar:" + location.toUri()), Map.of());
             Stream<Path> files = Files.walk((jar == null ? location : jar.getPath("/")).resolve(folder))) {
            for (String file : files.map(path -> path.toString().replace('\\', '/')).filter(name -> name.endsWith(".class")).sorted().toList()) {
                String name = file.substring(file.indexOf(folder), file.length() - ".class".length()).replace('/', '.');
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
