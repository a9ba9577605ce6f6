// Stand-in for Minecraft 1.20.1's ServerScoreboard (not the game's code): objectives, scores and teams.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Score;

public class ServerScoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new HashMap<>();

    /**
     * A name already in use returns the existing objective here, where the game throws
     * IllegalArgumentException.
     */
    public Objective addObjective(String name) { return objectives.computeIfAbsent(name, Objective::new); }
    public PlayerTeam addPlayerTeam(String name) { return teams.computeIfAbsent(name, key -> new PlayerTeam()); }

    public Objective m_83477_(String name) { return objectives.get(name); }
    public PlayerTeam m_83489_(String name) { return teams.get(name); }

    public Score m_83471_(String holder, Objective objective) {
        return scores.computeIfAbsent(holder, key -> new HashMap<>()).computeIfAbsent(objective, key -> new Score());
    }
}
