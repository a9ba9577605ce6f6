// Stand-in for Forge 47's Dist (not Forge's code): the physical side a game runs on.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
