// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.util.Vector;

public interface Player extends HumanEntity, CommandSender
{
	Location getLocation();

	World getWorld();

	void setVelocity(Vector velocity);

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Player.Spigot spigot();

	abstract class Spigot
	{
		/**
		 * Abstract here; in Spigot the class is concrete and this method throws
		 * UnsupportedOperationException.
		 */
		public abstract void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius);
	}
}
