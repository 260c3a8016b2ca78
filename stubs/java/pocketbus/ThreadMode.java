// Replacement for the unserved pocketbus library: only the members this app uses.
package pocketbus;

/**
 * The thread a subscription's handle method runs on.
 */
public enum ThreadMode {
    /** The thread that posted the event. */
    CURRENT,
    /** Android's main thread. */
    MAIN,
    /** A background thread of the bus. */
    BACKGROUND
}
