// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit;

public enum Effect
{
	HAPPY_VILLAGER, CLOUD, WATERDRIP, FLAME, EXPLOSION, FIREWORKS_SPARK, NOTE, COLOURED_DUST,
	SLIME, HEART, FLYING_GLYPH, CRIT, INSTANT_SPELL, SPELL, SMALL_SMOKE, WITCH_MAGIC
}
