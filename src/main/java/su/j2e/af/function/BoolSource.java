/*
 * Registry of BoolConsumer listeners, using Container's add, remove and contains.
 */
package su.j2e.af.function;

public interface BoolSource extends Container<BoolConsumer>{

}
