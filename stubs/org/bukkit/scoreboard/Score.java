// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public class Score {
	final String entry;
	int score;

	Score(String entry){
		this.entry = entry;
	}

	public void setScore(int score){
		this.score = score;
	}
}
