/*
 * Groups eight string values into one immutable data class with value equality.
 */
package app.betting.model

data class DrawInfoApi(
  val valleTro: String,
  val drawResultList: String,
  val drawResultListByDates: String,
  val drawResultDetail: String,
  val drawResultListByIds: String,
  val announce: String,
  val nextDraws: String,
  val jalnerio: String,
)
