/*
 * Static injection helpers for ClassicBetFragment. setChanceItems assigns the BetView presenter
 * and setChanceCallback the view-model factory, each overwriting its field.
 */
package bet.view;

import app.viewmodel4.MapViewModelFactory;
import bet.view2.BetView;
import fr.taltanix.apps.maitre.bet.view.ClassicBetFragment;

public final class ChanceViewBinder {
  public static void setChanceItems(ClassicBetFragment instance, BetView presenter) {
    instance.presenter = presenter;
  }

  public static void setChanceCallback(ClassicBetFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
