/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NetworkRegistry {
	INSTANCE;

	public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		if (channels.containsKey(name)) {
			throw new RuntimeException("Channel " + name + " already registered");
		}
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		channels.put(name, channel);
		return channel;
	}
}
