// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {
	public int level;
	private Scoreboard scoreboard;

	public Player(String name){
		super(name);
	}

	public int getLevel(){
		return level;
	}

	public Scoreboard getScoreboard(){
		// Null until set in this stub, whereas in Bukkit a player starts on the server's main
		// scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}
}
