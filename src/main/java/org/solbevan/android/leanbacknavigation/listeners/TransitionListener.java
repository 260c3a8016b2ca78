/*
 * Declares callbacks that receive a transition object when it starts and when it ends.
 */
package org.solbevan.android.leanbacknavigation.listeners;

public interface TransitionListener {
    void onTransitionEnd(Object transition);
    void onTransitionStart(Object transition);
}
