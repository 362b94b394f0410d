// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server
{
	Inventory createInventory(InventoryHolder owner, int size, String title);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	int broadcastMessage(String message);

	Collection<? extends Player> getOnlinePlayers();
}
