/*
 * Writes the given view-model factory straight into the activity's field, with no null check on
 * either argument.
 */
package app.jalrotra.activity;

import app.viewmodel4.MapViewModelFactory;

import fr.taltanix.account.jalrotra.activity.JalroTraActivity;

public final class ActivityHandlerInjector {
    public static void injectViewModelFactory(JalroTraActivity instance, MapViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
