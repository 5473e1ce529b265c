// Stand-in for the Bukkit API: a command typed at the server.
package org.bukkit.command;

public interface Command {
	String getName();
}
