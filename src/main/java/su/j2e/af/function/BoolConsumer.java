/*
 * A callback receiving a primitive boolean without boxing it into Boolean.
 */
package su.j2e.af.function;

public interface BoolConsumer{
    void accept(boolean value);
}
