/*
 * Assigns the factory straight into the fragment's public viewModelFactory field, so it has to run
 * before the fragment reads that field.
 */
package injection;

import app.viewmodel4.MapViewModelFactory;
import fr.taltanix.apps.maitre.jalvarel.views.JalvaRelFragment;

/**
 * Sets the injected fields of {@link JalvaRelFragment}.
 */
public final class AboPlusFragmentInjector {
  private AboPlusFragmentInjector() {
  }

  public static void injectViewModelFactory(JalvaRelFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
