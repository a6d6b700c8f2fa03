package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Produces the play summary data displayed with a
 * `KNMineTiaPlaySummary`.
 */
interface KNMineTiaPlaySummaryModelFactoryProtocol {
  /**
   * Returns the bet details play summary model.
   *
   * @return the bet details play summary model.
   */
  fun getMineTiaPlaySummaryModel(): KNPlaySummaryModelProtocol

  /**
   * Returns the bet details play summary description.
   *
   * @return the bet details play summary description.
   */
  fun getMineTiaPlaySummaryDescription(): String?

  /**
   * Returns the bet details play summary launch.
   *
   * @return the bet details play summary launch.
   */
  fun getMineTiaPlaySummaryLaunch(): KNValidationLabelModelProtocol?
}
