/*
 * Handles /particles for players who have belrivel.particlesonjoin. An argument matching an entry
 * of BelriVel.ParticlesList, ignoring case, is stored as the player's ParticleType in players.yml,
 * which is then saved. The argument "list" prints the configured message lines; any other
 * argument, or none, sends the error message. Console senders get a refusal. Messages are read
 * again from messages.yml on each call.
 */
package me.BelriVel;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticlesCommand implements CommandExecutor {

	private final Main plugin;

	public ParticlesCommand(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		List<String> particleslistmessage = this.plugin.getMessages()
				.getStringList("BelriVel.Messages.ParticlesList");
		List<String> particleslist = this.plugin.getConfig()
				.getStringList("BelriVel.ParticlesList");
		String particleserrorcommand = this.plugin.getMessages()
				.getString("BelriVel.Messages.ParticlesError");

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("belrivel.particlesonjoin")) {
				if (args.length > 0) {
					// Particle names are checked before "list", so a configured particle named
					// list would be stored instead of listing.
					for (int i1 = 0; i1 < particleslist.size(); i1++) {
						if (args[0].equalsIgnoreCase(particleslist.get(i1))) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									this.plugin.getMessages().getString("BelriVel.Messages.ParticleChanged")));
							plugin.getPlayers().createSection(
									"BelriVel.Players." + player.getName() + ".ParticleType");
							// Stores args[0] as typed, under the player's name. Typing "FLAME" for
							// a config entry "flame" stores "FLAME". set replaces the section just
							// created with the string value.
							plugin.getPlayers().set(
									"BelriVel.Players." + player.getName() + ".ParticleType",
									args[0]);
							// saveYML writes every loaded file, not only players.yml.
							plugin.saveYML();
							return true;
						}
					}
					if (args[0].equalsIgnoreCase("list")) {
						for (int i = 0; i < particleslistmessage.size(); i++) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', particleslistmessage.get(i)));
						}
						// Returning false makes Bukkit also send the command's usage text from
						// plugin.yml, if it has one.
						return false;
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor
								.translateAlternateColorCodes('&', particleserrorcommand)));
						return false;
					}
				} else
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', particleserrorcommand));

			} else {
				player.sendMessage(this.plugin.getMessages()
						.getString("BelriVel.Messages.NoCommandPermission"));
			}

		} else {
			Bukkit.getConsoleSender()
					.sendMessage(ChatColor.RED + "Only players can execute this command!");
		}

		return false;
	}
}
