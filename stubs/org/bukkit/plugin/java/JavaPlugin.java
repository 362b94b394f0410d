// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin
{
	private File configFile;
	private FileConfiguration config;

	// Called by the server before onEnable
	public final void setDataFolder(File dataFolder)
	{
		configFile = new File(dataFolder, "config.yml");
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = new FileConfiguration();
			config.load(configFile);
		}
		return config;
	}

	public void saveConfig()
	{
		// A write failure throws here; Bukkit's saveConfig only logs it.
		getConfig().save(configFile);
	}

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
