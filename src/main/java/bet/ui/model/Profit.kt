/*
 * A profit label is either WithProfit or NoProfit; both override text, so callers can read it
 * without checking which case they have.
 */
package bet.ui.model

import app.banner.TextUIModel

sealed class Profit(open val text: TextUIModel) {
  data class WithProfit(
      override val text: TextUIModel,
      val prefix: TextUIModel? = null,
      val isExceptionalProfit: Boolean = false,
      val isCupDisplayed: Boolean = true
  ): Profit(text)

  data class NoProfit(override val text: TextUIModel) : Profit(text)
}
