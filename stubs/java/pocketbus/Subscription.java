// Replacement for the unserved pocketbus library: only the members this app uses.
package pocketbus;

/**
 * One handler of one target for one event class.
 */
public interface Subscription<T> {

    /**
     * Delivers the event; returns false when the target is gone, and the bus then drops this
     * subscription.
     */
    boolean handle(T event);

    Class<T> getEventClass();

    ThreadMode getThreadMode();

    Object getTarget();
}
