/*
 * Writes the given MapViewModelFactory directly into the activity's viewModelFactory field,
 * storing the reference as passed.
 */
package onboarding3;

import fr.taltanix.apps.maitre.onboarding.notification.view.NotificationOnBoardingActivity;
import app.viewmodel4.MapViewModelFactory;

public final class NotificationOnBoardingInjector {

    public static void injectViewModelFactory(NotificationOnBoardingActivity instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
