/*
 * Bundles four feature-checker instances, each of a different checker type, into one value that
 * can be passed around as a single dependency.
 */
package app.betting.model

import games.featureflags.ExtendedGameFeatureChecker
import games.featureflags.GameFeatureChecker
import games.featureflags.GameTypeFeatureChecker
import games.featureflags.MainGameFeatureChecker

data class IsBetRecapRevisionEnabledUseCases(
  val quickFlash: GameFeatureChecker,
  val speedy: MainGameFeatureChecker,
  val jalvaRel: GameTypeFeatureChecker,
  val classic: ExtendedGameFeatureChecker,
)
