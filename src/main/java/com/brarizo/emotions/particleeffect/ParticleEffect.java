package com.brarizo.emotions.particleeffect;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The particles Main shows, each through the Spigot 1.8.8 effect of the same kind.
 */
public enum ParticleEffect
{
	VILLAGER_HAPPY(Effect.HAPPY_VILLAGER),
	CLOUD(Effect.CLOUD),
	WATER_DROP(Effect.WATERDRIP),
	FLAME(Effect.FLAME),
	EXPLOSION_NORMAL(Effect.EXPLOSION),
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	NOTE(Effect.NOTE),
	REDSTONE(Effect.COLOURED_DUST),
	SLIME(Effect.SLIME),
	HEART(Effect.HEART),
	ENCHANTMENT_TABLE(Effect.FLYING_GLYPH),
	CRIT(Effect.CRIT),
	SPELL_INSTANT(Effect.INSTANT_SPELL),
	SPELL(Effect.SPELL),
	TOWN_AURA(Effect.SMALL_SMOKE),
	SPELL_WITCH(Effect.WITCH_MAGIC);

	private final Effect effect;

	ParticleEffect(Effect effect)
	{
		this.effect = effect;
	}

	/**
	 * Shows the particle at center to every online player in center's world who is at most range
	 * blocks away from it.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range)
	{
		for (Player player : Bukkit.getOnlinePlayers())
		{
			Location at = player.getLocation();
			// Worlds must be the same object. Squared distances are compared, so range 30 admits
			// up to 900, and a player exactly 30 blocks away still sees it.
			if (at.getWorld() == center.getWorld() && at.distanceSquared(center) <= range * range)
			{
				// The radius argument is range cut to an int, so 2.5 becomes 2; id and data are
				// always 0.
				player.spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
			}
		}
	}
}
