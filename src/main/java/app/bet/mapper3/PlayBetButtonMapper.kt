package app.bet.mapper3

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate

/**
 * Label and disabled flag of the play button; the validation state is not read.
 */
fun KNValidationLabelModelProtocol.toPlayBetButtonUpdate() = PlayBetButtonUpdate(
    label = validationLabelValue,
    disabled = validationLabelDisabled
)

/**
 * As toPlayBetButtonUpdate, and the button shows its loading state while the validation is
 * LOADING.
 */
fun KNValidationLabelModelProtocol.toPlayBetButtonUpdateWithState() = PlayBetButtonUpdate(
    label = validationLabelValue,
    disabled = validationLabelDisabled,
    loading = validationLabelState == KNValidationStateEnum.LOADING
)
