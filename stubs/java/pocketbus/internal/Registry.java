// Replacement for the unserved pocketbus library: only the members this app uses.
package pocketbus.internal;

import pocketbus.SubscriptionRegistration;

/**
 * Finds the subscription registration of a target; null when the target has none.
 */
public interface Registry {
    <T> SubscriptionRegistration getRegistration(T target);
}
