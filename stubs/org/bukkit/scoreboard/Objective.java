// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	DisplaySlot slot;
	String displayName;
	final Map<String, Score> scores = new LinkedHashMap<>();

	/**
	 * Another objective keeps the same slot here; Bukkit clears the slot from the old one.
	 */
	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public Score getScore(String entry){
		return scores.computeIfAbsent(entry, Score::new);
	}
}
