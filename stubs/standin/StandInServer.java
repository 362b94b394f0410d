// Stand-in for a Minecraft 1.8.8 server with the Bukkit/Spigot API: our own minimal version, not the real one.
// It loads the plugin of plugin.yml, and is driven by console lines (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler
{
	private final World world = new World()
	{
	};
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final List<Object[]> handlers = new ArrayList<Object[]>(); // listener, method
	private final List<Object[]> tasks = new ArrayList<Object[]>(); // tick it is due, task
	private long tick;
	private int lastTask;
	private final JavaPlugin plugin;
	private final Map<String, Map<String, Object>> commands;
	private final CommandSender console = new CommandSender()
	{
		public void sendMessage(String message)
		{
			System.out.println("[console] " + message);
		}

		public String getName()
		{
			return "CONSOLE";
		}

		public boolean hasPermission(String name)
		{
			return true;
		}
	};

	// Loads the plugin of plugin.yml and enables it, with its data folder in root/plugins
	@SuppressWarnings("unchecked")
	public StandInServer(File root) throws Exception
	{
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.setDataFolder(new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
		{
			try
			{
				server.run(line);
			}
			catch (RuntimeException e)
			{
				server.console.sendMessage("Error in '" + line + "': " + e);
			}
		}
	}

	// One console line, as the README lists them
	public void run(String line)
	{
		String[] w = line.split(" ");
		if (line.startsWith("/"))
		{
			command(console, line.substring(1));
		}
		else if (w[0].equals("join"))
		{
			StandInPlayer p = new StandInPlayer(w[1], world);
			p.permissions.addAll(Arrays.asList(w).subList(2, w.length));
			players.put(w[1], p);
		}
		else if (w[0].equals("tp"))
		{
			StandInPlayer p = players.get(w[1]);
			p.x = Double.parseDouble(w[2]);
			p.y = Double.parseDouble(w[3]);
			p.z = Double.parseDouble(w[4]);
		}
		else if (w[0].equals("tick"))
		{
			for (int i = Integer.parseInt(w[1]); i > 0; i--)
			{
				tick();
			}
		}
		else if (w[1].startsWith("/"))
		{
			command(player(w[0]), line.substring(w[0].length() + 2));
		}
		else if (w[1].equals("click"))
		{
			player(w[0]).click(Integer.parseInt(w[2]));
		}
		else
		{
			console.sendMessage("Unknown line: " + line);
		}
	}

	public StandInPlayer player(String name)
	{
		return players.get(name);
	}

	private void command(CommandSender sender, String text)
	{
		String[] parts = text.split(" ");
		for (Map.Entry<String, Map<String, Object>> c : commands.entrySet())
		{
			if (c.getKey().equalsIgnoreCase(parts[0]))
			{
				if (!plugin.onCommand(sender, new Command(c.getKey()), parts[0], Arrays.copyOfRange(parts, 1, parts.length)))
				{
					sender.sendMessage(String.valueOf(c.getValue().get("usage")).replace("<command>", parts[0]));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	private void tick()
	{
		tick++;
		for (Object[] task : new ArrayList<Object[]>(tasks))
		{
			if ((Long) task[0] <= tick)
			{
				tasks.remove(task);
				((Runnable) task[1]).run();
			}
		}
	}

	public int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay)
	{
		tasks.add(new Object[] { tick + delay, task });
		return ++lastTask;
	}

	// Every public @EventHandler method with one event parameter, whatever it returns
	public void registerEvents(Listener listener, Plugin owner)
	{
		// Only public methods are found here; Bukkit also registers the listener class's own
		// non-public handler methods.
		for (Method m : listener.getClass().getMethods())
		{
			Class<?>[] types = m.getParameterTypes();
			if (m.isAnnotationPresent(EventHandler.class) && types.length == 1 && Event.class.isAssignableFrom(types[0]))
			{
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	public void callEvent(Event event)
	{
		for (Object[] h : handlers)
		{
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					m.invoke(h[0], event);
				}
				catch (ReflectiveOperationException e)
				{
					// A handler's exception ends the event here and reaches the caller, while
					// Bukkit logs it and goes on to the other handlers.
					throw new IllegalStateException("Could not pass event to " + m, e);
				}
			}
		}
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		return new StandInInventory(title, size);
	}

	public BukkitScheduler getScheduler()
	{
		return this;
	}

	public PluginManager getPluginManager()
	{
		return this;
	}

	/**
	 * Goes to every joined player and not to the console, while Bukkit's broadcast also reaches
	 * the console.
	 */
	public int broadcastMessage(String message)
	{
		for (StandInPlayer p : players.values())
		{
			p.sendMessage(message);
		}
		return players.size();
	}

	public Collection<? extends Player> getOnlinePlayers()
	{
		return players.values();
	}

	static class StandInInventory implements Inventory
	{
		private final String name;
		private final ItemStack[] items;

		StandInInventory(String name, int size)
		{
			this.name = name;
			items = new ItemStack[size];
		}

		public String getName()
		{
			return name;
		}

		public int getSize()
		{
			return items.length;
		}

		public ItemStack getItem(int index)
		{
			return items[index];
		}

		public void setItem(int index, ItemStack item)
		{
			items[index] = item;
		}
	}

	// A player: each thing it is shown is printed after its name, and kept
	public static class StandInPlayer implements Player
	{
		private final String name;
		private final Set<String> permissions = new HashSet<String>();
		public World world;
		public double x, y = 64, z;
		public final List<String> shown = new ArrayList<String>();
		private InventoryView view;
		private ItemStack cursor;

		StandInPlayer(String name, World world)
		{
			this.name = name;
			this.world = world;
		}

		private void show(String line)
		{
			System.out.println("[" + name + "] " + line);
			shown.add(line);
		}

		// A click on a slot of the open inventory; when no handler cancels it, the item there is
		// swapped with the one held, if any
		private void click(int slot)
		{
			InventoryView clicked = view;
			if (clicked == null)
			{
				return;
			}
			InventoryClickEvent event = new InventoryClickEvent(clicked, slot);
			Bukkit.getPluginManager().callEvent(event);
			ItemStack item = event.getCurrentItem();
			if (event.isCancelled())
			{
				return;
			}
			if (cursor != null)
			{
				show("puts down " + cursor.getType());
			}
			if (item != null)
			{
				show("picks up " + item.getType());
			}
			clicked.getTopInventory().setItem(slot, cursor);
			cursor = item;
		}

		public void sendMessage(String message)
		{
			show(message);
		}

		public String getName()
		{
			return name;
		}

		public boolean hasPermission(String permission)
		{
			return permissions.contains(permission);
		}

		public Location getLocation()
		{
			// Yaw and pitch are always 0 here, so getDirection points along +z, while a real
			// player's location keeps the way they face.
			return new Location(world, x, y, z, 0, 0);
		}

		public World getWorld()
		{
			return world;
		}

		public void setVelocity(Vector v)
		{
			show("velocity " + v.getX() + " " + v.getY() + " " + v.getZ());
		}

		/**
		 * No InventoryOpenEvent is fired here, unlike on the server.
		 */
		public InventoryView openInventory(final Inventory inventory)
		{
			view = new InventoryView()
			{
				public Inventory getTopInventory()
				{
					return inventory;
				}

				public HumanEntity getPlayer()
				{
					return StandInPlayer.this;
				}
			};
			show("open " + inventory.getName());
			for (int i = 0; i < inventory.getSize(); i++)
			{
				ItemStack item = inventory.getItem(i);
				if (item != null)
				{
					ItemMeta meta = item.getItemMeta();
					show("  slot " + i + ": " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + " " + meta.getDisplayName() + " " + meta.getLore());
				}
			}
			return view;
		}

		/**
		 * No InventoryCloseEvent is fired here, unlike on the server.
		 */
		public void closeInventory()
		{
			if (view != null)
			{
				show("close " + view.getTopInventory().getName());
				view = null;
			}
		}

		/**
		 * The location is ignored, so the sound is recorded whatever the distance.
		 */
		public void playSound(Location at, Sound sound, float volume, float pitch)
		{
			show("sound " + sound + " " + volume + " " + pitch);
		}

		public Player.Spigot spigot()
		{
			return new Player.Spigot()
			{
				public void playEffect(Location at, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius)
				{
					show("particle " + effect + " at " + at.getX() + " " + at.getY() + " " + at.getZ() + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " count " + particleCount);
				}
			};
		}
	}
}
