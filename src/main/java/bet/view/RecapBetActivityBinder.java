/*
 * Static injection helpers for RecapBetActivity. setMineTia assigns the game theme provider and
 * setBetListener the view-model factory, each replacing the field's current value.
 */
package bet.view;

import app.theme2.GameThemeProvider;
import app.viewmodel4.MapViewModelFactory;
import fr.taltanix.apps.maitre.bet.view.RecapBetActivity;

public final class RecapBetActivityBinder {
  public static void setMineTia(RecapBetActivity instance, GameThemeProvider gameThemeProvider) {
    instance.gameThemeProvider = gameThemeProvider;
  }

  public static void setBetListener(RecapBetActivity instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
