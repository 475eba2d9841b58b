// Stand-in for Forge's event bus: register takes an object's public @SubscribeEvent methods, post
// calls each one whose parameter accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            // A @SubscribeEvent method without exactly one parameter is skipped silently here,
            // unlike Forge, which throws.
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                listeners.add(new Object[] {target, method});
            }
        }
    }

    @Override
    public void post(Event event) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener[0], event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
