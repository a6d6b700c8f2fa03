/*
 * Converts the preparation-protocol preference objects into app models. The list mapper hands each
 * item to the item mapper, keeps list order, and copies the label, selected flag and title
 * unchanged.
 */
package app.bet.mapper3

import app.pack.model.BetPreferenceItemModel
import app.pack.model.BetPreferenceModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationBetPreferenceItemModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationBetPreferenceModelProtocol

internal fun KNBetPreparationBetPreferenceItemModelProtocol.toPreferenceItem(): BetPreferenceItemModel =
    BetPreferenceItemModel(
        label = betPreparationBetPreferenceItemLabel,
        selected = betPreparationBetPreferenceItemSelected
    )

/**
 * An empty item list yields a model with an empty items list. The title is passed through as it
 * is.
 */
internal fun KNBetPreparationBetPreferenceModelProtocol.toPreferenceModel(): BetPreferenceModel =
    BetPreferenceModel(
        items = betPreparationBetPreferenceItems.map { it.toPreferenceItem() },
        title = betPreparationBetPreferenceTitle
    )
