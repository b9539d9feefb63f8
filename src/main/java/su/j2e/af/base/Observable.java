/*
 * Fans one event out to every registered consumer and serves as the Source that consumers
 * subscribe through. add, remove and contains pass on the set's own boolean results.
 */
package su.j2e.af.base;

import java.util.Collection;
import java.util.HashSet;

import su.j2e.af.function.Consumer;
import su.j2e.af.function.Source;

public class Observable<T> implements Source<T>{
    /**
     * A HashSet, so a consumer is held once; calling order is unspecified.
     */
    private final Collection<Consumer<T>> mConsumers = new HashSet<>();

    /**
     * A consumer must not add or remove consumers while this loop runs, because changing the
     * HashSet during iteration throws ConcurrentModificationException.
     */
    public void notifyEvent(T event){ for(Consumer<T> consumer: mConsumers) consumer.accept(event); }

    @Override public boolean add(Consumer<T> consumer) { return mConsumers.add(consumer); }
    @Override public boolean remove(Consumer<T> consumer) { return mConsumers.remove(consumer); }
    @Override public boolean contains(Consumer<T> consumer) { return mConsumers.contains(consumer); }
}
