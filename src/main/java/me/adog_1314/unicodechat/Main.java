/*
 * A Bukkit plugin that rewrites chat text, swapping short typed codes such as <3 or !star for
 * Unicode symbols before the message is broadcast. onEnable registers the class as its own
 * listener, and onChat then handles each chat event by applying a fixed series of replacements to
 * the event's message. A message containing !info is not broadcast: the sender is privately shown
 * the list of codes instead.
 */
package me.adog_1314.unicodechat;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onEnable() {
		// Registering this instance as a listener is what routes chat events to onChat; without it
		// no replacement ever runs.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getLogger().info("Unicode Chat has been enabled");
	}

	public void onDisable() {
		Bukkit.getServer().getLogger().info("Unicode Chat has been disabled");
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// m is read once and never updated, so every contains test below checks the original text,
		// while each replaceAll reads the current message, so the replacements build on one
		// another in order.
		String m = e.getMessage();

		if (m.contains("<3")) {
			String mm = e.getMessage();
			// replaceAll takes a regex, but none of these codes holds a regex metacharacter, so
			// each matches literally.
			String nm = mm.replaceAll("<3", "❤");
			e.setMessage(nm);
		}
		// Order matters: ":<3" first becomes ":❤", so this check on the original m passes but
		// finds no ":<" left to replace.
		if (m.contains(":>")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll(":>", "☺");
			e.setMessage(nm);
        }
        if (m.contains(":<")) {
            String mm = e.getMessage();
            String nm = mm.replaceAll(":<", "☹");
            e.setMessage(nm);
        }
		if (m.contains("!block")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!block", "█");
			e.setMessage(nm);
        }
		// Codes match as prefixes, so "!12" becomes "①2", and the later "!2" check passes on m but
		// replaces nothing.
		if (m.contains("!1")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!1", "①");
			e.setMessage(nm);
		}
		if (m.contains("!2")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!2", "②");
			e.setMessage(nm);
		}
		if (m.contains("!3")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!3", "③");
			e.setMessage(nm);
		}
		if (m.contains("!4")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!4", "④");
			e.setMessage(nm);
		}
		if (m.contains("!5")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!5", "⑤");
			e.setMessage(nm);
		}
		if (m.contains("!6")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!6", "⑥");
			e.setMessage(nm);
		}
		if (m.contains("!7")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!7", "⑦");
			e.setMessage(nm);
		}
		if (m.contains("!8")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!8", "⑧");
			e.setMessage(nm);
		}
		if (m.contains("!9")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!9", "⑨");
			e.setMessage(nm);
		}
		if (m.contains("!good")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!good", "✔");
			e.setMessage(nm);
		}
		if (m.contains("!bad")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!bad", "✖");
			e.setMessage(nm);
		}
		if (m.contains("!star")) {
			String mm = e.getMessage();
			String nm = mm.replaceAll("!star", "✸");
			e.setMessage(nm);
		}

		// show the list of codes to the sender only and keep the message out of chat
		if (m.contains("!info")) {
            // A § followed by a character is a Minecraft formatting code, for example §a for green
            // and §l for bold.
            e.getPlayer().sendMessage("§2§l-------replacement codes------------");
			e.getPlayer().sendMessage("§a§l<3 = ❤");
			e.getPlayer().sendMessage("§a§l:> = ☺");
            e.getPlayer().sendMessage("§a§l:< = ☹");
			e.getPlayer().sendMessage("§a§l!block = █");
			e.getPlayer().sendMessage("§a§l!1 = ①");
			e.getPlayer().sendMessage("§a§l!2 = ②");
			e.getPlayer().sendMessage("§a§l!3 = ③");
			e.getPlayer().sendMessage("§a§l!4 = ④");
			e.getPlayer().sendMessage("§a§l!5 = ⑤");
			e.getPlayer().sendMessage("§a§l!6 = ⑥");
			e.getPlayer().sendMessage("§a§l!7 = ⑦");
			e.getPlayer().sendMessage("§a§l!8 = ⑧");
			e.getPlayer().sendMessage("§a§l!9 = ⑨");
			e.getPlayer().sendMessage("§a§l!good = ✔");
			e.getPlayer().sendMessage("§a§l!bad = ✖");
			e.getPlayer().sendMessage("§a§l!star = ✸");
			e.getPlayer().sendMessage("§a§l");
            e.getPlayer().sendMessage("§6§lGet plugin at §2http://plugins.example/unicodechat/");
            e.getPlayer().sendMessage("§2§lThis plugin has been made by §6§l§nplugin_dev§2§l with help from §6§l§nhelper_dev");
            e.getPlayer().sendMessage("§6§lAnd check out are new kitpvp plugin §2http://plugins.example/kitpvp/");
			// The test runs on the original m, so !info anywhere in a message cancels it, and the
			// replacements made above are dropped with it.
			e.setCancelled(true);
		}
	}

}
