/*
 * Keeps a static foreground or background state for the process and, on each ON_START or ON_STOP,
 * updates it and fires the matching TCEventManager callback.
 */
package com.zentatix.lib;

import android.annotation.TargetApi;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zentatix.lib.core.TCEventManager;

/**
 * <p>Listens for process start and stop events and passes them to the SDK for firing TCEventManager callbacks.</p>
 */
@TargetApi(14)
class TCLifeCycleCallbacks extends Application implements LifecycleObserver {

    /**
     * Static and starting at BACKGROUND, so every reader sees background until the first ON_START
     * arrives.
     */
    static ETCApplicationState state = ETCApplicationState.BACKGROUND;

    TCLifeCycleCallbacks() {
        ProcessLifecycleOwner.get().getLifecycle().a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        // The state is set before the callback fires, so listeners that read it already see the
        // new value.
        state = ETCApplicationState.BACKGROUND;
        TCEventManager.getInstance().callOnBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        state = ETCApplicationState.FOREGROUND;
        TCEventManager.getInstance().callOnForeground();
    }
}
