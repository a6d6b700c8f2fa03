/*
 * Pairs a button label with the AppInitialisationEvent that a tap on it sends.
 */
package app.initialisation

import app.banner.TextUIModel

data class AppInitialisationButtonUIModel(
    val title: TextUIModel,
    val event: AppInitialisationEvent
)
