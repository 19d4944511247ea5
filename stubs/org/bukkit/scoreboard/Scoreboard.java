// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Name and criteria are ignored, so a repeated name adds another objective; Bukkit throws
	 * instead.
	 */
	public Objective registerNewObjective(String name, String criteria){
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar as a client draws it: the title, then the entries, highest score first. */
	public String sidebar(){
		StringBuilder shown = new StringBuilder();
		for(Objective objective : objectives){
			if(objective.slot == DisplaySlot.SIDEBAR){
				shown.append(objective.displayName).append('\n');
				objective.scores.values().stream()
					.sorted(Comparator.comparingInt((Score s) -> -s.score).thenComparing(s -> s.entry))
					.forEach(s -> shown.append(s.entry).append(' ').append(s.score).append('\n'));
			}
		}
		return shown.toString();
	}
}
