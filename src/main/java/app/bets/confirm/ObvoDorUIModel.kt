/*
 * Immutable bundle of the texts, greeting and footer the screen renders; only warning and alert
 * may be null.
 */
package app.bets.confirm

import app.banner.GreetingUIModel as GreetingUiModel
import app.banner.TextUIModel
import bet.ui.model.FooterModel

data class ObvoDorUIModel(
  val headerTitle : TextUIModel,
  val greeting: GreetingUiModel,
  val warning : TextUIModel?,
  val alert: TextUIModel?,
  val textButton: TextUIModel,
  val legalNotice : TextUIModel,
  val footer: FooterModel
)
