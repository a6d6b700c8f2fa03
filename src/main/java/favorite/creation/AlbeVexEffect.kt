package favorite.creation

/**
 * One-off effects of the grid creation screen, collected by the activity.
 */
sealed class AlbeVexEffect {

    object Initialize : AlbeVexEffect()

    object NavigateBack : AlbeVexEffect()

    object Dismiss : AlbeVexEffect()

    object Saved : AlbeVexEffect()

    object OpenPayment : AlbeVexEffect()
}
