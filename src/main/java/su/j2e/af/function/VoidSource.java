/*
 * Registry of Runnable listeners with no payload, using Container's add, remove and contains.
 */
package su.j2e.af.function;

public interface VoidSource extends Container<Runnable>{

}
