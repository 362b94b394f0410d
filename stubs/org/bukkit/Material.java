// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit;

public enum Material
{
	EMERALD, GHAST_TEAR, BLAZE_POWDER, DOUBLE_PLANT, TNT, APPLE, RAW_FISH, SKULL_ITEM, SIGN, RED_ROSE
}
