// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public File dataFolder;
	public Map<String, Command> commands;
	private FileConfiguration config;

	public void onEnable(){
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}

	public void saveConfig(){
		dataFolder.mkdirs();
		try{
			getConfig().save(new File(dataFolder, "config.yml").getPath());
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public Command getCommand(String name){
		return commands.get(name);
	}
}
