/*
 * Warns players whose chat messages contain no lowercase letters and kicks them on the third
 * counted message. A console-only modbot command sets the shared enabled flag, and the chat
 * handler checks that flag first. Warning counts live in a map keyed by player name, which only
 * the chat handler reads and writes.
 */
package tta.bukkit.modbot;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	

	/**
	 * Set true on enable and by the enable subcommand, and false by the disable subcommand.
	 */
	boolean enabled;
	/**
	 * Holds warnings given since the last kick; a kick stores 0, so the next counted message
	 * brings it back to 1.
	 */
	HashMap<String,Integer> warnings = new HashMap<String,Integer>();
	
	@Override
	public void onEnable() {
		this.enabled = true;
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("modbot")) {
			String[] subcommands = {"enable","disable"};
			// Player senders get no effect, so only non-player senders such as the console can
			// toggle the flag.
			if (sender instanceof Player) {
				return true;
			} else {
				if (args.length == 0 || args[0] == null) {
					sender.sendMessage(ChatColor.RED + "Please choose a subcommand!");
					for (int i = 0; i<subcommands.length;i++) {
						sender.sendMessage(ChatColor.RED + subcommands[i]);
					}
					return true;
				} else {
					if ("enable".equals(args[0])) {
						this.enabled = true;
						sender.sendMessage(ChatColor.BLUE + "ModBot has been enabled");
					} else if ("disable".equals(args[0])) {
						this.enabled = false;
						sender.sendMessage(ChatColor.BLUE + "ModBot has been disabled");
					}
					// Unknown subcommands change nothing but still count as handled, so Bukkit
					// shows no usage text.
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns at the first lowercase letter.
	 */
	@EventHandler
	public synchronized void playerChat(AsyncPlayerChatEvent e) {
		if (this.enabled == true) {
			String s = e.getMessage();
			for (char c:s.toCharArray()) {
				// A lowercase letter means the message is not all caps
				if (Character.isLetter(c)) {
					if (Character.isLowerCase(c)) {
						return;
					}

				}
			}
			
				// Messages with no letters at all, such as "!!!", also reach this point and are
				// counted.
				boolean warned = warnings.containsKey(e.getPlayer().getName());
				if (!warned) {
					warnings.put(e.getPlayer().getName(), 1);
					e.getPlayer().sendMessage(ChatColor.RED + "You have 1 warning!");
				}
				if (warned)
				{
					int number = warnings.get(e.getPlayer().getName());
					// First message stores 1, second reads 1 and stores 2, third reads 2, resets
					// to 0 and kicks.
					if (number == 2) 
					{
						warnings.put(e.getPlayer().getName(), 0);
						// Chat events arrive off the main thread, so runTask schedules the kick
						// onto the server thread.
						Bukkit.getScheduler().runTask(this, () -> e.getPlayer().kickPlayer("Please do not overuse caps!"));
					}
					if (number < 2) {
							int newNumber = number + 1;
							e.getPlayer().sendMessage(ChatColor.RED + "You have " + newNumber +" warning(s)!");
							warnings.put(e.getPlayer().getName(), newNumber);
					}
				}
		}
		return;
	}
}
