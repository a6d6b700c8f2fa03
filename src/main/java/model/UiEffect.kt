package model

import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * What the results history view model asks its screen to do.
 */
sealed class UiEffect {

    data object NavigateToPayment : UiEffect()

    data object NavigateBack : UiEffect()

    /** Opens the details of the draw drawId of gameType. */
    data class ShowDrawResultDetails(val gameType: MainDrawGameType, val drawId: String) : UiEffect()
}
