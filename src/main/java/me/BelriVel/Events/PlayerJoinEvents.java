/*
 * Handles a player's join through several separate handlers on the same event: a private welcome
 * message, the public join announcement, teleport to the lobby spawn, a one-time particle ring
 * chosen per player, recording a join date, and building the PvP region items for the hotbar.
 * Settings come from plugin.getConfig(), per-player data from plugin.getPlayers() under
 * BelriVel.Players.<name>, and message text from plugin.getMessages(). The PvP item's display name
 * depends on the PvP state read through the PlayerInteractEvents instance passed in. Colour codes
 * written with & are translated before anything is shown.
 */
package me.BelriVel.Events;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.BelriVel.Main;
import me.BelriVel.Players;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoinEvents implements Listener {

    private final Main plugin;
    /**
     * Supplies isPvP, which decides which of the two configured display names each join item gets.
     */
    private final PlayerInteractEvents pie;
    // The flame, firework and dragon breath rings; fortune and colors set their own 0.7.
    double radius = 0.7;
    /**
     * Rebuilt for each permitted region in giveItems, so after a join these hold the last region's
     * meta and item.
     */
    public ItemMeta meta;
    public ItemStack pvpitem;

    public PlayerJoinEvents(Main plugin, PlayerInteractEvents pie) {
        this.pie = pie;
        this.plugin = plugin;

    }

    /**
     * Sends only to the joining player; & colour codes are translated first, then PlaceholderAPI
     * fills in that player's placeholders.
     */
    @EventHandler
    public void MessageOnJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        String messagewelcome = this.plugin.getConfig()
                .getString("BelriVel.messageOfWelcome");

        p.sendMessage(PlaceholderAPI.setPlaceholders(p,
                ChatColor.translateAlternateColorCodes('&', messagewelcome)));

    }

    /**
     * The enable flag is read as a string and tested with contains, so any value containing true
     * turns the announcement on. When it is on, only players with belrivel.messageonjoin get the
     * configured message, and others keep the server's default join line. When it is off, the join
     * line is removed for everyone.
     */
    @EventHandler
    public void broadcastMessage(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        String message = this.plugin.getConfig().getString(
                "BelriVel.announcementPlayerOnJoin.Message");

        if (plugin.getConfig()
                .getString("BelriVel.announcementPlayerOnJoin.enable")
                .contains("true")) {

            if (p.hasPermission("belrivel.messageonjoin")) {

                e.setJoinMessage(
                        PlaceholderAPI.setPlaceholders(p, ChatColor
                                .translateAlternateColorCodes('&', message)));
            }
        } else {

            e.setJoinMessage(null);

        }
    }

    /**
     * Only the presence of BelriVel.Spawn.x marks the spawn as set. After that, y, z, yaw, pitch
     * and world are read without checks and parsed from strings, so each must hold a number or a
     * world name. With no spawn set, only operators are told.
     */
    @EventHandler
    public void spawnOnJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (plugin.getConfig().contains("BelriVel.Spawn.x")) {

            double x = Double
                    .valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
            double y = Double
                    .valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
            double z = Double
                    .valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
            float yaw = Float.valueOf(
                    plugin.getConfig().getString("BelriVel.Spawn.yaw"));
            float pitch = Float.valueOf(
                    plugin.getConfig().getString("BelriVel.Spawn.pitch"));
            World world = plugin.getServer().getWorld(
                    plugin.getConfig().getString("BelriVel.Spawn.world"));
            Location l = new Location(world, x, y, z, yaw, pitch);

            p.teleport(l);
        } else {

            if (p.isOp()) {
                p.sendMessage(plugin.nombre + ChatColor.DARK_RED
                        + " The spawn no has been placed");
            }

        }
    }

    /**
     * Reads the player's stored ParticleType and draws one ring of particles at join. Comparisons
     * ignore case, so FLAME and flame take the same branch. Each particle call is made on every
     * online player, so all of them receive it.
     */
    @EventHandler
    public void particleOnJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        // A player with no stored type gets the reminder message and no effect.
        if (!plugin.getPlayers().contains(
                "BelriVel.Players." + p.getName() + ".ParticleType")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes(
                    '&', plugin.getMessages().getString(
                            "BelriVel.Messages.ParticleReminder")));
        } else if (plugin.getPlayers().getString("BelriVel.Players."
                + p.getName() + ".ParticleType").equalsIgnoreCase("fortune")) {

            // In this fortune branch the effect also needs belrivel.particlesonjoin.
            if (p.hasPermission("belrivel.particlesonjoin")) {

                // Three rings are stacked down from the eyes at offsets of 0, 0.66 and 1.33
                // blocks, and each ring uses its own Location.
                Location location1 = p.getEyeLocation();
                Location location2 = p.getEyeLocation();

                Location location3 = p.getEyeLocation();

                int particles = 50;
                float radius = 0.7F;
                for (int i = 0; i < particles; i++) {
                    double angle, x, z;
                    // 50 evenly spaced points. For example, i = 10 gives an angle of 2π·10/50 ≈
                    // 1.257 rad, so x ≈ 0.7·0.309 ≈ 0.216 and z ≈ 0.7·0.951 ≈ 0.666.
                    angle = 2 * Math.PI * i / particles;
                    x = Math.cos(angle) * radius;
                    z = Math.sin(angle) * radius;
                    // Location.add changes the object in place, so each point is shifted out from
                    // the eyes here and shifted back after spawning.
                    location1.add(x, 00, z);
                    location2.add(x, -0.66, z);
                    location3.add(x, -1.33, z);

                    for (Player players : Bukkit.getOnlinePlayers()) {

                        players.spawnParticle(Particle.VILLAGER_HAPPY, location1,
                                5, 0, 0, 0, 1);

                        players.spawnParticle(Particle.VILLAGER_HAPPY, location2,
                                5, 0, 0, 0, 1);

                        players.spawnParticle(Particle.VILLAGER_HAPPY,
                                location3, 5, 0, 0, 0, 1);
                    }

                    // Undoes the shift above; without it the offsets would pile up and the ring
                    // would drift away from the player.
                    location1.subtract(x, 00, z);
                    location2.subtract(x, -0.66, z);
                    location3.subtract(x, -1.33, z);
                }
            }
        } else {

            if (plugin.getPlayers().getString("BelriVel.Players."
                    + p.getName() + ".ParticleType").equalsIgnoreCase("flame")) {

                Location l1 = p.getEyeLocation();
                double x, z;

                // Steps of π/36, five degrees, around a single ring at eye height, using the 0.7
                // radius field.
                for (double angle = 0; angle < 2
                        * Math.PI; angle += (Math.PI / 36)) {

                    x = radius * Math.cos(angle);
                    z = radius * Math.sin(angle);
                    l1.add(x, 0, z);

                    for (Player players : Bukkit.getOnlinePlayers()) {
                        players.spawnParticle(Particle.FLAME, l1.getX(),
                    	        l1.getY(), l1.getZ(), 5, 0, 0, 0, 0.1F);
                       
                    }

                    // Restores l1 to the eye location before the next angle.
                    l1.subtract(x, 0, z);
                }

            } else {

                if (plugin.getPlayers().getString("BelriVel.Players."
                        + p.getName()
                        + ".ParticleType").equalsIgnoreCase("firework")) {

                    // Same eye-height ring as flame, drawn with firework sparks.
                    Location l2 = p.getEyeLocation();
                    double x, z;

                    for (double angle = 0; angle < 2
                            * Math.PI; angle += (Math.PI / 36)) {

                        x = radius * Math.cos(angle);
                        z = radius * Math.sin(angle);
                        l2.add(x, 0, z);

                        for (Player players : Bukkit.getOnlinePlayers()) {
                            players.spawnParticle(Particle.FIREWORKS_SPARK,
                                    l2, 5, 0, 0, 0, 0.1F);

                        }

                        l2.subtract(x, 0, z);
                    }

                } else {

                    if (plugin.getPlayers().getString("BelriVel.Players."
                            + p.getName()
                            + ".ParticleType").equalsIgnoreCase("DRAGONBREATH")) {

                        Location l3 = p.getEyeLocation();
                        double x, z;

                        for (double angle = 0; angle < 2
                                * Math.PI; angle += (Math.PI / 36)) {

                            x = radius * Math.cos(angle);
                            z = radius * Math.sin(angle);
                            l3.add(x, 0, z);

                            for (Player players : Bukkit.getOnlinePlayers()) {
                                // The spread offsets here are the point's own x and z. At angle 0
                                // (x = 0.7, z = 0) the particles therefore scatter 0.7 along x
                                // only.
                                players.spawnParticle(Particle.DRAGON_BREATH,
                                        l3, 5, x, 0, z);

                            }

                            l3.subtract(x, 0, z);
                        }

                    } else {

                        if (plugin.getPlayers().getString("BelriVel.Players."
                                + p.getName()
                                + ".ParticleType").equalsIgnoreCase("COLORS")) {

                            // Same three stacked 50-point rings as fortune, drawn with redstone
                            // dust.
                            Location location1 = p.getEyeLocation();
                            Location location2 = p.getEyeLocation();

                            Location location3 = p.getEyeLocation();

                            int particles = 50;
                            float radius = 0.7F;
                            for (int i = 0; i < particles; i++) {
                                double angle, x, z;
                                angle = 2 * Math.PI * i / particles;
                                x = Math.cos(angle) * radius;
                                z = Math.sin(angle) * radius;
                                location1.add(x, 00, z);
                                location2.add(x, -0.66, z);
                                location3.add(x, -1.33, z);

                                for (Player players : Bukkit
                                        .getOnlinePlayers()) {
                                    // The spread offsets are the point's coordinates swapped, z
                                    // before x, with extra set to 1.
                                    players.spawnParticle(Particle.REDSTONE,
                                            location1, 5, z, 0, x, 1);

                                    players.spawnParticle(Particle.REDSTONE,
                                            location2, 5, z, 0, x, 1);

                                    players.spawnParticle(Particle.REDSTONE,
                                            location3, 5, z, 0, x, 1);

                                }

                                location1.subtract(x, 00, z);
                                location2.subtract(x, -0.66, z);
                                location3.subtract(x, -1.33, z);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A player without belrivel.particlesonjoin gets a date only when they have no entry at all
     * under BelriVel.Players, so it stays their first recorded date. A player with the permission
     * has it overwritten on every join. Each write is saved at once with saveYML.
     */
    @EventHandler
    public void addPlayerToList(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        Date z = new Date();
        // The pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes, in the server's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        if (!p.hasPermission("belrivel.particlesonjoin")) {

            if (!plugin.getPlayers().contains("BelriVel.Players."+p.getName())) {
                // A section is created and then set on the same path, so set replaces the empty
                // section with the date string.
                plugin.getPlayers().createSection("BelriVel.Players."+p.getName()+".DateOfJoin");
                
                plugin.getPlayers().set("BelriVel.Players."+p.getName()+".DateOfJoin",sdf.format(z));
                plugin.saveYML();
            }

        } else {

            plugin.getPlayers().createSection("BelriVel.Players."+p.getName()+".DateOfJoin");
          
            plugin.getPlayers().set("BelriVel.Players."+p.getName()+".DateOfJoin",sdf.format(z));
            plugin.saveYML();

        }
    }

    /**
     * Returns a new, empty, mutable list on each call.
     */
    public List<String> list2() {

        List<String> list = new ArrayList<>();

        return list;
    }

    /**
     * Runs on every join. When PvP regions are enabled (the same contains-true test as above),
     * each key under BelriVel.PvPRegions.Item describes one item, and the player gets only those
     * whose Permission they hold.
     */
    @EventHandler
    public void giveItems(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        if (plugin.getConfig().getString("BelriVel.PvPRegions.enable").contains("true")) {

            for (String region : plugin.getConfig()
                    .getConfigurationSection("BelriVel.PvPRegions.Item")
                    .getKeys(false)) {
            
                String getPermission = plugin.getConfig()
                        .getString("BelriVel.PvPRegions.Item." + region + ".Permission");

                if (p.hasPermission(getPermission)) {
              
                    // ID must exactly match a Material constant name, because Material.valueOf
                    // throws on anything else.
                    pvpitem = new ItemStack(
                            Material.valueOf(plugin.getConfig()
                                    .getString("BelriVel.PvPRegions.Item."
                                            + region+ ".ID")),
                            1);

                    meta = pvpitem.getItemMeta();

                    // The name reflects the current PvP state: the PvPDisabled text when the
                    // player is not in PvP, the PvPEnabled text otherwise.
                    if (!pie.isPvP(p)) {
                        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                                plugin.getConfig().getString("BelriVel.PvPRegions.Item."
                                        + region + ".PvPDisabled")));
                    } else {
                        meta.setDisplayName(
                                ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(
                                        "BelriVel.PvPRegions.Item." + region + ".PvPEnabled")));
                    }

                    // LORE and Enchantments are each optional.
                    if (plugin.getConfig()
                            .getConfigurationSection(
                                    "BelriVel.PvPRegions.Item."
                                            + region)
                            .contains("LORE")) {

                        List<String> lore = new ArrayList<String>();
                        for (String LORE : plugin.getConfig()
                                .getStringList(
                                        "BelriVel.PvPRegions.Item." + region+ ".LORE")) { 

                            // Lore lines are coloured by a plain & to § replacement rather than
                            // translateAlternateColorCodes.
                            lore.add(LORE.replace("&", "§"));

                        }
                        meta.setLore(lore);
                    }

                    // Hides the attribute lines in the item's tooltip.
                    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

                    if (plugin.getConfig()
                            .getConfigurationSection("BelriVel.PvPRegions.Item."
                                    + region)
                            .contains("Enchantments")) {

                        // Each child key under Enchantments is one entry: ID is looked up by
                        // Bukkit enchantment name, and LEVEL is the level. The true argument lets
                        // the level go past the normal maximum.
                        for (String ench : plugin.getConfig()
                                .getConfigurationSection("BelriVel.PvPRegions.Item."
                                        + region + ".Enchantments")
                                .getKeys(false)) {
                            meta.addEnchant(
                                    Enchantment.getByName(plugin.getConfig()
                                            .getString("BelriVel.PvPRegions.Item." + region
                                                    + ".Enchantments." + ench + ".ID")),
                                    plugin.getConfig()
                                            .getInt("BelriVel.PvPRegions.Item." + region
                                                    + ".Enchantments." + ench + ".LEVEL"), true);
                        }
                    }

                    pvpitem.setItemMeta(meta);

                    // Slot is 1-based in config, so Slot 1 goes to inventory index 0 and Slot 9 to
                    // index 8. Regions that share a Slot overwrite each other, and the last key
                    // iterated wins.
                    p.getInventory().setItem(
                            plugin.getConfig().getInt(
                                    "BelriVel.PvPRegions.Item." + region + ".Slot") - 1,
                            pvpitem);
                }           

            }

        }

        // Called on every join after any PvP items are placed, whether or not PvP regions are
        // enabled.
        Players players = new Players(plugin);
        players.defaultInventory(p);
    }
}
