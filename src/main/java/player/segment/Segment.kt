/*
 * Pairs a segment identifier with its ordered list of string values.
 */
package player.segment

data class Segment(
  val id: String,
  val value: List<String>
)
