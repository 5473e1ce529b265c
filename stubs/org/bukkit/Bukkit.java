// Stand-in for a Bukkit server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Listener listener;

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Keeps only the latest listener; Bukkit registers all.
		Bukkit.listener = listener;
	}

	public static Bukkit getScheduler() {
		return new Bukkit();
	}

	/**
	 * Runs the task at once, unlike Bukkit, which runs it on the next server tick.
	 */
	public void runTask(JavaPlugin plugin, Runnable task) {
		task.run();
	}

	public static void main(String[] lines) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (String line : lines) {
			if (line.matches("\\w+: .*")) {
				String[] chat = line.split(": ", 2);
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new Player(chat[0]), chat[1]);
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(listener, event);
					}
				}
			} else {
				String[] words = line.split(" ");
				plugin.onCommand(System.out::println, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
