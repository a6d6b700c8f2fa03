/*
 * Static helper whose setFragmentListener stores a MapViewModelFactory in HomeFragment's
 * viewModelFactory field.
 */
package home.view.binding;

import app.viewmodel4.MapViewModelFactory;
import fr.taltanix.apps.maitre.home.view.HomeFragment;

public final class HomeFragmentBinder {
  public static void setFragmentListener(HomeFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
