/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Calls each @SubscribeEvent method whose parameter takes the posted event, by priority. */
public class EventBus {
	private final List<Object> handlers = new ArrayList<Object>();
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		handlers.add(target);
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				listeners.add(new Object[] {target, method});
			}
		}
		Collections.sort(listeners, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return annotation(a).priority().compareTo(annotation(b).priority());
			}
		});
	}

	/** Returns whether the event ended canceled. */
	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method method = (Method) listener[1];
			if (!method.getParameterTypes()[0].isInstance(event) || (event.isCanceled() && !annotation(listener).receiveCanceled())) {
				continue;
			}
			try {
				method.invoke(listener[0], event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}

	/** The registered handler objects, in order of registration. */
	public List<Object> getHandlers() {
		return handlers;
	}

	/** Forgets every handler, for a new game in the same process. */
	public void clear() {
		handlers.clear();
		listeners.clear();
	}

	private static SubscribeEvent annotation(Object[] listener) {
		return ((Method) listener[1]).getAnnotation(SubscribeEvent.class);
	}
}
