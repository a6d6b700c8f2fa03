/*
 * Static injection helpers for HelpLayerBottomSheet. setSlipData stores the shake settings source
 * and setSlipListener the analytics tracker collection, each replacing the current field value.
 */
package bet.view;

import analytics2.TrackerCollection;
import app.storage2.BetShakeSettings;
import fr.taltanix.apps.maitre.bet.view.HelpLayerBottomSheet;

public final class BetSlipViewBinder {
  public static void setSlipData(HelpLayerBottomSheet instance, BetShakeSettings shakeDataSource) {
    instance.shakeDataSource = shakeDataSource;
  }

  public static void setSlipListener(HelpLayerBottomSheet instance, TrackerCollection analytics) {
    instance.analytics = analytics;
  }
}
