/*
 * Registry of IntEventConsumer listeners; BaseIntEventSource implements it with a set.
 */
package su.j2e.af.function;

public interface IntEventSource extends Container<IntEventConsumer>{

}
