package app.betting.model

/**
 * The BigSpin game: first is its game code, second its offer code and third the address of its
 * replay video.
 */
data class BigSpinConfig(
    val first: String,
    val second: String,
    val third: String
)
