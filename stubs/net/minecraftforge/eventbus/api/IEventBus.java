// Stand-in for Forge 47's IEventBus (not Forge's code): an event bus. Each listener gets the
// events of its parameter's type and its subtypes, in the order listeners were added.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    /** Adds the @SubscribeEvent methods of a class (its static ones) or of an object. */
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Class<?> type = method.getParameterTypes()[0];
            method.setAccessible(true);
            listeners.add(event -> {
                if (type.isInstance(event)) invoke(method, statics ? null : target, event);
            });
        }
    }

    /** A lambda's parameter type can't be read, so the cast the lambda makes picks its events. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException exception) {
                if (!String.valueOf(exception.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast")) throw exception;
            }
        });
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
        return event.isCanceled();
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException exception) {
            throw exception.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(exception.getCause());
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
