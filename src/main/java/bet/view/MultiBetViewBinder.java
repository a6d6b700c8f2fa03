/*
 * Static injection helpers for BetFragment. setMultiData assigns the PackView presenter and
 * setMultiListener the view-model factory, each replacing the current value.
 */
package bet.view;

import app.viewmodel4.MapViewModelFactory;
import bet.view2.PackView;
import fr.taltanix.apps.maitre.bet.view.BetFragment;

public final class MultiBetViewBinder {
  public static void setMultiData(BetFragment instance, PackView presenter) {
    instance.presenter = presenter;
  }

  public static void setMultiListener(BetFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
