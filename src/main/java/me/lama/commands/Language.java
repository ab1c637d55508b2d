/*
 * Handles the language command: a player with mlg.lang permission picks english or german, which
 * sets the shared Main.lang and persists it through Main.reload(); other input gets a usage hint.
 */
package me.lama.commands;

import me.lama.mlg.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Language implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders get no reply, and returning true always marks the command as handled.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("mlg.lang")) {
				if(args.length == 1 ) {
					if(args[0].equalsIgnoreCase("english")) {
						Main.lang = "english";
						// The message is looked up after lang changes, so the confirmation already
						// appears in the chosen language.
						p.sendMessage(Main.prefix + Main.getMessage("langchanged"));
						Main.getInstance().reload();
					} else if(args[0].equalsIgnoreCase("german")) {
						Main.lang = "german"; 
						p.sendMessage(Main.prefix + Main.getMessage("langchanged"));
						Main.getInstance().reload();
					} else {
						p.sendMessage(Main.prefix + "§c/language [english/german]");
					}
				} else {
					p.sendMessage(Main.prefix + "§c/language [english/german]");
				}
			} else {
				p.sendMessage(Main.getMessage("noperms"));
			}
		}
		return true;
	}

}
