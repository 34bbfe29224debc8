/*
 * Server command "resethearts" that clears every heart pool of one named player through
 * RINPlayer.resetData. The command name and the only alias are both "resethearts", and a sender
 * must pass the level 2 check in func_71519_b.
 */
package de.garvador.korinrpg;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class CommandReset implements ICommand {
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String func_71517_b() {
		return "resethearts";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "Reset the Data from a player";
	}

	@Override
	public List func_71514_a() {
		List<String> commandAliases = new ArrayList<String>();
		commandAliases.add("resethearts");
		return commandAliases;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) { 
		// Only the first argument is read, as a player name. With no argument, or a lookup that
		// yields null, the sender gets the usage message instead.
		EntityPlayer player = args.length > 0 ? sender.func_130014_f_().func_72924_a(args[0]) : null;
		if (player != null) RINPlayer.get(player).resetData();
		else sender.func_145747_a(new ChatComponentText("Format Error: /resethearts playername"));
	}

	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return sender.func_70003_b(2, this.func_71517_b());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}

}
