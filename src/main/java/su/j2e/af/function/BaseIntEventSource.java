/*
 * Keeps a set of IntEventConsumer listeners and passes each event code and its data to every one
 * of them. Adding the same consumer twice has no effect.
 */
package su.j2e.af.function;

import java.util.Collection;
import java.util.HashSet;

public class BaseIntEventSource implements IntEventSource{
    private final Collection<IntEventConsumer> mConsumers = new HashSet<>();
    /**
     * Adding or removing consumers from inside accept may throw ConcurrentModificationException
     * during this loop.
     */
    public void acceptAll(int event, Object... data){ for(IntEventConsumer consumer: mConsumers) consumer.accept(event, data); }

    @Override public boolean add(IntEventConsumer consumer) { return mConsumers.add(consumer); }
    @Override public boolean remove(IntEventConsumer consumer) { return mConsumers.remove(consumer); }
    @Override public boolean contains(IntEventConsumer consumer) { return mConsumers.contains(consumer); }
}
