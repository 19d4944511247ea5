// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	private final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	public boolean hasPermission(String permission){
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message){
		// Messages are printed to standard output after the recipient's name instead of reaching a
		// client.
		System.out.println("[to " + name + "] " + message);
	}
}
