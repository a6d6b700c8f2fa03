package app.initialisation

/**
 * Events a button can carry; only ExternalUrlEvent holds a payload.
 */
sealed class AppInitialisationEvent {
    data object Continue : AppInitialisationEvent()
    data class ExternalUrlEvent(val url: String) : AppInitialisationEvent()
    data object Retry : AppInitialisationEvent()
}
