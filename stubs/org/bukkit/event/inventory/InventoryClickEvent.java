// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	private final InventoryView view;
	private final int slot;
	private boolean cancelled;

	// A click on a slot of the view's top inventory
	public InventoryClickEvent(InventoryView view, int slot)
	{
		this.view = view;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked()
	{
		return view.getPlayer();
	}

	public ItemStack getCurrentItem()
	{
		return view.getTopInventory().getItem(slot);
	}

	public Inventory getInventory()
	{
		return view.getTopInventory();
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
