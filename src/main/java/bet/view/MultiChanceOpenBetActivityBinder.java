/*
 * Static helper whose setOpenBetData assigns a PartView to MultiChanceOpenBetActivity's presenter
 * field.
 */
package bet.view;

import bet.view2.PartView;
import fr.taltanix.apps.maitre.bet.view.MultiChanceOpenBetActivity;

public final class MultiChanceOpenBetActivityBinder {
  public static void setOpenBetData(MultiChanceOpenBetActivity instance, PartView presenter) {
    instance.presenter = presenter;
  }
}
