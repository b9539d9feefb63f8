/*
 * Registry of IntConsumer listeners, using Container's add, remove and contains.
 */
package su.j2e.af.function;

public interface IntSource extends Container<IntConsumer>{

}
