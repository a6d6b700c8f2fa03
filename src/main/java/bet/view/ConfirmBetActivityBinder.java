/*
 * Static helper whose setConfirmListener stores a MapViewModelFactory in ConfirmBetActivity's
 * viewModelFactory field.
 */
package bet.view;

import app.viewmodel4.MapViewModelFactory;
import fr.taltanix.apps.maitre.bet.view.ConfirmBetActivity;

public final class ConfirmBetActivityBinder {
  public static void setConfirmListener(ConfirmBetActivity instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
