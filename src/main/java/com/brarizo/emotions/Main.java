/*
 * Adds a shared chest menu of ten emotions that players open with a command and click to announce
 * a mood to the whole server. The constructor fills the static 36-slot menu. onEnable then
 * registers the click handlers and replaces each message field with its colour-translated config
 * value. onCommand opens the menu behind a five-second per-player lock. Each click handler matches
 * one item material; on a successful click it broadcasts the player's name with that emotion's
 * message, plays sounds and particles, and locks that emotion through its own cooldown list until
 * a delayed main-thread task removes the player.
 */
package com.brarizo.emotions;

import com.brarizo.emotions.particleeffect.ParticleEffect;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Set only in onEnable, so getInstance returns null until the plugin has been enabled.
	 */
	private static Main plugin;
	
	/**
	 * Runs when the plugin object is created, before onEnable. The static menu already exists by
	 * then because static fields are initialised when the class loads. Slots 11 to 15 and 20 to 24
	 * are the middle five columns of the second and third rows: slot 11 gives 11 / 9 = row 1 and
	 * 11 % 9 = column 2, counting from zero. Names and lore are fixed here, so editing the config
	 * messages never changes the buttons.
	 */
	public Main()
	  {
			// The cooldown text in each lore gives the lockout that the tick delay in the matching
			// handler enforces, at 20 ticks per second, so 30 seconds is 600L.
			createButton(Material.EMERALD, Emotions, 11, 1, 0, "§aHappy §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 30 "+"second(s)");
		  createButton(Material.GHAST_TEAR, Emotions, 12, 1, 0, "§aSad §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 40 "+"second(s)");
		  createButton(Material.BLAZE_POWDER, Emotions, 13, 1, 0, "§aAngry §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 30 "+"second(s)");
		  createButton(Material.DOUBLE_PLANT, Emotions, 14, 1, 0, "§aLaughs §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 20 "+"second(s)");
		  createButton(Material.TNT, Emotions, 15, 1, 0, "§aCrazy §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 50 "+"second(s)");
		  
		  createButton(Material.APPLE, Emotions, 20, 1, 0, "§aLove §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 35 "+"second(s)");
		  // Surprised and Pokerface are the only buttons whose data value is not 0; createButton
		  // writes the 3 into the item's durability.
		  createButton(Material.RAW_FISH, Emotions, 21, 1, 3, "§aSurprised §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 20 "+"second(s)");
		  createButton(Material.SKULL_ITEM, Emotions, 22, 1, 3, "§aPokerface §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 70 "+"second(s)");
		  createButton(Material.SIGN, Emotions, 23, 1, 0, "§aDead §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 50 "+"second(s)");
		  createButton(Material.RED_ROSE, Emotions, 24, 1, 0, "§aEmbarrassed §7(Click to send) ", ChatColor.GRAY+"Cooldown"+" 30 "+"second(s)");
	  }
  
  /**
   * Built-in defaults, written to the config only where a key is missing. Each starts with a space
   * because the handlers append it straight after the player's name. The '&' marks colour codes
   * that onEnable translates.
   */
  public String happy = " &aHappy!))";
  public String sad = " &7Sad!((";
  public String angry = " &cAngry! >:{";
  public String laughs = " &eLaughs! :D";
  public String crazy = " &6was crazy! {•}≈{■}";
  public String love = " &4loves! ♥̮♥";
  public String surprised = " &5Surprised! ~(\u047a\u25ca\u047a)~";
  public String pokerface = " &7Pokerface! .\u02cd.";
  public String dead = " &8Dead! (X_X)";
  public String embarrassed = " &aEmbarrassed! &c(&b\u2022\ufb53\u2022&c)";
  
  @Override
  public void onEnable()
  {
	  // Stored first, so getInstance already works for anything that runs later in enabling.
	  plugin = this;
	  // Registering this object as the listener is what makes the ten @EventHandler methods below
	  // receive inventory clicks.
	  Bukkit.getPluginManager().registerEvents(this, this);
	  
	  // addDefault only records fallback values in memory; nothing reaches the file until
	  // copyDefaults and saveConfig below.
	  getConfig().addDefault("Emotions.messages.happy", happy);
	  getConfig().addDefault("Emotions.messages.sad", sad);
	  getConfig().addDefault("Emotions.messages.angry", angry);
	  getConfig().addDefault("Emotions.messages.laughs", laughs);
	  getConfig().addDefault("Emotions.messages.crazy", crazy);
	  getConfig().addDefault("Emotions.messages.love", love);
	  getConfig().addDefault("Emotions.messages.surprised", surprised);
	  getConfig().addDefault("Emotions.messages.pokerface", pokerface);
	  getConfig().addDefault("Emotions.messages.dead", dead);
	  getConfig().addDefault("Emotions.messages.embarrassed", embarrassed);
	  
	  // With copyDefaults on, saveConfig writes any missing message keys into config.yml and keeps
	  // values the server owner has already changed.
	  getConfig().options().copyDefaults(true);
	  saveConfig();
	  
	  // Read back after saving, so an edited value wins over the default, and getString falls back
	  // to the default above when a key is absent. Translating here turns, for example, "&aHappy"
	  // into the section-sign colour code followed by Happy before any broadcast uses it.
	  happy = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.happy"));
	  sad = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.sad"));
	  angry = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.angry"));
	  laughs = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.laughs"));
	  crazy = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.crazy"));
	  love = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.love"));
	  surprised = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.surprised"));
	  pokerface = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.pokerface"));
	  dead = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.dead"));
	  embarrassed = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Emotions.messages.embarrassed"));
  }
  
  public static Main getInstance()
  {
      return plugin;
  }
	    
    /**
     * Returns false, so Bukkit prints the command's usage text, only when the sender is not a
     * player or when another command name arrives with no arguments. Every call with at least one
     * argument returns true.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args)
    {
    	// Only players can use this command
    	if(!(sender instanceof Player))
    	{
    		return false;
    	}
    	Player p = (Player)sender;
    	// With no arguments this prints the help block. The command name is compared only here, so
    	// the branch below is chosen by the arguments alone.
    	if (cmd.getName().equalsIgnoreCase("Emotions") && sender instanceof Player && args.length <= 0)
    	{
			p.sendMessage(ChatColor.GOLD+"==============="+ChatColor.GREEN+"Help"+ChatColor.GOLD+"===============");	
			p.sendMessage("/Emotions menu - Open menu Emotions");
			p.sendMessage("Plugin by PluginAuthor");
			p.sendMessage(ChatColor.GOLD+"==============="+ChatColor.GREEN+"Help"+ChatColor.GOLD+"===============");	

			return true;
    	}
						
		if(args.length >= 1)
		{	
						
			// Accepts "menu", "?" or an empty first argument. Any other word falls through to the
			// return true below without a reply.
			if((args[0].equalsIgnoreCase("menu")) || (args[0].equalsIgnoreCase("?")) || (args[0].equalsIgnoreCase("")))
			{					
	    		// Either the specific node or the wildcard node grants access.
	    		if((p.hasPermission("Emotions.menu")) || (p.hasPermission("Emotions.*")))
	    		{	
    				// Menu reopen lock: the player stays in menuCooldown for 100 ticks, which is 5
    				// seconds, matching the message.
    				if(menuCooldown.contains(p))	
	    			{
    					p.sendMessage(ChatColor.RED + "You can not use it now! Wait 5 seconds!");
    					p.playSound(p.getLocation(), Sound.BLAZE_BREATH, 0.1f, 1);
    					// Closes whatever inventory the player has open, including this menu if it
    					// is already showing.
    					p.closeInventory();
    					return true;
    				}
    				else 
    				{			    					
					openMenu(p);		
					p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
	    			// Added only on this path and only when absent, so the list never holds the
	    			// same player twice.
	    			menuCooldown.add(p);
					// The task runs on the main server thread after 100 ticks. Commands and clicks
					// are handled on that same thread, so the list is never touched from two
					// threads at once.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
					{
						public void run()
						{
							menuCooldown.remove(p);
						}
					}, 100L);	
					return true;
    				}
	    		}
			else
			{
				// A player without permission gets this reply, and the method still returns true,
				// so no usage text follows.
				p.sendMessage(ChatColor.RED + "You don't have permissions!");
			}
			}
	    	return true;
		}
    	return false;
    }
    
    /**
     * Each list marks the players currently locked out of one action, and membership is the whole
     * state. A player enters only after a successful use and leaves when that action's delayed
     * task fires. The lists are held in memory only and start empty with each new plugin instance.
     */
    ArrayList<Player> menuCooldown = new ArrayList();
    ArrayList<Player> happyCooldown = new ArrayList();
    ArrayList<Player> sadCooldown = new ArrayList();
    ArrayList<Player> angryCooldown = new ArrayList();
    ArrayList<Player> laughsCooldown = new ArrayList();
    ArrayList<Player> crazyCooldown = new ArrayList();
    ArrayList<Player> loveCooldown = new ArrayList();
    ArrayList<Player> surprisedCooldown = new ArrayList();
    ArrayList<Player> pokerfaceCooldown = new ArrayList();
    ArrayList<Player> deadCooldown = new ArrayList();
    ArrayList<Player> embarrassedCooldown = new ArrayList();
  
    /**
     * One inventory object, created with no holder when the class loads, is shared by every player
     * who opens the menu. The handlers recognise it only by comparing titles with this one,
     * "Emotions".
     */
    public static Inventory Emotions = Bukkit.getServer().createInventory(null, 36, "Emotions");
    
	/**
	 * Puts an item with a one-line lore into slot Slot of inv, replacing whatever was there. data
	 * is narrowed to a byte before it becomes the durability, so only values from -128 to 127 pass
	 * through unchanged; the calls above use 0 and 3.
	 */
	public static void createButton(Material mat, Inventory inv, int Slot, int Amount, int data, String name, String lore)
	  {
	    ItemStack item = new ItemStack(mat);
		    
	    ItemMeta meta = item.getItemMeta();
	    // Name and lore are set on the meta object, so they only reach the item through the
	    // setItemMeta call that follows.
	    meta.setDisplayName(name);
	    meta.setLore(Arrays.asList(lore));
	    item.setItemMeta(meta);
	    inv.setItem(Slot, item);
	    inv.getItem(Slot).setAmount(Amount);
	    inv.getItem(Slot).setDurability((byte)data);
	  }
    public void openMenu(Player p)
      {
    	    // Because everyone is shown the same inventory, all viewers see and click the same
    	    // items.
    	    p.openInventory(Emotions);//Открыть инвентарь.
      }
    /**
     * Every click handler sees every click. Each one filters by inventory title and by the clicked
     * item's material, so a click in any inventory titled "Emotions" counts, and so does clicking
     * that material in the player's own inventory while the menu is open.
     * Happy also cancels every other click while the menu is open, so no item is put into or taken
     * out of the shared menu.
     */
    @EventHandler
  	public boolean Happy (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		// getCurrentItem can be null, for example for a click outside the window, which is why
  		// each handler checks for null before reading the type.
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if (inv.getName().equals(Emotions.getName()))
  		{
  			e.setCancelled(true);
  		}
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.EMERALD))
  		{
  			// A locked player gets a message and the menu closes, with no broadcast and no
  			// effects, and the existing lock is not extended.
  			if(happyCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			// broadcastMessage reaches every online player. The name is shown in blue, and the
  			// message field then supplies its own colours.
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+happy);
  			e.setCancelled(true);
  			p.closeInventory();
  			// playSound is heard only by the clicking player.
  			p.playSound(p.getLocation(), Sound.VILLAGER_YES,0.1f , 5);
  			p.playSound(p.getLocation(), Sound.LEVEL_UP,0.5f , 0.1f);
  			// Three particle bursts are stacked at 2.5, 2.2 and 2.0 blocks above the player's
  			// feet, just over the head.
  			ParticleEffect.VILLAGER_HAPPY.display(0.5f, -0.2f, -0.5f, 0.0f, 20, p.getLocation().add(0, +2.5f, 0), 30);
  			ParticleEffect.VILLAGER_HAPPY.display(0.3f, -0.2f, -0.3f, 0.0f, 80, p.getLocation().add(0, +2.2, 0), 10);
  			ParticleEffect.VILLAGER_HAPPY.display(0.1f, -0.2f, -0.1f, 0.0f, 80, p.getLocation().add(0, +2f, 0), 20);
  			
  			        // Multiplying the facing direction by 0 gives a zero vector, and setY(0.2)
  			        // then leaves only a small upward push. The player hops straight up whichever
  			        // way they face; Happy is the only emotion that moves the player.
  			        Vector v = p.getLocation().getDirection().multiply(0).setY(0.2);
  			        p.setVelocity(v);
  			
  				// The lock starts after the effects; 600 ticks at 20 per second is 30 seconds.
  				happyCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								happyCooldown.remove(p);
							}				
				}, 600L);	      
  			    // The value only reports whether this handler acted on the click.
  			    return true;
  			}
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Sad (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		// Unlike Happy, this handler does not cancel other clicks itself; it leaves that to Happy,
  		// which sees the same event.
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.GHAST_TEAR))
  		{
  			if(sadCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+sad);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.VILLAGER_HIT,1 , 1);
  			ParticleEffect.CLOUD.display(0.5f, -0.2f, -0.5f, 0.0f, 20, p.getLocation().add(0, +2.5f, 0), 30);
  			ParticleEffect.WATER_DROP.display(0.2f, -0.2f, -0.2f, 0.0f, 10, p.getLocation().add(0, +2.2, 0), 5);
  			ParticleEffect.CLOUD.display(0.3f, -0.2f, -0.3f, 0.0f, 40, p.getLocation().add(0, +2.2, 0), 20);
  			ParticleEffect.CLOUD.display(0.1f, -0.2f, -0.1f, 0.0f, 80, p.getLocation().add(0, +2f, 0), 20);
  			
  				// 800 ticks is 40 seconds.
  				sadCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								sadCooldown.remove(p);
							}				
				}, 800L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}

    @EventHandler
  	public boolean Angry (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.BLAZE_POWDER))
  		{
  			if(angryCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+angry);
  			e.setCancelled(true);
  			p.closeInventory();
  			// Both sounds start on the same tick, layered at full volume.
  			p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL,1 , 1);
  			p.playSound(p.getLocation(), Sound.BLAZE_BREATH,1 , 1);
  			ParticleEffect.FLAME.display(0.5f, -0.2f, -0.5f, 0.0f, 20, p.getLocation().add(0, +2.9, 0), 30);
  			ParticleEffect.FLAME.display(0.3f, -0.2f, -0.3f, 0.0f, 30, p.getLocation().add(0, +2.6, 0), 20);
  			ParticleEffect.EXPLOSION_NORMAL.display(0.07f, -0.2f, -0.07f, 0.0f, 40, p.getLocation().add(0, +2.1, 0), 10);
  			
   				// 600 ticks is 30 seconds, the same as Happy.
   				angryCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								angryCooldown.remove(p);
							}				
				}, 600L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Laughs (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.DOUBLE_PLANT))
  		{
  			if(laughsCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+laughs);
  			e.setCancelled(true);
  			p.closeInventory();
  			// The same sound plays three times on one tick at pitches 1, 2 and 3, stacking into
  			// one layered sound.
  			p.playSound(p.getLocation(), Sound.BAT_HURT,1 , 1);
  			p.playSound(p.getLocation(), Sound.BAT_HURT,1 , 2);
  			p.playSound(p.getLocation(), Sound.BAT_HURT,1 , 3);
  			ParticleEffect.FIREWORKS_SPARK.display(0.5f, -0.3f, -0.5f, 0.00f, 120, p.getLocation().add(0, +2.9, 0), 30);
  			ParticleEffect.NOTE.display(0.2f, -0.1f, -0.2f, 5, 130, p.getLocation().add(0, +2.6, 0), 3000);
  			
   				// 400 ticks is 20 seconds.
   				laughsCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								laughsCooldown.remove(p);
							}				
				}, 400L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Crazy (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.TNT))
  		{
  			if(crazyCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+crazy);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.CHICKEN_HURT,1 , 1);
  			// This call passes a volume of 4, four times the value used by most other sounds here.
  			p.playSound(p.getLocation(), Sound.IRONGOLEM_HIT,4 , 1);
  			ParticleEffect.REDSTONE.display(0.5f, -0.3f, -0.5f, 0.00f, 120, p.getLocation().add(0, +2.9, 0), 30);
  			ParticleEffect.SLIME.display(0.2f, -0.1f, -0.2f, 5, 130, p.getLocation().add(0, +2.6, 0), 30);
  			
   				// 1000 ticks is 50 seconds, the same as Dead.
   				crazyCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								crazyCooldown.remove(p);
							}				
				}, 1000L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Love (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.APPLE))
  		{
  			if(loveCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+love);
  			e.setCancelled(true);
  			p.closeInventory();
  			// Two sounds play together; the second is quiet at 0.1 volume and raised in pitch.
  			p.playSound(p.getLocation(), Sound.ANVIL_LAND,1 , 1);
  			p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH,0.1f , 2.1f);
  			ParticleEffect.HEART.display(0.4f, -0.1f, -0.4f, 0.00f, 120, p.getLocation().add(0, +2.9, 0), 30);
  			ParticleEffect.HEART.display(0.2f, -0.0f, -0.2f, 0.00f, 150, p.getLocation().add(0, +2.9, 0), 50);
  			
   				// 700 ticks is 35 seconds, the only lock that is not a multiple of ten seconds.
   				loveCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								loveCooldown.remove(p);
							}				
				}, 700L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Surprised (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		// RAW_FISH is matched by material alone, so the durability of 3 given in the constructor
  		// plays no part in the match.
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.RAW_FISH))
  		{
  			if(surprisedCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+surprised);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.VILLAGER_HAGGLE,1 , 1);
  			ParticleEffect.ENCHANTMENT_TABLE.display(0.2f, -0.1f, -0.2f, 1, 150, p.getLocation().add(0, +2.9, 0), 500);
  			ParticleEffect.CRIT.display(0.1f, -0.0f, -0.1f, 5, 300, p.getLocation().add(0, +2.9, 0), 200);
  			
   				// 400 ticks is 20 seconds, the same as Laughs.
   				surprisedCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								surprisedCooldown.remove(p);
							}				
				}, 400L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    
    @EventHandler
  	public boolean pokerface (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		// SKULL_ITEM is also matched by type only, so a skull item of any durability clicked while
  		// the menu is open fires this handler.
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.SKULL_ITEM))
  		{
  			if(pokerfaceCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+pokerface);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.IRONGOLEM_THROW,1 , 5);
  			ParticleEffect.SPELL_INSTANT.display(0.2f, -0.2f, -0.2f, 0f, 30, p.getLocation().add(0, +2.3, 0), 100);
  			ParticleEffect.SPELL.display(0.2f, -0.2f, -0.2f, 3, 50, p.getLocation().add(0, +2.3, 0), 100);
  			
   				// 1400 ticks is 70 seconds, the longest lock of the ten.
   				pokerfaceCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								pokerfaceCooldown.remove(p);
							}				
				}, 1400L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean Dead (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.SIGN))
  		{
  			if(deadCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+dead);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.ENDERMAN_SCREAM,1 , 2);
  			p.playSound(p.getLocation(), Sound.ENDERMAN_DEATH,1 , 2);
  			// Two particle layers, at 2.1 and 2.3 blocks above the feet.
  			ParticleEffect.REDSTONE.display(0.3f, -0.5f, -0.3f, 0f, 30, p.getLocation().add(0, +2.1, 0), 100);
  			ParticleEffect.TOWN_AURA.display(0.3f, -0.5f, -0.3f, 0f, 30, p.getLocation().add(0, +2.3, 0), 250);
  			
   				// 1000 ticks is 50 seconds, the same as Crazy.
   				deadCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								deadCooldown.remove(p);
							}				
				}, 1000L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    @EventHandler
  	public boolean embarrassed (InventoryClickEvent e){
  		Player p = (Player) e.getWhoClicked();
  		ItemStack clicked = e.getCurrentItem();
  		Inventory inv = e.getInventory();
  		// All ten handlers see every click, but their ten materials differ, so at most one of them
  		// acts on a given clicked item.
  		if ((inv.getName().equals(Emotions.getName())) && (clicked != null) && (clicked.getType() == Material.RED_ROSE))
  		{
  			if(embarrassedCooldown.contains(p))  				
  	    	  {  	    		  
  				e.setCancelled(true);
    			p.sendMessage(ChatColor.RED + "You can not use it now! Wait!"); 
    			p.closeInventory();
    			return true;
  	    	  }
  			
  			else   			
  			{
  			Bukkit.broadcastMessage(ChatColor.BLUE+p.getName()+embarrassed);
  			e.setCancelled(true);
  			p.closeInventory();
  			p.playSound(p.getLocation(), Sound.CAT_PURR,1 , 2);
  			// A single particle burst, 2.3 blocks above the feet, is the only visual for this
  			// emotion.
  			ParticleEffect.SPELL_WITCH.display(0.3f, -0.5f, -0.3f, 0f, 30, p.getLocation().add(0, +2.3, 0), 250);
  			
   				// 600 ticks is 30 seconds, the same as Happy and Angry.
   				embarrassedCooldown.add(p);
  			    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
							public void run()
							{
								embarrassedCooldown.remove(p);
							}				
				}, 600L);	      
  			    return true;
  			}
  			   			
  		}
  		return false;
  	}
    
}
