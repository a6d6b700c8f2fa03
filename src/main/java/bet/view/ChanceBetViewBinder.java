/*
 * Static injection helpers for SpeedyBetFragment. setChanceData assigns the SpeedyGridView
 * presenter and setChanceListener the view-model factory, each overwriting its field.
 */
package bet.view;

import app.viewmodel4.MapViewModelFactory;
import bet.view2.SpeedyGridView;
import fr.taltanix.apps.maitre.bet.view.SpeedyBetFragment;

public final class ChanceBetViewBinder {
  public static void setChanceData(SpeedyBetFragment instance, SpeedyGridView presenter) {
    instance.presenter = presenter;
  }

  public static void setChanceListener(SpeedyBetFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
