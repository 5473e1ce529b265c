package tta.bukkit.modbot;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Bukkit.main(lines);
		return ChatColor.stripColor(bytes.toString("UTF-8"));
	}

	@Test
	public void consoleDisablesModBot() throws Exception {
		assertEquals("ModBot has been disabled\n", run("modbot disable"));
	}
}
