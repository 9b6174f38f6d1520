// Stand-in for the game's narration kinds
package net.minecraft.client.gui.narration;

public enum NarratedElementType { TITLE }
