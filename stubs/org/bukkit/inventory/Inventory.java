// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.inventory;

public interface Inventory
{
	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
