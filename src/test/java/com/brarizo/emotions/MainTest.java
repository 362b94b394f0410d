/*
 * Tests run the Emotions plugin through StandInServer console lines (join, tp, tick, click and
 * slash commands) and compare the lines each player was shown, in order. Each start builds a new
 * server over the same temp folder, so a config.yml written by one start is read back by the next,
 * as after a restart. click opens Main.Emotions for Steve and empties both logs before clicking,
 * so an assertion sees only what that click caused. Cooldowns are checked by running ticks, with a
 * second taken as 20 ticks.
 */
package com.brarizo.emotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

// Drives the plugin as the stand-in server loads it, through console lines, and reads what players were shown
class MainTest
{
	// slot, item, name, cooldown seconds, default message
	static final Object[][] EMOTIONS = {
		{ 11, "EMERALD:0", "Happy", 30, " \u00a7aHappy!))" },
		{ 12, "GHAST_TEAR:0", "Sad", 40, " \u00a77Sad!((" },
		{ 13, "BLAZE_POWDER:0", "Angry", 30, " \u00a7cAngry! >:{" },
		{ 14, "DOUBLE_PLANT:0", "Laughs", 20, " \u00a7eLaughs! :D" },
		{ 15, "TNT:0", "Crazy", 50, " \u00a76was crazy! {\u2022}\u2248{\u25a0}" },
		{ 20, "APPLE:0", "Love", 35, " \u00a74loves! \u2665\u032e\u2665" },
		{ 21, "RAW_FISH:3", "Surprised", 20, " \u00a75Surprised! ~(\u047a\u25ca\u047a)~" },
		{ 22, "SKULL_ITEM:3", "Pokerface", 70, " \u00a77Pokerface! .\u02cd." },
		{ 23, "SIGN:0", "Dead", 50, " \u00a78Dead! (X_X)" },
		{ 24, "RED_ROSE:0", "Embarrassed", 30, " \u00a7aEmbarrassed! \u00a7c(\u00a7b\u2022\ufb53\u2022\u00a7c)" } };

	/**
	 * JUnit gives each test a new, empty folder, so each test begins with no config.yml.
	 */
	@TempDir
	File root;
	/**
	 * Replaced by each start; the constructor registers itself with Bukkit, so Bukkit.getServer()
	 * here reaches the newest server.
	 */
	StandInServer server;

	void start(String... lines) throws Exception
	{
		server = new StandInServer(root);
		// Lines run in order, so a player must join before any line names them.
		for (String line : lines)
		{
			server.run(line);
		}
	}

	List<String> shown(String name)
	{
		// The live list the player records into; clearing it changes what later assertions see.
		return server.player(name).shown;
	}

	// Steve opens the menu as Main's openMenu does and clicks a slot; returns what Alex is shown
	List<String> click(int slot)
	{
		server.player("Steve").openInventory(Main.Emotions);
		// Opening the menu lists its slots, so both logs are emptied afterwards and the result
		// holds only the click's effects.
		shown("Steve").clear();
		shown("Alex").clear();
		server.run("Steve click " + slot);
		return shown("Alex");
	}

	@Test
	@SuppressWarnings("unchecked")
	void enableWritesDefaultsAndKeepsEditedMessages() throws Exception
	{
		File config = new File(root, "plugins/Emotions/config.yml");
		// With no lines, enabling alone must write every default message.
		start();
		Map<String, Map<String, Map<String, String>>> yml = new Yaml().load(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
		Map<String, String> messages = yml.get("Emotions").get("messages");
		// SnakeYAML keeps the order of the mapping, so this also checks that messages are written
		// in the order of EMOTIONS.
		assertEquals(Arrays.asList("happy", "sad", "angry", "laughs", "crazy", "love", "surprised", "pokerface", "dead", "embarrassed"), new ArrayList<String>(messages.keySet()));
		assertEquals(" &8Dead! (X_X)", messages.get("dead"));

		// Leaves only an edited happy message, with an upper-case &L, before the restart.
		Files.write(config.toPath(), "Emotions:\n  messages:\n    happy: ' &bJoy &Lnow'\n".getBytes(StandardCharsets.UTF_8));
		start("join Steve", "join Alex");
		// &b and &L become colour codes with a lower-case letter, after the blue name prefix.
		assertTrue(click(11).contains("\u00a79Steve \u00a7bJoy \u00a7lnow"));
		String saved = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// The edited text stays as written, and the missing sad default is added back on save.
		assertTrue(saved.contains("happy: ' &bJoy &Lnow'") && saved.contains("sad: ' &7Sad!(('"), saved);
	}

	@Test
	void emotionsAloneShowsHelp() throws Exception
	{
		// Steve holds no permissions, but the bare command still gives the help block.
		start("join Steve", "Steve /Emotions");
		String rule = "\u00a76===============\u00a7aHelp\u00a76===============";
		assertEquals(Arrays.asList(rule, "/Emotions menu - Open menu Emotions", "Plugin by PluginAuthor", rule), shown("Steve"));
	}

	@Test
	void menuShowsTheTenEmotionsAndOpensAgainAfterFiveSeconds() throws Exception
	{
		start("join Steve Emotions.*", "Steve /emotions menu");
		List<String> menu = new ArrayList<String>(Arrays.asList("open Emotions"));
		for (Object[] e : EMOTIONS)
		{
			// The row is the format's arguments; its fifth item, the message, has no specifier and
			// is ignored. For example, Happy gives "  slot 11: EMERALD:0 x1", then its green name
			// and grey lore.
			menu.add(String.format("  slot %d: %s x1 \u00a7a%s \u00a77(Click to send)  [\u00a77Cooldown %d second(s)]", e));
		}
		menu.add("sound CHEST_OPEN 1.0 1.0");
		assertEquals(menu, shown("Steve"));

		shown("Steve").clear();
		// 99 ticks is one short of the 100 ticks, or 5 seconds, that the reopen lock lasts.
		server.run("tick 99");
		server.run("Steve /emotions menu");
		assertEquals(Arrays.asList("\u00a7cYou can not use it now! Wait 5 seconds!", "sound BLAZE_BREATH 0.1 1.0", "close Emotions"), shown("Steve"));
		server.run("tick 1");
		server.run("Steve /emotions menu");
		assertTrue(shown("Steve").contains("open Emotions"));
	}

	@Test
	void eachEmotionBroadcastsItsMessageAndLocksOnlyItselfForItsCooldown() throws Exception
	{
		for (int i = 0; i < EMOTIONS.length; i++)
		{
			// other is the next emotion, wrapping from the last back to the first.
			Object[] e = EMOTIONS[i], other = EMOTIONS[(i + 1) % EMOTIONS.length];
			// For example, Happy's 30 seconds give 600 ticks.
			int slot = (Integer) e[0], ticks = 20 * (Integer) e[3];
			start("join Steve", "join Alex");
			assertTrue(click(slot).contains("\u00a79Steve" + e[4]), e[2] + " broadcast");
			assertTrue(shown("Steve").contains("close Emotions") && shown("Steve").stream().noneMatch(s -> s.startsWith("picks up")), e[2] + " click cancelled");
			// Another emotion still works right after, so each lock covers only its own emotion.
			assertTrue(click((Integer) other[0]).contains("\u00a79Steve" + other[4]), e[2] + " locks " + other[2]);

			// One tick short of the cooldown, for example 599 ticks for Happy.
			server.run("tick " + (ticks - 1));
			assertEquals(Arrays.asList(), click(slot), e[2] + " still locked");
			assertTrue(shown("Steve").contains("\u00a7cYou can not use it now! Wait!"));
			server.run("tick 1");
			assertTrue(click(slot).contains("\u00a79Steve" + e[4]), e[2] + " free after " + ticks + " ticks");
		}
	}

	@Test
	void particlesReachOnlyPlayersInRangeInTheSameWorld() throws Exception
	{
		// Happy shows particles 2.5, 2.2 and 2 blocks above Steve, to those within 30, 10 and 20 blocks
		start("join Steve", "join Alex", "tp Alex 0 66.5 30", "join Bob");
		// A new World object counts as another world, because display compares worlds by identity.
		server.player("Bob").world = new World()
		{
		};
		click(11);
		assertEquals(3, shown("Steve").stream().filter(s -> s.startsWith("particle HAPPY_VILLAGER ")).count());
		// Alex is exactly 30 blocks from the point 2.5 above Steve (distanceSquared 900 against
		// 30*30), so the limit counts and only that particle reaches him; subList drops his first
		// line, the broadcast.
		assertEquals(Arrays.asList("particle HAPPY_VILLAGER at 0.0 66.5 0.0 offset 0.5 -0.2 -0.5 speed 0.0 count 20"), shown("Alex").subList(1, shown("Alex").size()));
		assertEquals(Arrays.asList("\u00a79Steve \u00a7aHappy!))"), shown("Bob"));
	}

	@Test
	void menuIsRefusedWithoutPermissionAndConsoleGetsTheUsage() throws Exception
	{
		start("join Bob", "join Steve Emotions.menu", "Bob /emotions menu", "Steve /emotions foo");
		assertEquals(Arrays.asList("\u00a7cYou don't have permissions!"), shown("Bob"));
		// An unknown argument gets no reply at all.
		assertEquals(Arrays.asList(), shown("Steve"));

		// The console prints to System.out, which is captured here and restored in finally.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try
		{
			server.run("/emotions");
		}
		finally
		{
			System.setOut(stdout);
		}
		// The expected line is plugin.yml's usage with <command> replaced by the label that was
		// typed, which is shown only when onCommand returns false.
		assertEquals("[console] /emotions [menu]", out.toString("UTF-8").trim());
	}

	@Test
	void clicksOnEmptySlotsOrOtherInventoriesDoNothing() throws Exception
	{
		start("join Steve", "join Alex");
		assertEquals(Arrays.asList(), click(0));
		assertEquals(Arrays.asList(), shown("Steve"));

		Inventory other = Bukkit.getServer().createInventory(null, 36, "Other");
		other.setItem(11, new ItemStack(Material.EMERALD));
		server.player("Steve").openInventory(other);
		shown("Steve").clear();
		server.run("Steve click 11");
		// Outside the menu the click is not cancelled, so the normal swap picks the item up.
		assertEquals(Arrays.asList("picks up EMERALD"), shown("Steve"));
		assertEquals(Arrays.asList(), shown("Alex"));

		// Holding it, Steve cannot put it into the shared menu
		click(0);
		// No "puts down" line, so the click into the menu was cancelled.
		assertEquals(Arrays.asList(), shown("Steve"));
		assertEquals(null, Main.Emotions.getItem(0));
	}
}
