package org.solbevan.android.leanbacknavigation.helpers;

import android.content.Context;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import org.solbevan.android.leanbacknavigation.listeners.TransitionListener;

/**
 * Runs the menu's scene transitions with the platform's android.transition classes; scenes and
 * transitions are handed out as plain Objects (see TransitionListener).
 */
public class TransitionHelper {

    /**
     * One shared instance, created when the class loads; the helper keeps no state of its own.
     */
    private static final TransitionHelper instance = new TransitionHelper();

    public static TransitionHelper getInstance() {
        return instance;
    }

    /**
     * A scene over the existing views of sceneRoot; entering it runs enterAction, which sets the
     * end state that the transition animates to.
     */
    public Object createScene(ViewGroup sceneRoot, Runnable enterAction) {
        // The scene wraps sceneRoot's current children instead of an inflated layout, so the same
        // views are animated.
        Scene scene = new Scene(sceneRoot);
        scene.setEnterAction(enterAction);
        return scene;
    }

    public Object loadTransition(Context context, int resId) {
        // resId must name a transition resource.
        return TransitionInflater.from(context).inflateTransition(resId);
    }

    /**
     * transition must be an android.transition.Transition. Only start and end reach the listener;
     * cancel, pause and resume are dropped.
     */
    public void setTransitionListener(Object transition, final TransitionListener listener) {
        ((Transition) transition).addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                listener.onTransitionStart(transition);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                listener.onTransitionEnd(transition);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }

    public void runTransition(Object scene, Object transition) {
        // Enters the scene, which runs its enter action, and animates the views to that state with
        // the given transition.
        TransitionManager.go((Scene) scene, (Transition) transition);
    }
}
