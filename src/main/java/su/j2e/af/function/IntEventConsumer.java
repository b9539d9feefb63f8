/*
 * Callback that receives an int event code plus any number of extra objects.
 */
package su.j2e.af.function;

public interface IntEventConsumer{
    void accept(int event, Object... data);
}
