/*
 * Minimal add, remove and contains contract shared by the listener registries and Stream.
 */
package su.j2e.af.function;

public interface Container<T> {
    boolean add(T t);
    boolean remove(T t);
    boolean contains(T t);
}
