/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A player on the stand-in server. What reaches the player is printed as it happens ("NAME: ..."); look() prints
 * the rest of the screen. Each version's CraftPlayer adds getHandle().
 */
public abstract class StandInPlayer implements org.bukkit.entity.Player {
	private final StandInServer server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	final boolean op;
	Location location;
	double health = 20;
	/** The open menu, or null. */
	public InventoryView view;
	private int lastWindowId;
	final Map<PotionEffectType, Integer> effects = new LinkedHashMap<>();
	/** The boss bars shown, by bar. */
	public final Map<Object, String> bars = new LinkedHashMap<>();
	public String title, subtitle;
	private Scoreboard scoreboard;
	/** The scoreboard as packets drew it: objective titles and lines, and the objective shown at the side. */
	private final Map<String, String> objectiveTitles = new LinkedHashMap<>();
	private final Map<String, Map<String, Integer>> objectiveLines = new LinkedHashMap<>();
	private String sidebar;
	private final Map<String, Integer> particles = new TreeMap<>();
	/** The distinct places each particle was seen at. */
	private final Map<String, Set<String>> points = new TreeMap<>();

	protected StandInPlayer(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
		location = server.spawn();
	}

	public abstract NmsPlayer getHandle();

	NmsContainer ownContainer() {
		return new NmsContainer(0, new InventoryView(this, inventory, "container.crafting"));
	}

	public void show(String text) {
		server.print(name + ": " + text);
	}

	public void showBar(Object key, String barTitle) {
		if (!barTitle.equals(bars.put(key, barTitle)) && !barTitle.isEmpty()) {
			show("boss bar: " + barTitle);
		}
	}

	public void objective(String objective, String displayName) {
		if (displayName == null) {
			objectiveTitles.remove(objective);
			objectiveLines.remove(objective);
		} else {
			objectiveTitles.put(objective, displayName);
		}
	}

	public void score(String objective, String entry, Integer score) {
		Map<String, Integer> lines = objectiveLines.computeIfAbsent(objective, k -> new LinkedHashMap<>());
		if (score == null) {
			lines.remove(entry);
		} else {
			lines.put(entry, score);
		}
	}

	public void display(int slot, String objective) {
		if (slot == 1) {
			sidebar = objective;
		}
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		show(message);
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String node) {
		// A null node gives false here, where Bukkit throws. An op passes every node, even one
		// whose default Bukkit sets to false for ops.
		return node != null && (op || server.permissions.getOrDefault(name, Collections.emptySet()).contains(node.toLowerCase()));
	}

	public Location getLocation() {
		return location.clone();
	}

	public Location getEyeLocation() {
		// Always 1.62 above the feet, where Bukkit uses the entity's current eye height.
		return location.clone().add(0, 1.62, 0);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		// No PlayerTeleportEvent is called and the result is always true, where in Bukkit a
		// cancelled event leaves the player in place and gives false.
		location = to.clone();
		show("teleported to " + to);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Empty, whereas Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	/** Opening a menu closes the one that is open. */
	public InventoryView openInventory(Inventory menu) {
		// No InventoryOpenEvent is called, so no handler can stop the menu opening, unlike Bukkit.
		closeInventory();
		view = new InventoryView(this, menu, menu.getName());
		getHandle().activeContainer = new NmsContainer(++lastWindowId, view);
		show("menu opened: " + view.title + " (" + menu.getSize() + " slots)");
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			server.callEvent(new InventoryCloseEvent(view));
			show("menu closed: " + view.title);
			view = null;
			getHandle().activeContainer = ownContainer();
		}
	}

	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored.
		show("sound " + sound);
	}

	/** Particles seen: count added to the particle's total, the place to its places. */
	public void particle(String name, int count, double x, double y, double z) {
		particles.merge(name, count, Integer::sum);
		points.computeIfAbsent(name, k -> new HashSet<>()).add(String.format("%.3f %.3f %.3f", x, y, z));
	}

	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ) {
		// Offsets are ignored, so every particle counts at the given point rather than spread
		// around it.
		particle(particle.name(), count, at.getX(), at.getY(), at.getZ());
	}

	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particle(particle.name(), count, at.getX(), at.getY(), at.getZ());
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particle(particle.name(), count, x, y, z);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect.getDuration());
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Scoreboard getScoreboard() {
		// Null until setScoreboard is called, unlike Bukkit, where a player starts on the main
		// scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	/** Everything the player has and sees. */
	public void look() {
		server.print(name + " at " + location + ", health " + health + (op ? ", op" : "") + ", holding slot " + inventory.heldItemSlot);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
		String[] armor = { "helmet", "chestplate", "leggings", "boots" };
		for (int i = 0; i < 4; i++) {
			if (inventory.armor[i] != null) {
				server.print("  " + armor[i] + ": " + inventory.armor[i]);
			}
		}
		if (view != null) {
			server.print("  menu " + view.title + " (" + view.getTopInventory().getSize() + " slots)");
			for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
				ItemStack item = view.getTopInventory().getItem(slot);
				if (item != null) {
					server.print("    slot " + slot + ": " + item);
				}
			}
		}
		Map<String, Integer> effectTicks = new LinkedHashMap<>();
		effects.forEach((type, ticks) -> effectTicks.put(type.getName(), ticks));
		server.print("  effects " + effectTicks + ", boss bars " + bars.values() + ", title " + title + ", subtitle " + subtitle);
		if (sidebar != null && objectiveTitles.containsKey(sidebar)) {
			server.print("  scoreboard " + objectiveTitles.get(sidebar));
			objectiveLines.getOrDefault(sidebar, Collections.emptyMap()).entrySet().stream()
					.sorted((a, b) -> b.getValue() - a.getValue())
					.forEach(line -> server.print("    " + line.getKey() + " " + line.getValue()));
		}
		Map<String, Integer> places = new TreeMap<>();
		points.forEach((particle, at) -> places.put(particle, at.size()));
		server.print("  particles " + particles + " at " + places + " places");
	}
}
