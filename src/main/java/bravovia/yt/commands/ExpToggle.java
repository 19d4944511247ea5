/*
 * Handles the /exp command, which switches the experience sidebar on or off and turns debug
 * messages on or off, all by writing two static flags. The scheduled task in Main reads these
 * flags on each run, so a change shows only at the next run. Senders without the admin node, the
 * wildcard node or operator status are refused. Debug notices go to every online player who passes
 * that same check.
 */
package bravovia.yt.commands;

import bravovia.yt.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpToggle implements CommandExecutor {

	/**
	 * Static, so the task in Main sees the value without holding an instance; true shows the
	 * sidebar and false clears it.
	 */
	public static boolean isEnabled = true;
	/**
	 * Also read by Main's task, which sends a status line to admins on each run while this is
	 * true.
	 */
	public static boolean debugEnabled = false;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
			
		// The sender passes with any one of the admin node, the wildcard node or operator status.
		if(!(sender.hasPermission("expcheck.use.admin") 
				|| (sender.hasPermission("expcheck.*"))
				|| (sender.isOp()))){
				if(debugEnabled){
					
				    for (Player p : Bukkit.getOnlinePlayers()) {
				        if(p.hasPermission("expcheck.use.admin") 
						|| (p.isOp())
						|| (p.hasPermission("expcheck.*"))) {
				          p.sendMessage(ChatColor.RED +"[Debug]" + sender.getName() + " has attempted to do a ExpList admin command but was denied access.");
				        }
				      }
					}
		  sender.sendMessage(ChatColor.RED +"[ExpList] You do not have the required permission!"); 
		  return true;
		 }
		// Echoes the first two arguments to admins; the length checks stop an index error when
		// fewer arguments were given.
		if(debugEnabled){
			
		    for (Player p : Bukkit.getOnlinePlayers()) {
		        if(p.hasPermission("expcheck.use.admin") 
				|| (p.isOp())
				|| (p.hasPermission("expcheck.*"))) {
		          p.sendMessage(ChatColor.RED +"[Debug]" + sender.getName() + " has used the command /exp and had the required permissions");
		          if(args.length > 0 && args[0].length() != 0){

		      		p.sendMessage(ChatColor.RED + "[Debug] Argument 0 has a value of " + args[0]);
		      	  }
		      	  if(args.length > 1 && args[1].length() != 0){

		      		p.sendMessage(ChatColor.RED + "[Debug] Argument 1 has a value of " + args[1]);
		      	  }
		        }
		      }
			}

		/*
		 * Without arguments, let Bukkit show the usage
		 */
		if(args.length == 0){   
			return false;
		}
		/*
		 * If the first argument is on
		 */


		if(args[0].equalsIgnoreCase("on")){
	
		  // The sidebar appears only when Main's task next runs, which is why the message quotes
		  // CheckTime.
		  isEnabled = true;
		  sender.sendMessage(ChatColor.YELLOW + "[ExpList] ExpList is activated! :) ");
		  sender.sendMessage(ChatColor.YELLOW +"[ExpList] It will be enabled in under " + Main.CheckTime);
	      
	      return true;
	      
	      
		}
		/*
		 * If the first argument is off
		 */

	      if(args[0].equalsIgnoreCase("off")){
	    	  
	    	  isEnabled = false;
	    	  
	    	  sender.sendMessage(ChatColor.RED + "[ExpList] ExpList is deactivated. :( ");
	    	  sender.sendMessage(ChatColor.RED +"[ExpList] ExpList will be deactivated in under " + Main.CheckTime);
	    	
	    	  return true;
	    	
	    	  
		  }
	      if(args[0].equalsIgnoreCase("debug")){
		    	  // Catches both a missing second argument and an empty one, for example "/exp
		    	  // debug".
		    	  if(args.length < 2 || args[1].length() == 0){
			    	  sender.sendMessage(ChatColor.RED + "[ExpList] Syntax error: Usage /exp debug <on/off/help>");	  

		    		  return true;
		    	  }
		    	  if(args[1].equalsIgnoreCase("on")){

		    		  debugEnabled= true;

		    		  sender.sendMessage(ChatColor.RED + "[Debug] ExpList debug has been enabled. You will now receive info on "
		  			+ "command executions, check times, and more");

		    		  return true;
		    	  }
		    		  
		    	  if(args[1].equalsIgnoreCase("off")){

		    		  debugEnabled = false;

		    		  sender.sendMessage(ChatColor.RED + "[Debug] ExpList debug has been disabled");

		    		  return true;
		    	
		    	  }
		    	  if(args[1].equalsIgnoreCase("help")){
		    		  sender.sendMessage(ChatColor.RED + "[ExpList] --------------- [Debug Help] ---------------");
		    		  sender.sendMessage(ChatColor.RED + "[ExpList] Debug will show loop events, commands");
		    		  sender.sendMessage(ChatColor.RED + "[ExpList] and other info that will help fix problems");
		    		  
		    		  return true;
		    	  
		    	  }
		    	  // An unknown word after debug ends the command silently, with no usage shown.
		    	  return true;
	
	      }
	      // Any other first word returns false, so Bukkit prints the usage text.
	      return false;
	} 
}
