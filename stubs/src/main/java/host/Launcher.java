/*
 * Stand-in host launcher: it does the host's part, as FML in a Minecraft 1.7.10 client with its
 * integrated server would, then runs one action a line from standard input and prints what the
 * game would show.
 */
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Launcher {
	private static final Pattern WORD = Pattern.compile("[^\\s\"]*\"[^\"]*\"|\\S+");

	public final File runDir;
	public final Minecraft mc = new Minecraft(854, 480);
	public final World clientWorld = new World(true);
	public MinecraftServer server;
	public Object mod;

	/** A new game in this process: the registries start empty. */
	public Launcher(File runDir) {
		this.runDir = runDir;
		FMLCommonHandler.side = Side.CLIENT;
		MinecraftForge.EVENT_BUS.clear();
		GameRegistry.items.clear();
		GameRegistry.blocks.clear();
		TileEntity.getMappings().clear();
		// Clearing also removes the vanilla enchantments, so listings and offers show only what
		// the mod adds, whereas in Minecraft the vanilla ones always occupy their ids.
		Arrays.fill(Enchantment.field_77331_b, null);
	}

	/** Arguments: the mod class (RINMAIN by default) and the run folder ("run"). */
	public static void main(String[] args) throws Exception {
		Launcher launcher = new Launcher(new File(args.length > 1 ? args[1] : "run"));
		launcher.load(args.length > 0 ? args[0] : "de.garvador.korinrpg.RINMAIN");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
				System.out.println("> " + line.trim());
				try {
					launcher.action(line.trim());
				} catch (Exception e) {
					System.out.println("error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
				}
			}
		}
		launcher.stop();
	}

	/**
	 * Loads the mod as FML does: makes the mod object, injects its client proxies, calls its event
	 * handlers with pre-init (the suggested config file lies in the run folder), init and
	 * post-init, loads the icons, starts the server, and prints what the mod registered.
	 */
	public void load(String className) throws Exception {
		Class<?> modClass = Class.forName(className);
		Mod info = modClass.getAnnotation(Mod.class);
		mod = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			if (field.isAnnotationPresent(SidedProxy.class)) {
				field.set(mod, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			}
		}
		File config = new File(runDir, "config/" + info.modid() + ".cfg");
		stateEvent(new FMLPreInitializationEvent(config));
		stateEvent(new FMLInitializationEvent());
		stateEvent(new FMLPostInitializationEvent());
		TextureMap blockIcons = new TextureMap(0), itemIcons = new TextureMap(1);
		for (Block block : GameRegistry.blocks.values()) {
			block.func_149651_a(blockIcons);
		}
		for (Item item : GameRegistry.items.values()) {
			item.func_94581_a(itemIcons);
		}
		// The integrated server starts right after loading here, whereas in Minecraft it starts
		// only when a world is opened.
		server = new MinecraftServer();
		stateEvent(new FMLServerStartingEvent(server));

		System.out.println("mod " + info.modid() + " " + info.version() + " (" + className + ")");
		System.out.println("config: " + config.getPath());
		System.out.println("items: " + GameRegistry.items.keySet());
		System.out.println("blocks: " + GameRegistry.blocks.keySet());
		System.out.println("tiles: " + TileEntity.getMappings().values());
		List<String> enchantments = new ArrayList<String>();
		for (Enchantment enchantment : Enchantment.field_77331_b) {
			if (enchantment != null) {
				enchantments.add(enchantment.field_77352_x + " " + enchantment.func_77320_a() + " (" + enchantment.type + ", weight " + enchantment.weight + ")");
			}
		}
		System.out.println("enchantments: " + enchantments);
		List<String> handlers = new ArrayList<String>(), overlays = new ArrayList<String>();
		for (Object handler : MinecraftForge.EVENT_BUS.getHandlers()) {
			handlers.add(handler.getClass().getSimpleName());
			for (Method method : handler.getClass().getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && RenderGameOverlayEvent.class.isAssignableFrom(method.getParameterTypes()[0])
						&& !overlays.contains(handler.getClass().getSimpleName())) {
					overlays.add(handler.getClass().getSimpleName());
				}
			}
		}
		System.out.println("event handlers: " + handlers);
		for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
			System.out.println("packets on channel " + channel.name + ": " + channel.getMessageTypes());
		}
		System.out.println("overlay (client): " + overlays);
		System.out.println("commands: " + new LinkedHashSet<Object>(server.commands.values()).size() + " " + server.commands.keySet());
	}

	private void stateEvent(Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.invoke(mod, event);
			}
		}
	}

	/** Runs one action; a line that starts with "/" is a command typed by the console. */
	public void action(String line) throws Exception {
		List<String> words = new ArrayList<String>();
		for (Matcher m = WORD.matcher(line); m.find();) {
			words.add(m.group().replace("\"", ""));
		}
		String[] w = words.toArray(new String[0]);
		if (line.startsWith("/")) {
			server.executeCommand(server, line);
		} else if (w[0].equals("join")) {
			join(w[1], w.length > 4 ? Double.parseDouble(w[2]) : 0, w.length > 4 ? Double.parseDouble(w[3]) : 64, w.length > 4 ? Double.parseDouble(w[4]) : 0);
		} else if (w[0].equals("leave")) {
			EntityPlayerMP player = player(w[1]);
			save(player);
			server.world.entities.remove(player);
			if (local(w[1]) != null) {
				clientWorld.entities.remove(mc.field_71439_g);
				mc.field_71439_g = null;
			}
			System.out.println(w[1] + " left the game, data saved");
		} else if (w[0].equals("op")) {
			server.ops.add(w[1]);
		} else if (w[0].equals("as")) {
			server.executeCommand(player(w[1]), line.substring(line.indexOf('/')));
		} else if (w[0].equals("give")) {
			Item item = GameRegistry.items.get(w[2]);
			if (item == null) {
				throw new IllegalArgumentException("no item " + w[2]);
			}
			int count = w.length > 3 ? Integer.parseInt(w[3]) : 1;
			player(w[1]).field_71071_by.held = new ItemStack(item, count);
			if (local(w[1]) != null) {
				local(w[1]).field_71071_by.held = new ItemStack(item, count);
			}
		} else if (w[0].equals("use")) {
			EntityPlayerMP player = player(w[1]);
			if (player.field_71071_by.held == null) {
				throw new IllegalArgumentException(w[1] + " holds nothing");
			}
			String item = player.field_71071_by.held.item.func_77658_a();
			EntityPlayer client = local(w[1]);
			if (client != null && client.field_71071_by.held != null) {
				client.field_71071_by.held = use(client, clientWorld);
			}
			player.field_71071_by.held = use(player, server.world);
			System.out.println(w[1] + " used " + item + ", left on the server: " + size(player) + (client == null ? "" : ", on the client: " + size(client)));
		} else if (w[0].equals("hurt")) {
			player(w[1]).func_70097_a(DamageSource.field_76377_j, Float.parseFloat(w[2]));
		} else if (w[0].equals("armour") || w[0].equals("creative")) {
			for (EntityPlayer player : Arrays.asList(player(w[1]), local(w[1]))) {
				if (player != null && w[0].equals("armour")) {
					player.field_71071_by.armourPoints = Integer.parseInt(w[2]);
				} else if (player != null) {
					player.field_71075_bZ.field_75098_d = Boolean.parseBoolean(w[2]);
				}
			}
		} else if (w[0].equals("tick")) {
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				server.world.tick();
				clientWorld.tick();
			}
		} else if (w[0].equals("respawn")) {
			respawn(w[1]);
		} else if (w[0].equals("status")) {
			EntityPlayerMP player = player(w[1]);
			System.out.println(w[1] + " on the server: health " + player.func_110143_aJ() + "/" + player.func_110138_aP() + ", armour points "
					+ player.field_71071_by.func_70430_l() + ", " + properties(player));
			System.out.println(w[1] + " on the client: " + (local(w[1]) == null ? "not on this machine" : properties(local(w[1]))));
		} else if (w[0].equals("render")) {
			render(w);
		} else if (w[0].equals("place")) {
			place(w);
		} else if (w[0].equals("call")) {
			call(w);
		} else if (w[0].equals("enchant")) {
			Map<String, Integer> offers = offers(EnumEnchantmentType.valueOf(w[1]), Integer.parseInt(w[2]));
			System.out.println("enchanting table offers for " + w[1] + " at " + w[2] + ": " + (offers.isEmpty() ? "nothing" : offers));
		} else {
			System.out.println("unknown action " + w[0]
					+ "; actions: join leave op as give use hurt armour creative tick respawn status render place call enchant, /command");
		}
	}

	/** The player on the server, by name. */
	public EntityPlayerMP player(String name) {
		EntityPlayer player = server.world.func_72924_a(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return (EntityPlayerMP) player;
	}

	/** The client's own player when it is this one, else null. */
	public EntityPlayer local(String name) {
		return mc.field_71439_g != null && mc.field_71439_g.name.equals(name) ? mc.field_71439_g : null;
	}

	/**
	 * A player joins the server, with its saved data if it has any; the first player online plays
	 * on this machine's client.
	 */
	private void join(String name, double x, double y, double z) throws IOException {
		EntityPlayerMP player = new EntityPlayerMP(server.world, name);
		player.field_70165_t = x;
		player.field_70163_u = y;
		player.field_70161_v = z;
		File data = playerData(name);
		if (data.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(data))) {
				player.readFromNBT(NBTTagCompound.read(in));
			}
		}
		server.world.spawnEntity(player);
		if (mc.field_71439_g == null) {
			mc.field_71439_g = new EntityPlayer(clientWorld, name);
			mc.field_71439_g.field_70165_t = player.field_70165_t;
			mc.field_71439_g.field_70163_u = player.field_70163_u;
			mc.field_71439_g.field_70161_v = player.field_70161_v;
			clientWorld.spawnEntity(mc.field_71439_g);
		}
		System.out.println(name + " joined the game" + (data.exists() ? " with its saved data" : "") + (local(name) != null ? ", playing on this client" : ""));
	}

	private File playerData(String name) {
		return new File(runDir, "world/playerdata/" + name + ".dat");
	}

	private void save(EntityPlayerMP player) throws IOException {
		File data = playerData(player.name);
		data.getParentFile().mkdirs();
		NBTTagCompound compound = new NBTTagCompound();
		player.writeToNBT(compound);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(data))) {
			compound.write(out);
		}
	}

	/** The server saves every player when it stops. */
	public void stop() throws IOException {
		for (Entity entity : server.world.entities) {
			save((EntityPlayerMP) entity);
		}
		System.out.println("server stopped, players saved");
	}

	private static ItemStack use(EntityPlayer player, World world) {
		ItemStack stack = player.field_71071_by.held;
		stack = stack.item.func_77659_a(stack, world, player);
		return stack == null || stack.field_77994_a <= 0 ? null : stack;
	}

	private static int size(EntityPlayer player) {
		return player.field_71071_by.held == null ? 0 : player.field_71071_by.held.field_77994_a;
	}

	/** A new player replaces the old one on the server and, for the local player, on the client. */
	private void respawn(String name) {
		EntityPlayerMP old = player(name);
		if (local(name) != null) {
			clientWorld.entities.remove(mc.field_71439_g);
			mc.field_71439_g = new EntityPlayer(clientWorld, name);
			mc.field_71439_g.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
			clientWorld.spawnEntity(mc.field_71439_g);
		}
		EntityPlayerMP player = new EntityPlayerMP(server.world, name);
		player.field_70163_u = 64;
		player.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
		// Here a death is judged by the old player's health being zero or less, whereas Minecraft
		// marks a clone as a death unless the player is returning from the End.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, old.func_110143_aJ() <= 0));
		server.world.entities.remove(old);
		server.world.spawnEntity(player);
		System.out.println(name + " respawned, health " + player.func_110143_aJ() + "/" + player.func_110138_aP());
	}

	private static String properties(Entity entity) {
		NBTTagCompound compound = new NBTTagCompound();
		for (IExtendedEntityProperties properties : entity.getAllExtendedProperties().values()) {
			properties.saveNBTData(compound);
		}
		return compound.toString();
	}

	/**
	 * Draws the overlay on the client at the window size given (854x480 at first): each element's
	 * Pre event, then the Chat event; prints the canceled elements and each rectangle drawn.
	 */
	private void render(String[] w) {
		if (w.length > 2) {
			mc.field_71443_c = Integer.parseInt(w[1]);
			mc.field_71440_d = Integer.parseInt(w[2]);
		}
		if (mc.field_71439_g == null) {
			throw new IllegalStateException("no player on this client");
		}
		Tessellator.field_78398_a.drawn.clear();
		List<RenderGameOverlayEvent.ElementType> canceled = new ArrayList<RenderGameOverlayEvent.ElementType>();
		// Only Pre events are posted here, one per element type, and none is skipped for game
		// state, whereas Forge's in-game GUI also posts a Post event after each element it draws
		// and omits elements that are not shown.
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
			RenderGameOverlayEvent.Pre event = type == RenderGameOverlayEvent.ElementType.CHAT ? new RenderGameOverlayEvent.Chat() : new RenderGameOverlayEvent.Pre(type);
			if (MinecraftForge.EVENT_BUS.post(event)) {
				canceled.add(type);
			}
		}
		System.out.println("canceled elements: " + canceled);
		for (String rectangle : Tessellator.field_78398_a.drawn) {
			System.out.println("drawn " + rectangle);
		}
		System.out.println(Tessellator.field_78398_a.drawn.size() + " rectangles drawn");
	}

	/** place BLOCK X Y Z [META] [KEY=VALUE ...]: the values are written into the new tile's NBT. */
	private void place(String[] w) {
		Block block = w[1].equals("wool") ? Blocks.field_150325_L : GameRegistry.blocks.get(w[1]);
		if (block == null) {
			throw new IllegalArgumentException("no block " + w[1]);
		}
		int meta = 0;
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (int i = 5; i < w.length; i++) {
			if (w[i].contains("=")) {
				values.put(w[i].substring(0, w[i].indexOf('=')), w[i].substring(w[i].indexOf('=') + 1));
			} else {
				meta = Integer.parseInt(w[i]);
			}
		}
		TileEntity tile = server.world.setBlock(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), block, meta);
		String shown = "";
		if (tile != null) {
			NBTTagCompound nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);
			for (Map.Entry<String, String> value : values.entrySet()) {
				nbt.func_74778_a(value.getKey(), value.getValue());
			}
			tile.func_145839_a(nbt);
			nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);
			shown = ", tile " + nbt;
		}
		System.out.println("placed " + w[1] + " at " + w[2] + " " + w[3] + " " + w[4] + " meta " + meta + shown);
	}

	/** call X Y Z METHOD [ARGS]: a public method of the tile there, with int or text arguments. */
	private void call(String[] w) throws Exception {
		TileEntity tile = server.world.func_147438_o(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
		if (tile == null) {
			throw new IllegalArgumentException("no tile at " + w[1] + " " + w[2] + " " + w[3]);
		}
		for (Method method : tile.getClass().getMethods()) {
			if (method.getName().equals(w[4]) && method.getParameterTypes().length == w.length - 5) {
				Object[] args = new Object[w.length - 5];
				for (int i = 0; i < args.length; i++) {
					args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(w[i + 5]) : w[i + 5];
				}
				Object result = method.invoke(tile, args);
				System.out.println("called " + w[4] + (method.getReturnType() == void.class ? "" : ": " + result));
				return;
			}
		}
		throw new IllegalArgumentException("no public method " + w[4] + " with " + (w.length - 5) + " arguments");
	}

	/**
	 * What the enchanting table offers for an item kind at an enchantability: each enchantment of
	 * that kind, at its highest level whose range holds the enchantability.
	 */
	public Map<String, Integer> offers(EnumEnchantmentType kind, int enchantability) {
		Map<String, Integer> offers = new LinkedHashMap<String, Integer>();
		for (Enchantment enchantment : Enchantment.field_77331_b) {
			// Here an enchantment counts only when its type equals the kind, whereas Minecraft
			// asks the type whether it can enchant the item, so a type such as all matches every
			// item there.
			if (enchantment == null || enchantment.type != kind) {
				continue;
			}
			for (int level = enchantment.func_77319_d(); level <= enchantment.func_77325_b(); level++) {
				if (enchantability >= enchantment.func_77321_a(level) && enchantability <= enchantment.func_77317_b(level)) {
					offers.put(enchantment.func_77320_a(), level);
				}
			}
		}
		return offers;
	}
}
