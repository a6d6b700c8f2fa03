/*
 * Static injection helpers for BetLegacyActivity, each writing one dependency into its field.
 * setLegacyState stores the preparation mapper and setLegacyListener the view-model factory.
 */
package bet.view;

import app.bet.mapping.BetPreparationMapper;
import app.viewmodel4.MapViewModelFactory;
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity;

public final class BetLegacyActivityBinder {
  public static void setLegacyState(BetLegacyActivity instance,
      BetPreparationMapper commonBetPreparationToBetMapper) {
    instance.commonBetPreparationToBetMapper = commonBetPreparationToBetMapper;
  }

  /**
   * Each setter overwrites its field without a null check.
   */
  public static void setLegacyListener(BetLegacyActivity instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
