// Stand-in for a Bukkit server: runs the plugin that plugin.yml names, each argument a line typed at it.
package org.bukkit;

import java.util.Arrays;
import java.util.Properties;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static void main(String[] lines) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = System.out::println;
		for (String line : lines) {
			if (!line.matches("\\w+: .*")) {
				String[] words = line.split(" ");
				plugin.onCommand(console, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
