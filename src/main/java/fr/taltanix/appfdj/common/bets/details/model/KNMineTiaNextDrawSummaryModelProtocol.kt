package fr.taltanix.appfdj.common.bets.details.model

/**
 * Produces the data required for displaying contents of a
 * `KNMineTiaNextDrawSummary`.
 */
interface KNMineTiaNextDrawSummaryModelProtocol {
  /**
   * Returns the bet details next draw summary title.
   *
   * @return the bet details next draw summary title.
   */
  fun getMineTiaNextDrawSummaryTitle(): String

  /**
   * Returns the bet details next draw summary result.
   *
   * @return the bet details next draw summary result.
   */
  fun getMineTiaNextDrawSummaryResult(): KNMineTiaDrawSummaryResultModelProtocol
}
