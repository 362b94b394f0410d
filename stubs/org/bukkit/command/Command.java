// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.command;

public class Command
{
	private final String name;

	public Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
