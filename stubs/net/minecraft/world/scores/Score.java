// Stand-in for Minecraft 1.20.1's Score (not the game's code): one holder's value in an objective.
package net.minecraft.world.scores;

public class Score {
    private int value;

    public int m_83400_() { return value; }
    public void setScore(int value) { this.value = value; }
}
