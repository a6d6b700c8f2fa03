/*
 * Static helper whose setSelsaRix assigns a GameLabelAccessor to BaseBetActivity's
 * rulePathRepository field.
 */
package bet.view;

import app.catalog.GameLabelAccessor;
import fr.taltanix.apps.maitre.bet.view.BaseBetActivity;

public final class BetViewBinder {
  public static void setSelsaRix(BaseBetActivity instance, GameLabelAccessor rulePathRepository) {
    instance.rulePathRepository = rulePathRepository;
  }
}
