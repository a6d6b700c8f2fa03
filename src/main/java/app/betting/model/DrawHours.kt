/*
 * Plain value holder pairing an hour and minute with an index integer.
 */
package app.betting.model

data class DrawHours(
  val hour: Int,
  val minute: Int,
  val index: Int,
)
