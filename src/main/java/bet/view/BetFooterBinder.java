/*
 * Static injection helper that assigns a ListHostView to a FlashMultipleBetSheet's presenter
 * field, replacing any earlier value.
 */
package bet.view;

import bet.view2.ListHostView;
import fr.taltanix.apps.maitre.bet.view.FlashMultipleBetSheet;

public final class BetFooterBinder {
  public static void setFooterData(FlashMultipleBetSheet instance, ListHostView presenter) {
    instance.presenter = presenter;
  }
}
