package app.betting.model

/**
 * Game and offer codes of the BigSpin game, with the address of its replay video.
 */
data class BigSpinConfig(
    val gameCode: String,
    val offerCode: String,
    val replayVideoUrl: String
)
