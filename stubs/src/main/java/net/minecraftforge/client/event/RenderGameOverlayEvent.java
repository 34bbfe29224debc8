/* Stand-in for Forge (Minecraft 1.7.10): only what the mod calls, doing plainly what its name says. */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	public static enum ElementType {
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
	}

	public final ElementType type;

	public RenderGameOverlayEvent(ElementType type) {
		this.type = type;
	}

	/** Posted before an element is drawn; canceling it keeps the element from being drawn. */
	@Cancelable
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(ElementType type) {
			super(type);
		}
	}

	/** Posted before the chat is drawn. */
	public static class Chat extends Pre {
		public Chat() {
			super(ElementType.CHAT);
		}
	}
}
