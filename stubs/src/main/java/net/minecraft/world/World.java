/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.world;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

/** A world of blocks with metadata, tile entities and entities; the client's world is remote. */
public class World {
	public final boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Map<String, Integer> metadata = new HashMap<String, Integer>();
	private final Map<String, TileEntity> tiles = new HashMap<String, TileEntity>();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(key(x, y, z));
	}

	/** Places a block; a block with a tile entity gets a new one, which is returned. */
	public TileEntity setBlock(int x, int y, int z, Block block, int meta) {
		String key = key(x, y, z);
		tiles.remove(key);
		if (block == Blocks.field_150350_a) {
			blocks.remove(key);
			metadata.remove(key);
			return null;
		}
		blocks.put(key, block);
		metadata.put(key, meta);
		if (!(block instanceof ITileEntityProvider)) {
			return null;
		}
		TileEntity tile = ((ITileEntityProvider) block).func_149915_a(this, meta);
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tiles.put(key, tile);
		return tile;
	}

	public void spawnEntity(Entity entity) {
		entity.field_70170_p = this;
		entities.add(entity);
	}

	/** One game tick: each living entity updates, then each tile that asks for updates. */
	public void tick() {
		for (Entity entity : new ArrayList<Entity>(entities)) {
			if (entity instanceof EntityLivingBase) {
				((EntityLivingBase) entity).onUpdate();
			}
		}
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
			if (tile.canUpdate()) {
				tile.func_145845_h();
			}
		}
	}

	public List func_72872_a(Class entityClass, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : entities) {
			if (entityClass.isInstance(entity) && box.contains(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) {
				found.add(entity);
			}
		}
		return found;
	}

	public EntityPlayer func_72924_a(String name) {
		for (Entity entity : entities) {
			if (entity instanceof EntityPlayer && ((EntityPlayer) entity).name.equals(name)) {
				return (EntityPlayer) entity;
			}
		}
		return null;
	}

	/**
	 * Living entities other than the exploder within twice the strength take damage falling off
	 * with distance; with breakBlocks, the blocks within the strength are destroyed.
	 */
	public void func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean breakBlocks) {
		int broken = 0;
		if (breakBlocks) {
			for (Iterator<String> it = blocks.keySet().iterator(); it.hasNext();) {
				String key = it.next();
				String[] pos = key.split(",");
				double dx = Integer.parseInt(pos[0]) + 0.5 - x, dy = Integer.parseInt(pos[1]) + 0.5 - y, dz = Integer.parseInt(pos[2]) + 0.5 - z;
				if (Math.sqrt(dx * dx + dy * dy + dz * dz) <= strength) {
					metadata.remove(key);
					tiles.remove(key);
					it.remove();
					broken++;
				}
			}
		}
		System.out.println("explosion at " + x + " " + y + " " + z + " strength " + strength + ", blocks broken: " + broken);
		for (Entity entity : new ArrayList<Entity>(entities)) {
			double distance = entity.distanceTo(x, y, z) / (strength * 2);
			if (entity != exploder && entity instanceof EntityLivingBase && distance <= 1) {
				double impact = 1 - distance;
				((EntityLivingBase) entity).func_70097_a(new DamageSource("explosion"), (int) ((impact * impact + impact) / 2 * 8 * strength * 2 + 1));
			}
		}
	}

	/** Plays a sound on the client; a sound that the domain's sounds.json lacks is warned about. */
	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delay) {
		if (!field_72995_K) {
			return;
		}
		ResourceLocation name = new ResourceLocation(sound);
		InputStream index = World.class.getClassLoader().getResourceAsStream("assets/" + name.domain + "/sounds.json");
		String json = index == null ? "" : new Scanner(index, "UTF-8").useDelimiter("\\A").next();
		if (!json.contains("\"" + name.path + "\"")) {
			System.out.println("[WARN] Unable to play unknown soundEvent: " + name);
		} else {
			System.out.println("sound " + name + " at " + x + " " + y + " " + z + " volume " + volume + " pitch " + pitch);
		}
	}
}
