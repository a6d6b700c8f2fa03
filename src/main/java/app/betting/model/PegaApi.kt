package app.betting.model

/**
 * Paths of the PEGA container and capture-response services.
 */
data class PegaApi(
    val container: String,
    val captureResponse: String
)
