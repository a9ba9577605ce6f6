// Stand-in for Minecraft 1.20.1's PlayerTeam (not the game's code): a named team of score holders.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;

public class PlayerTeam {
    private final Collection<String> players = new LinkedHashSet<>();

    public Collection<String> m_6809_() { return players; }
}
