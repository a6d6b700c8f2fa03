/*
 * Preview state carrying a bet amount and a flash-recap grid count for display.
 */
package app.pack.model

sealed class BetPreviewState {

    data class DisplayScreen(
        val betAmount : Long,
        val nbGridFlashRecap : Int
    ) : BetPreviewState()
}
