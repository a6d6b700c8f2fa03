/*
 * Converts the shared confirmation model into the app's ConfirmModel, one extension per block.
 * toConfirmModel is the entry point: it copies the plain mentions and flags as they are and hands
 * each nested block to its own converter. The greetings and bet history converters are private
 * here, while the JalvaRel validation converter is internal, so other files of the module can call
 * it too. Greetings and bet history are read without a null check, unlike the optional blocks.
 */
package app.bet.mapper3

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioGreetingsModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelProtocol
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.bet.model.BetHistoryModel
import fr.taltanix.apps.maitre.bet.model.ConfirmModel
import fr.taltanix.apps.maitre.bet.model.GreetingsModel
import fr.taltanix.apps.maitre.bet.model.JalvaRelValidationModel
import minetia.toConfirmRejectedGridsModel

/**
 * The confirmation screen's model: each optional block of the shared model stays null when it is
 * absent there.
 */
fun KNCaldaRioModelProtocol.toConfirmModel() = ConfirmModel(
    jalvaRel = caldaRioJalvaRel?.toJalvaRelValidationModel(),
    greetings = caldaRioGreetings.toGreetingsModel(),
    infoMention = caldaRioInfoMention,
    warningMention = caldaRioWarningMention,
    rejectedGrids = caldaRioRejectedGrids?.toConfirmRejectedGridsModel(),
    missionPatrimoine = caldaRioMissionPatrimoine?.toMissionPatrimoineModel(),
    missionNature = caldaRioMissionNature?.toMissionNatureModel(),
    mention = caldaRioMention,
    play = caldaRioPlay,
    betHistory = caldaRioBetHistory.toBetHistoryModel()
)

/**
 * Called without a safe call, so the greetings block must be present in the shared model; its
 * validation label becomes the greeting text.
 */
private fun KNCaldaRioGreetingsModelProtocol.toGreetingsModel() = GreetingsModel(
    drawDate = caldaRioGreetingsFirstDrawDate,
    greeting = caldaRioGreetingsValidationLabel
)

/**
 * The button shows a loader while its state is LOADING and an error while it is ERROR.
 */
internal fun KNValidationLabelModelProtocol.toJalvaRelValidationModel() = JalvaRelValidationModel(
    label = validationLabelValue,
    loading = validationLabelState == KNValidationStateEnum.LOADING,
    error = validationLabelState == KNValidationStateEnum.ERROR,
    routing = validationLabelAction
)

/**
 * Reuses the validation label type but keeps only its text and action; its state and disabled flag
 * are dropped here.
 */
private fun KNValidationLabelModelProtocol.toBetHistoryModel() = BetHistoryModel(
    label = validationLabelValue,
    routing = validationLabelAction
)
