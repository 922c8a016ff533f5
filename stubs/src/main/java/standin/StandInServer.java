/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server: one world, the players, the plugin, events, commands and the tick clock. Each version token has an
 * org.bukkit.craftbukkit.TOKEN.CraftServer that is this class; run(line) takes one console line.
 */
public class StandInServer implements Server {
	private static final Map<String, String> MINECRAFT = new LinkedHashMap<>();
	static {
		String[] versions = { "v1_8_R1", "1.8", "v1_8_R2", "1.8.3", "v1_8_R3", "1.8.8", "v1_9_R1", "1.9", "v1_9_R2", "1.9.4",
				"v1_10_R1", "1.10.2", "v1_11_R1", "1.11.2", "v1_12_R1", "1.12.2", "v1_13_R1", "1.13", "v1_13_R2", "1.13.2",
				"v1_14_R1", "1.14.4", "v1_15_R1", "1.15.2" };
		for (int i = 0; i < versions.length; i += 2) {
			MINECRAFT.put(versions[i], versions[i + 1]);
		}
	}
	private static StandInServer current;

	public final String token = NmsText.version(this);
	public final File folder;
	private final World world = () -> "world";
	private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
	final Map<String, Set<String>> permissions = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/** Every line printed, in order. */
	public final List<String> shown = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	protected StandInServer(File folder) {
		this.folder = folder;
	}

	/** Starts the server of a version token (v1_8_R1 ... v1_15_R1) in a folder. */
	public static StandInServer start(String token, File folder) throws ReflectiveOperationException {
		if (!MINECRAFT.containsKey(token)) {
			throw new IllegalArgumentException("unknown version " + token + ", one of " + MINECRAFT.keySet());
		}
		current = (StandInServer) Class.forName("org.bukkit.craftbukkit." + token + ".CraftServer")
				.getConstructor(File.class).newInstance(folder);
		Bukkit.setServer(current);
		return current;
	}

	public static StandInServer get() {
		return current;
	}

	/** Loads a plugin jar (or classes folder) as a server does and enables it. */
	public void load(File jar) throws Exception {
		PluginLoader loader = new PluginLoader(jar, folder);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(loader.description.getMain()).getConstructor().newInstance();
		pluginManager.addPlugin(plugin);
		commands.putAll(loader.commands);
		print("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			report("enabling " + plugin.getName(), t);
		}
	}

	/** Prints a line as the console shows it, colour codes left out. */
	public void print(String line) {
		String text = String.valueOf(line).replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "");
		System.out.println(text);
		shown.add(text);
	}

	/** An exception thrown by the plugin: printed with the plugin's line it came from, and the server goes on. */
	void report(String where, Throwable t) {
		StackTraceElement at = t.getStackTrace().length == 0 ? null : t.getStackTrace()[0];
		for (StackTraceElement frame : t.getStackTrace()) {
			if (frame.getClassName().startsWith("me.")) {
				at = frame;
				break;
			}
		}
		print("[error] " + where + ": " + t + (at == null ? "" : " at " + at));
	}

	<E extends Event> E callEvent(E event) {
		return pluginManager.callEvent(event, (method, t) -> report(event.getClass().getSimpleName() + " in "
				+ method.getDeclaringClass().getSimpleName() + "." + method.getName(), t));
	}

	/** A command typed by a player or the console; an executor that returns false sends the usage. */
	boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
					&& !command.getUsage().isEmpty()) {
				for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (Throwable t) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			report("command /" + line, t);
		}
		return true;
	}

	Location spawn() {
		return new Location(world, 0.5, 64, 0.5);
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	/** One console line (see README); unknown input is answered, not thrown. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				return;
			} else if (w[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (w[0].equals("join")) {
				join(w[1], w.length > 2 && w[2].equals("op"));
			} else if (w[0].equals("quit")) {
				callEvent(new PlayerQuitEvent(player(w[1])));
				online.remove(w[1]);
				print(w[1] + " left the game");
			} else if (w[0].equals("perm")) {
				permissions.computeIfAbsent(w[1], name -> new HashSet<>()).add(w[2].toLowerCase());
			} else if (w[0].equals("as")) {
				player(w[1]).performCommand(line.trim().split("\\s+", 3)[2].replaceFirst("^/", ""));
			} else if (w[0].equals("give")) {
				PlayerInventory inventory = player(w[1]).getInventory();
				inventory.setItem(inventory.heldItemSlot, new ItemStack(Material.valueOf(w[2].toUpperCase())));
			} else if (w[0].equals("hold")) {
				player(w[1]).getInventory().heldItemSlot = Integer.parseInt(w[2]);
			} else if (w[0].equals("click")) {
				StandInPlayer player = player(w[1]);
				Block block = w.length > 5 ? new Block(new Location(world, number(w[3]), number(w[4]), number(w[5]))) : null;
				callEvent(new PlayerInteractEvent(player, Action.valueOf(w[2].toUpperCase()), held(player), block));
			} else if (w[0].equals("menu-click")) {
				menuClick(player(w[1]), Integer.parseInt(w[2]));
			} else if (w[0].equals("chest")) {
				player(w[1]).openInventory(new Inventory(InventoryType.CHEST, "Chest", 27));
			} else if (w[0].equals("close")) {
				player(w[1]).closeInventory();
			} else if (w[0].equals("move")) {
				StandInPlayer player = player(w[1]);
				player.location = new Location(world, number(w[2]), number(w[3]), number(w[4]));
			} else if (w[0].equals("drop")) {
				drop(player(w[1]));
			} else if (w[0].equals("hit")) {
				hit(player(w[1]), player(w[2]));
			} else if (w[0].equals("die")) {
				die(player(w[1]));
			} else if (w[0].equals("respawn")) {
				StandInPlayer player = player(w[1]);
				// Health is always reset to 20 here.
				player.health = 20;
				player.teleport(callEvent(new PlayerRespawnEvent(player, spawn())).getRespawnLocation());
			} else if (w[0].equals("tick")) {
				tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
			} else if (w[0].equals("look")) {
				player(w[1]).look();
			} else {
				print("unknown input: " + w[0]);
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			print("can't do '" + line.trim() + "': " + e);
		}
	}

	private void join(String name, boolean op) throws ReflectiveOperationException {
		StandInPlayer player = (StandInPlayer) Class.forName("org.bukkit.craftbukkit." + token + ".entity.CraftPlayer")
				.getConstructor(StandInServer.class, String.class, boolean.class).newInstance(this, name, op);
		online.put(name, player);
		String message = callEvent(new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game")).getJoinMessage();
		if (message != null) {
			for (StandInPlayer each : online.values()) {
				each.show(message);
			}
		}
	}

	private ItemStack held(StandInPlayer player) {
		return player.getInventory().getItem(player.getInventory().heldItemSlot);
	}

	private void menuClick(StandInPlayer player, int slot) {
		if (player.view == null) {
			print(player.getName() + " has no menu open");
		} else if (callEvent(new InventoryClickEvent(player.view, slot)).isCancelled()) {
			player.show("click on slot " + slot + " cancelled");
		} else if (player.view != null && player.view.getTopInventory().getItem(slot) != null) {
			player.show("took " + player.view.getTopInventory().getItem(slot) + " out of the menu");
			player.view.getTopInventory().setItem(slot, null);
		} else if (player.view != null) {
			player.show("clicked empty slot " + slot);
		}
	}

	private void drop(StandInPlayer player) {
		ItemStack item = held(player);
		if (item == null) {
			player.show("nothing to drop");
		} else if (callEvent(new PlayerDropItemEvent(player)).isCancelled()) {
			player.show("can't drop " + item);
		} else {
			player.getInventory().setItem(player.getInventory().heldItemSlot, null);
			player.show("dropped " + item);
		}
	}

	private void hit(StandInPlayer attacker, StandInPlayer victim) {
		if (callEvent(new EntityDamageByEntityEvent(attacker, victim)).isCancelled()) {
			victim.show("no damage from " + attacker.getName());
		} else {
			// Each hit that is not cancelled takes exactly 1 health, whatever the attacker holds,
			// unlike the server, which works the damage out from the weapon, armour and effects.
			victim.health -= 1;
			victim.show("hurt by " + attacker.getName() + ", health " + victim.health);
		}
	}

	private void die(StandInPlayer player) {
		List<ItemStack> drops = new ArrayList<>();
		PlayerInventory inventory = player.getInventory();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				drops.add(inventory.getItem(slot));
			}
		}
		for (ItemStack armor : inventory.armor) {
			if (armor != null) {
				drops.add(armor);
			}
		}
		callEvent(new PlayerDeathEvent(player, drops));
		inventory.clear();
		player.health = 0;
		player.effects.clear();
		print(player.getName() + " died, left on the ground: " + drops);
	}

	/** N ticks pass: the tasks that are due run, potion effects wear off. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick(t -> report("task", t));
			for (StandInPlayer player : online.values()) {
				// Every potion effect loses one tick per tick, and one that reaches 0 is removed
				// on that same tick.
				player.effects.replaceAll((type, left) -> left - 1);
				player.effects.values().removeIf(left -> left <= 0);
			}
		}
	}

	public String getVersion() {
		// The build part of the string is fixed here, while a Spigot server reports its own build;
		// only the MC part follows the version token.
		return "git-Spigot-standin (MC: " + MINECRAFT.get(token) + ")";
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	/**
	 * The owner is ignored, the title is always "Chest" and any size is accepted here, unlike
	 * Bukkit, which throws IllegalArgumentException when a chest size is not a multiple of 9.
	 */
	public Inventory createInventory(Object owner, int size) {
		return new Inventory(InventoryType.CHEST, "Chest", size);
	}

	public ScoreboardManager getScoreboardManager() {
		return Board.MANAGER;
	}

	/**
	 * Colour, style and flags are ignored in this stub, and the returned bar acts only on
	 * addPlayer, setTitle and removeAll; a Bukkit boss bar keeps and applies all of them.
	 */
	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new BossBar() {
			private final Set<Player> players = new LinkedHashSet<>();
			private String barTitle = title;

			public void addPlayer(Player player) {
				// A player already on the bar is not shown it again, because the set's add returns
				// false for a duplicate.
				if (players.add(player)) {
					((StandInPlayer) player).showBar(this, barTitle);
				}
			}

			public void setTitle(String newTitle) {
				barTitle = newTitle;
				for (Player player : players) {
					((StandInPlayer) player).showBar(this, newTitle);
				}
			}

			public void removeAll() {
				for (Player player : players) {
					((StandInPlayer) player).bars.remove(this);
				}
				players.clear();
			}
		};
	}
}
