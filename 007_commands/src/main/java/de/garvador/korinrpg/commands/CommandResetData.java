/*
 * Defines the chat command resethearts, which takes a player name as its first argument and calls
 * resetData on that player's RINPlayer data; with no argument or no matching player, it sends the
 * sender a format error instead.
 */
package de.garvador.korinrpg.commands;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class CommandResetData implements ICommand {


	@Override
	public int compareTo(Object o) {

		return 0;
	}

	@Override
	public String getCommandName() {

		return "resethearts";
	}

	@Override
	public String getCommandUsage(ICommandSender sender) {

		return "Reset the Data from a player";
	}

	@Override
	public List getCommandAliases() {
		List<String> commandAliases = new ArrayList<String>();
		commandAliases.add("resethearts");
		return commandAliases;
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args) {

		// With no arguments the lookup is skipped and player stays null, so the else branch
		// reports the error without reading args[0].
		EntityPlayer player = args.length > 0 ? sender.func_130014_f_().func_72924_a(args[0]) : null;

		if (player != null) {

			RINPlayer.get(player).resetData();
		} else {
			sender.func_145747_a(new ChatComponentText( "Format Error: /resethearts playername" ));
		}
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender) {
		// Passes level 2 and this command's name to the sender's check.
		return sender.func_70003_b(2, this.getCommandName());
	}

	@Override
	public List addTabCompletionOptions(ICommandSender sender, String[] args) {
		return null;
	}

	@Override
	public boolean isUsernameIndex(String[] args, int index) {

		// No argument position is treated as a username.
		return false;
	}

}
