// The example host: it does Forge's part in loading the mod (through the stand-in's ModLoader),
// makes an integrated server with one level and a client with one player, and prints what the
// mod registered.
package host;

import java.util.ArrayList;
import java.util.List;

import com.aldazo.tenkaichi_budokai.TenkaichiBudokaiMod;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class ExampleHost {
    private static boolean loaded;

    private ExampleHost() {}

    /** A world from y -64 to 320, as the overworld. */
    public static Minecraft start() throws Exception {
        return start(-64, 384);
    }

    /** Loads the mod once, then makes a new world with the player "Dev" and its client. */
    public static synchronized Minecraft start(int minY, int height) throws Exception {
        if (!loaded) {
            ModLoader.load(TenkaichiBudokaiMod.class, Dist.CLIENT);
            loaded = true;
        }
        MinecraftServer server = new MinecraftServer(minY, height);
        return new Minecraft(server, server.m_6846_().add("Dev"));
    }

    public static List<String> report() {
        List<String> lines = new ArrayList<>();
        modIds(lines, "item", ForgeRegistries.ITEMS);
        modIds(lines, "block", ForgeRegistries.BLOCKS);
        modIds(lines, "block entity type", ForgeRegistries.BLOCK_ENTITY_TYPES);
        NetworkRegistry.CHANNELS.forEach((name, channel) -> lines.add("channel " + name + " messages " + channel.messageIds()));
        KeyMapping.ALL.forEach(key -> lines.add("key mapping " + key.getName() + " on key code " + key.getKeyCode()));
        ModLoader.TABS.forEach((tab, items) -> lines.add("tab " + tab.location() + ": "
                + items.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item))).toList()));
        return lines;
    }

    private static void modIds(List<String> lines, String kind, IForgeRegistry<?> registry) {
        for (ResourceLocation id : registry.getKeys()) {
            if (id.namespace().equals(TenkaichiBudokaiMod.MOD_ID)) lines.add(kind + " " + id);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        report().forEach(System.out::println);
    }
}
