package app.initialisation

/**
 * Events a button can carry; only ExternalUrl holds a payload.
 */
sealed class AppInitialisationEvent {
    data object Continue : AppInitialisationEvent()
    data class ExternalUrl(val url: String) : AppInitialisationEvent()
    data object Retry : AppInitialisationEvent()
}
