/*
 * Static helper whose setBetState assigns a GameLabelAccessor to BetBaseFragment's
 * rulePathRepository field.
 */
package bet.view;

import app.catalog.GameLabelAccessor;
import fr.taltanix.apps.maitre.bet.view.BetBaseFragment;

public final class BetViewBinder2 {
  public static void setBetState(BetBaseFragment instance, GameLabelAccessor rulePathRepository) {
    instance.rulePathRepository = rulePathRepository;
  }
}
