/*
 * Passes the player and the single argument to Lobby.set, and answers any other argument count
 * with a usage message; a sender that is not a player gets no reply.
 */
package me.lama.commands;

import me.lama.mlg.Lobby;
import me.lama.mlg.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /setspawn <name>; only players are served.
 */
public class SetSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 1) {
				Lobby.set(p, args[0]);
			} else {
				p.sendMessage(Main.prefix + "§c/setspawn [name]");
			}
		}
		// Returns true on every path, so Bukkit never adds its own usage message from plugin.yml.
		return true;
	}

}
