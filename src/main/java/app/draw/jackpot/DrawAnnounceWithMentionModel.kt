/*
 * Pairs a draw announce with a mention that may be absent.
 */
package app.draw.jackpot

data class DrawAnnounceWithMentionModel(
    val drawAnnounceModel: DrawAnnounceModel,
    val mention: Mention?
)
