// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location
{
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld()
	{
		return world;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	// Yaw 0 looks along +z and grows towards -x; pitch grows looking down
	public Vector getDirection()
	{
		double r = Math.toRadians(yaw), p = Math.toRadians(pitch);
		return new Vector(-Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p));
	}

	/**
	 * Ignores worlds, unlike Bukkit, which throws when they differ.
	 */
	public double distanceSquared(Location o)
	{
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}
}
