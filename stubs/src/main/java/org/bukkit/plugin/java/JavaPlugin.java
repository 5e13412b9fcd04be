// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private Map<String, Command> commands = new HashMap<>();
	private Server server;
	private File dataFolder, configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder, Map<String, Map<String, Object>> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
		commands.forEach((name, values) -> this.commands.put(name, new Command((String) values.get("usage"))));
	}

	public abstract void onEnable();

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		// Returns the global logger, where Bukkit gives each plugin its own.
		return Logger.getGlobal();
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : null) {
			// A malformed file throws here, where Bukkit logs the error and keeps an empty
			// configuration.
			config = new FileConfiguration(in == null ? null : new Yaml().load(in), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			dataFolder.mkdirs();
			if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
