// Stand-in for a Minecraft server, not one: it loads the plug-in of the plugin.yml on the
// classpath and reads console lines (README.md).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender("CONSOLE");

	/**
	 * Unlike Bukkit, where Server is an interface implemented by the server software, this class
	 * is built directly, and its constructor enables the plug-in that plugin.yml names.
	 */
	public Server() throws Exception {
		Bukkit.server = this;
		console.op = true;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.commands = commands;
		plugin.onEnable();
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public void line(String line){
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")){
			Player player = players.computeIfAbsent(words[1], Player::new);
			player.level = Integer.parseInt(words[2]);
			for(int i = 3; i < words.length; i++){
				player.op |= words[i].equals("op");
				player.permissions.add(words[i]);
			}
		}else if(words[0].equals("wait")){
			// Each second of wait is 20 scheduler ticks, the rate a Minecraft server runs at.
			for(int i = Integer.parseInt(words[1]) * 20; i > 0; i--){
				scheduler.tick();
			}
		}else if(words[0].equals("show")){
			Player player = players.get(words[1]);
			System.out.print(player.getScoreboard() == null ? "" : player.getScoreboard().sidebar());
		}else if(words.length > 1 && words[1].startsWith("/")){
			dispatch(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}else{
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args){
		Command command = commands.get(label);
		if(command == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}else{
			command.execute(sender, label, args);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			server.line(in.nextLine());
		}
	}
}
