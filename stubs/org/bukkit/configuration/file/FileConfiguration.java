// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// A YAML file; a dotted path names nested sections
public class FileConfiguration
{
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public String getString(String path)
	{
		Object value = get(path);
		if (value == null)
		{
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	public FileConfigurationOptions options()
	{
		return options;
	}

	@SuppressWarnings("unchecked")
	private Object get(String path)
	{
		Object node = root;
		for (String key : path.split("\\."))
		{
			node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			Object child = section.get(keys[i]);
			if (!(child instanceof Map))
			{
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		section.put(keys[keys.length - 1], value);
	}

	public void load(File file)
	{
		// A missing file leaves the configuration empty here, and a read failure throws
		// IllegalStateException, where Bukkit's load(File) throws FileNotFoundException or
		// IOException.
		if (!file.exists())
		{
			return;
		}
		try
		{
			Map<String, Object> map = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			root = map == null ? new LinkedHashMap<String, Object>() : map;
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read " + file, e);
		}
	}

	// With copyDefaults, defaults missing from the file are written too
	public void save(File file)
	{
		if (options.copyDefaults)
		{
			for (Map.Entry<String, Object> d : defaults.entrySet())
			{
				if (get(d.getKey()) == null)
				{
					set(d.getKey(), d.getValue());
				}
			}
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try
		{
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml(style).dump(root).getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot write " + file, e);
		}
	}
}
