package fr.taltanix.appfdj.common.bets.details.model

/**
 * Produces the data required for displaying contents of a
 * `KNMineTiaPastDrawsSummary`.
 */
interface KNMineTiaPastDrawsSummaryModelProtocol {
  /**
   * Returns the bet details past draws summary title.
   *
   * @return the bet details past draws summary title.
   */
  fun getMineTiaPastDrawsSummaryTitle(): String

  /**
   * Returns the bet details past draws summary items.
   *
   * @return the bet details past draws summary items.
   */
  fun getMineTiaPastDrawsSummaryItems(): List<KNMineTiaDrawSummaryResultModelProtocol>
}
