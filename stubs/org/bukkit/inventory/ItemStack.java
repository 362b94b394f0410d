// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private int amount = 1;
	private short durability;
	private Meta meta = new Meta();

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public short getDurability()
	{
		return durability;
	}

	public void setDurability(short durability)
	{
		this.durability = durability;
	}

	// A copy: changes show on the item only once set back
	public ItemMeta getItemMeta()
	{
		return copy(meta);
	}

	/**
	 * Null throws NullPointerException here, though Bukkit clears the meta on null; true is
	 * returned even for meta Bukkit would refuse.
	 */
	public boolean setItemMeta(ItemMeta itemMeta)
	{
		meta = copy(itemMeta);
		return true;
	}

	private static Meta copy(ItemMeta from)
	{
		Meta m = new Meta();
		m.setDisplayName(from.getDisplayName());
		m.setLore(from.getLore());
		return m;
	}

	private static class Meta implements ItemMeta
	{
		private String name;
		private List<String> lore;

		public String getDisplayName()
		{
			return name;
		}

		public void setDisplayName(String name)
		{
			this.name = name;
		}

		public List<String> getLore()
		{
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore)
		{
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}
	}
}
