// Stand-in for Minecraft 1.20.1's Objective (not the game's code): a named scoreboard objective.
package net.minecraft.world.scores;

public record Objective(String name) { }
