/*
 * Drives the plugin through the stub server's main with console commands and "name: text" chat
 * lines, and compares its color-stripped console output.
 */
package tta.bukkit.modbot;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(lines);
		return ChatColor.stripColor(out.toString("UTF-8"));
	}

	@Test
	public void consoleDisables() throws Exception {
		assertEquals("ModBot has been disabled\n", run("modbot disable", "Steve: HEY"));
	}

	@Test
	public void thirdCapsMessageKicks() throws Exception {
		// HEY and WHY are all caps and warn; ok warns nothing; NO, the third caps line, kicks.
		assertEquals("[Steve] You have 1 warning!\n[Steve] You have 2 warning(s)!\nSteve was kicked: Please do not overuse caps!\n",
				run("Steve: HEY", "Steve: ok", "Steve: WHY", "Steve: NO"));
	}
}
