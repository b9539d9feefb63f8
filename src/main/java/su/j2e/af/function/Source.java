/*
 * Registry of Consumer listeners for values of type T, through Container.
 */
package su.j2e.af.function;

public interface Source<T> extends Container<Consumer<T>>{

}
