/*
 * Static injection helper that assigns a GridSelectionView to a FlashBetSheet's presenter field,
 * replacing any earlier value.
 */
package bet.view;

import bet.view2.GridSelectionView;
import fr.taltanix.apps.maitre.bet.view.FlashBetSheet;

public final class BetDetailBinder {
  public static void setDetailData(FlashBetSheet instance, GridSelectionView presenter) {
    instance.presenter = presenter;
  }
}
