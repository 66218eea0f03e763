// Stand-in for the Bukkit API and for a Minecraft server: loads the plug-in through plugin.yml and delivers each line of standard input as chat.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Logger logger = Logger.getLogger("Minecraft");

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return logger;
	}

	// args: the player's name
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		Player player = new Player(args.length > 0 ? args[0] : "Steve", out);
		// plugin.yml's plain "key: value" lines read as properties
		Properties yml = new Properties();
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			yml.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main").trim()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(player, line);
			server.getPluginManager().callEvent(e);
			if (!e.isCancelled()) {
				out.println("<" + player.getName() + "> " + e.getMessage());
			}
		}
		plugin.onDisable();
	}
}
