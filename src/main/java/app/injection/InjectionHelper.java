/*
 * Assigns dependencies straight into a DrawResultPreviewFragment's fields, so those fields must be
 * reachable from this package.
 */
package app.injection;

import app.theme2.GameThemeProvider;

import app.viewmodel4.MapViewModelFactory;

public final class InjectionHelper {
    /**
     * Overwrites any factory already set on the fragment.
     */
    public static void setCallback(DrawResultPreviewFragment fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setRequestSink(DrawResultPreviewFragment fragment, GameThemeProvider gameThemeProvider) {
        fragment.gameThemeProvider = gameThemeProvider;
    }
}
