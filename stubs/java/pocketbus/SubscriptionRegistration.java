// Replacement for the unserved pocketbus library: only the members this app uses.
package pocketbus;

import java.util.List;

/**
 * All subscriptions of one target.
 */
public interface SubscriptionRegistration {
    List<Subscription<?>> getSubscriptions();
}
