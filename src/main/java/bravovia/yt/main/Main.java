/*
 * Loads the config, hands /exp to ExpToggle and starts a repeating task on the server thread. Each
 * run ranks online players by experience level into five slots. Based on ExpToggle.isEnabled, it
 * either sends every player a new sidebar with those five entries or gives them an empty
 * scoreboard. The "Check" config value sets the task interval, and CheckTime keeps it for
 * ExpToggle's messages.
 */
package bravovia.yt.main;

import bravovia.yt.commands.ExpToggle;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {
	File configFile;
	/**
	 * Static so the anonymous task can read the sidebar title on every run.
	 */
	static FileConfiguration config;
	/**
	 * Read once at enable, so later edits to "Check" change neither the interval nor this value
	 * until the next enable.
	 */
	public static int CheckTime;
	
	public void onEnable(){
  
    System.out.print("[Exp List] Has been activated!");
    configFile = new File(getDataFolder(), "config.yml");
    config = getConfig();
    // Copying defaults before saveConfig writes any keys missing from the file, so "Check" and
    // "Sidebar Name" have values.
    config.options().copyDefaults(true);
    saveConfig();
    CheckTime = config.getInt("Check");
    try {
   	config.save("config.yml");
    }
    catch(IOException e) {
      e.printStackTrace();
    }
    // getCommand returns null if "exp" is not declared in the plugin descriptor.
    this.getCommand("exp").setExecutor(new ExpToggle());
    System.out.print("[Exp List] [Debug] config Check = " + config.getInt("Check") + ". " + "SidebarName = "+ config.getString("Sidebar Name"));
    /*
     * Repeating sync task; the interval in seconds comes from "Check" in the config file
     */
	Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
		 
        // Runs first after 20 ticks and then every Check*20 ticks, so "Check" is in seconds.
        @Override
        public void run(){

        	 int level = 0;
			 // All counters start at 0 and each comparison is strict, so a player at level 0 is
			 // never placed and empty slots stay "Nobody".
			 int FiveInt = 0;
			 int FourInt = 0;
			 int rdInt = 0;
			 int ndInt = 0;
			 int stInt = 0;
			 
			 String st = "Nobody";
			 String nd = "Nobody";
			 String rd = "Nobody";
			 String four = "Nobody";
			 String Five = "Nobody";
			 
			        // Keep the five online players with the highest level
			        for (Player p : Bukkit.getOnlinePlayers()) {
			        	level = p.getLevel();
			        	
						// This works as an insertion into a sorted list of five: the player takes
						// the first slot whose level is lower, and every lower slot shifts down
						// one. For example, levels 5, 9, 7 give 9, 7, 5. A tie lands below the
						// player already ranked.
						if(level > stInt){
							
							FiveInt = FourInt;
							FourInt = rdInt;
							rdInt = ndInt;
							ndInt = stInt;
							stInt = p.getLevel();
							
							Five = four;
							four = rd;
							rd = nd;
							nd = st;
							st = p.getName();
							
							

						}
						else if(level > ndInt){
							
							FiveInt = FourInt;
							FourInt = rdInt;
							rdInt = ndInt;
							ndInt = p.getLevel();
						
							
							Five = four;
							four = rd;
							rd = nd;
							nd = p.getName();
							
						
							
						
							
						}
						else if(level > rdInt){
							FiveInt = FourInt;
							FourInt = rdInt;
							rdInt = p.getLevel();
							
						
							Five = four;
							four = rd;
							rd = p.getName();
							
						
							
						
							
						
							
						}
						else if(level > FourInt){
							
			        		
							FiveInt = FourInt;
							FourInt = p.getLevel();
							
						
							Five = four;
							four = p.getName();
						
							
						
							
						
							
						
							
						}
						else if(level > FiveInt){
							FiveInt = p.getLevel();
			        		Five = p.getName();
						}

			        }
        if(ExpToggle.isEnabled){
        	if(ExpToggle.debugEnabled){
        		 for (Player p : Bukkit.getOnlinePlayers()) {
        	        if(p.hasPermission("expcheck.use.admin") 
        			|| (p.isOp())
        			|| (p.hasPermission("expcheck.*"))) {
        	          p.sendMessage(ChatColor.RED +"[Debug] Loop isEnable is true, updating scoreboard...");
        		
        	        }
        	      }
         	}
           
            // A new board on each run means entries from the previous ranking do not linger.
            Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
    		
    		// The "dummy" criterion means the server never changes these scores; only the setScore
    		// calls below do.
    		Objective objective = board.registerNewObjective("TopEXP", "dummy");
    		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    		objective.setDisplayName(config.getString("Sidebar Name"));
    		
    		
    		objective.getScore(ChatColor.AQUA + "1st: " + st).setScore(stInt);
    		objective.getScore(ChatColor.AQUA + "2nd: " + nd).setScore(ndInt);
    		objective.getScore(ChatColor.AQUA + "3st: " + rd).setScore(rdInt);
    		objective.getScore(ChatColor.AQUA + "4th: " + four).setScore(FourInt);
    		objective.getScore(ChatColor.AQUA + "5th: " + Five).setScore(FiveInt);
    		
    		for (Player online : Bukkit.getOnlinePlayers()) {
    			online.setScoreboard(board);
    		    
    		}
    		}
            else if(ExpToggle.isEnabled == false){
            	for (Player p : Bukkit.getOnlinePlayers()) {
            		// A new empty board has no objective, which takes the sidebar off the player's
            		// screen.
            		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
            	}
        
            }

       }}, 20, config.getInt("Check")*20);
	}
}
