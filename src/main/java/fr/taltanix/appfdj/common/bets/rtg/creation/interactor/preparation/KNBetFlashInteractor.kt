/*
 * Handles flash bet actions and keeps the ball from the last selection as the flash count. For
 * each action it builds a fresh model from the injected container, the game type and that count.
 * It then asks the update sequencer which parts to refresh and calls the delegate on the main
 * coroutine scope. A play must follow a selection, or it fails with a missing-parameter exception.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashModel
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import kotlinx.coroutines.launch
import org.kodein.di.instance

internal class KNBetFlashInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    val gameType: KNGameTypeEnum
) :
    KNAbstractUIInteractor<KNBetFlashAction, KNBetFlashInteractorDelegateProtocol>(diProxyWrapper),
    KNBetFlashInteractorProtocol {
    override val tag: String =
        "KNBetFlashInteractor"

    private val betFlashModelUpdateSequencer: KNBetFlashModelUpdateSequencerProtocol by di.instance()

    /**
     * Null until the first KNSelect; play depends on it being set.
     */
    private var flashCount: KNCount? = null

    private fun dispatchInit(action: KNBetFlashAction) {
        val model = getModel()
        val updates = betFlashModelUpdateSequencer.init()
        mainCoroutineScope.launch {
            delegate?.get()?.init(action, model, updates)
        }
    }

    /**
     * The model and the update list are computed on the calling thread before launch, so the
     * delegate sees the count as it was at dispatch.
     */
    private fun dispatchUpdate(action: KNBetFlashAction) {
        val model = getModel()
        val updates = betFlashModelUpdateSequencer.update(flashCount)
        mainCoroutineScope.launch {
            delegate?.get()?.update(action, model, updates)
        }
    }

    private fun getModel(): KNBetFlashModel {
        return KNBetFlashModel(di, gameType, flashCount)
    }

    private fun init(action: KNBetFlashAction.KNInit) {
        dispatchInit(action)
    }

    private fun select(action: KNBetFlashAction.KNSelect) {
        // Example: a ball whose value is 7 stores KNCount(7, 0), and the update that follows lists
        // FLASH_SELECTOR and PLAY_BET.
        flashCount = KNCount(action.ball.value, 0)
        dispatchUpdate(action)
    }

    private fun play() {
        mainCoroutineScope.launch {
            // The count is read inside the coroutine, so a missing selection throws there, not in
            // the caller of manageAction.
            val count = flashCount
                ?: throw KNBetException.KNFlashMultipleException(
                    message = "Validation d'un flash alors qu'aucun id n'est sélectionné",
                    failureType = KNFailureTypeEnum.MISSING_PARAMETER
                )
            delegate?.get()?.success(count)
        }
    }

    override fun manageAction(action: KNBetFlashAction) {
        when (action) {
            is KNBetFlashAction.KNInit -> init(action)
            is KNBetFlashAction.KNSelect -> select(action)
            is KNBetFlashAction.KNPlay -> play()
        }
    }
}
