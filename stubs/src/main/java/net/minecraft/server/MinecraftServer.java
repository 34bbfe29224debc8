/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.server;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** The integrated server: its world, its operators and its commands; as a sender, the console. */
public class MinecraftServer implements ICommandSender {
	private static MinecraftServer instance;

	public final World world = new World(false);
	public final Set<String> ops = new HashSet<String>();
	public final Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();

	public MinecraftServer() {
		instance = this;
	}

	public static MinecraftServer func_71276_C() {
		return instance;
	}

	/** Registers a command under its name, and under each alias that no other command holds. */
	public void registerCommand(ICommand command) {
		commands.put(command.func_71517_b(), command);
		if (command.func_71514_a() != null) {
			for (Object alias : command.func_71514_a()) {
				if (!commands.containsKey(alias)) {
					commands.put((String) alias, command);
				}
			}
		}
	}

	/** Runs "/name args..." for the sender, as the game's command handler does. */
	public void executeCommand(ICommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new ChatComponentText("Unknown command. Try /help for a list of commands"));
		} else if (!command.func_71519_b(sender)) {
			sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
		} else {
			command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public World func_130014_f_() {
		return world;
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println("[Server] " + message.func_150260_c());
	}

	public boolean func_70003_b(int permissionLevel, String command) {
		return true;
	}
}
