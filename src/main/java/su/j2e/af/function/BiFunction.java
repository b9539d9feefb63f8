/*
 * A callback that computes a result of type R from two arguments.
 */
package su.j2e.af.function;

public interface BiFunction<T, U, R>{
    R apply(T t, U u);
}
