// Stand-in for Minecraft 1.20.1's Commands (not the game's code): runs the few commands that the
// mod and its data packs use: fill, setblock, summon of a marker with Tags, function and
// scoreboard players set, with ~ coordinates taken from the source. As in the game, a command
// that fails returns 0 and throws nothing.
package net.minecraft.commands;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.Marker;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    private static final Pattern TAGS = Pattern.compile("Tags:\\[([^\\]]*)\\]");

    public int m_230957_(CommandSourceStack source, String command) {
        String[] args = command.replaceFirst("^/", "").trim().split("\\s+");
        try {
            return switch (args[0]) {
                case "fill" -> fill(source, blockPos(source, args, 1), blockPos(source, args, 4), args[7]);
                case "setblock" -> fill(source, blockPos(source, args, 1), blockPos(source, args, 1), args[4]);
                case "summon" -> summon(source, args, command);
                case "function" -> function(source, ResourceLocation.parse(args[1]));
                case "scoreboard" -> args[1].equals("players") && args[2].equals("set") ? setScore(source, args[3], args[4], Integer.parseInt(args[5])) : 0;
                default -> 0;
            };
        } catch (Exception exception) {
            return 0;
        }
    }

    private static int fill(CommandSourceStack source, BlockPos from, BlockPos to, String blockId) {
        Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(blockId));
        long volume = (long) (Math.abs(to.x() - from.x()) + 1) * (Math.abs(to.y() - from.y()) + 1) * (Math.abs(to.z() - from.z()) + 1);
        if (block == null || volume > 32768) return 0;
        for (int x = Math.min(from.x(), to.x()); x <= Math.max(from.x(), to.x()); x++)
            for (int y = Math.min(from.y(), to.y()); y <= Math.max(from.y(), to.y()); y++)
                for (int z = Math.min(from.z(), to.z()); z <= Math.max(from.z(), to.z()); z++)
                    source.level().setBlock(new BlockPos(x, y, z), block.defaultBlockState());
        // Returns the whole volume, where the game counts only the blocks it actually changed and
        // fails when none changed.
        return (int) volume;
    }

    private static int summon(CommandSourceStack source, String[] args, String command) {
        // Only a marker can be summoned here; the game summons any entity type.
        if (!ResourceLocation.parse(args[1]).toString().equals("minecraft:marker")) return 0;
        Vec3 at = source.position();
        Marker marker = new Marker(source.level());
        marker.x = args.length > 4 ? coordinate(args[2], at.x()) : at.x();
        marker.y = args.length > 4 ? coordinate(args[3], at.y()) : at.y();
        marker.z = args.length > 4 ? coordinate(args[4], at.z()) : at.z();
        Matcher tags = TAGS.matcher(command);
        if (tags.find()) {
            for (String tag : tags.group(1).split(",")) marker.m_19880_().add(tag.trim().replace("\"", ""));
        }
        source.level().addFreshEntity(marker);
        return 1;
    }

    private int function(CommandSourceStack source, ResourceLocation id) throws Exception {
        Optional<Resource> resource = source.server().m_177941_().m_213713_(new ResourceLocation(id.namespace(), "functions/" + id.path() + ".mcfunction"));
        if (resource.isEmpty()) return 0;
        List<String> lines;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8))) {
            lines = reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).toList();
        }
        lines.forEach(line -> m_230957_(source, line));
        return lines.size();
    }

    private static int setScore(CommandSourceStack source, String holder, String objectiveName, int value) {
        Objective objective = source.server().m_129896_().m_83477_(objectiveName);
        if (objective == null) return 0;
        source.server().m_129896_().m_83471_(holder, objective).setScore(value);
        return 1;
    }

    private static BlockPos blockPos(CommandSourceStack source, String[] args, int index) {
        Vec3 at = source.position();
        return BlockPos.containing(coordinate(args[index], at.x()), coordinate(args[index + 1], at.y()), coordinate(args[index + 2], at.z()));
    }

    private static double coordinate(String token, double base) {
        if (!token.startsWith("~")) return Double.parseDouble(token);
        return base + (token.length() > 1 ? Double.parseDouble(token.substring(1)) : 0);
    }
}
