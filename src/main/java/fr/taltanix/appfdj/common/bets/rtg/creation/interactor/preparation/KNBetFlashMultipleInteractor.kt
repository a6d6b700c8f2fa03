/*
 * Turns flash-multiple screen actions into calls on a delegate, and keeps the selected count as
 * its only mutable state. manageAction routes each action. KNSelect stores the count, then passes
 * a fresh model and the sequencer's update list to the delegate's update, while KNInit passes the
 * sequencer's initial list to init. Delegate calls are launched on the main coroutine scope and
 * are skipped when no delegate is reachable. KNPlay needs an earlier KNSelect, otherwise it fails
 * through the action's exception handler.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashMultipleModel
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import kotlinx.coroutines.launch
import org.kodein.di.instance

class KNBetFlashMultipleInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    val gameType: KNGameTypeEnum,
) : KNAbstractUIInteractor<KNBetFlashMultipleAction, KNBetFlashMultipleInteractorDelegateProtocol>(diProxyWrapper), KNBetFlashMultipleInteractorProtocol {

  override val tag: String = "KNBetFlashMultipleInteractor"

  private val betFlashMultipleModelUpdateSequencer: KNBetFlashMultipleModelUpdateSequencerProtocol by di.instance()
  private val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()

  /**
   * Null until the first KNSelect; once set, it stays non-null, because KNSelect always carries a
   * non-null count.
   */
  private var count: KNCount? = null

  override fun manageAction(action: KNBetFlashMultipleAction) {
    when (action) {
      is KNBetFlashMultipleAction.KNInit -> this.init(action)
      is KNBetFlashMultipleAction.KNSelect -> this.select(action)
      is KNBetFlashMultipleAction.KNOpenHelpLayer -> this.helpLayer(action)
      is KNBetFlashMultipleAction.KNPlay -> this.play(action)
    }
  }

  private fun getModel(count: KNCount?) = KNBetFlashMultipleModel(di,
    gameType = gameType,
    count = count,
  )

  private fun dispatchInit(action: KNBetFlashMultipleAction) {
    // The model and update list are built before the launch, so the delegate sees the count as it
    // was when the action arrived.
    val betFlashMultipleModel = getModel(count)
    val updates = betFlashMultipleModelUpdateSequencer.init()
    mainCoroutineScope.launch {
      delegate?.get()?.init(action, betFlashMultipleModel, updates)
    }
  }

  private fun dispatchUpdate(action: KNBetFlashMultipleAction) {
    val betFlashMultipleModel = getModel(count)
    val updates = betFlashMultipleModelUpdateSequencer.update(count)
    mainCoroutineScope.launch {
      delegate?.get()?.update(action, betFlashMultipleModel, updates)
    }
  }

  private fun init(action: KNBetFlashMultipleAction.KNInit) {
    this.dispatchInit(action = action)
  }

  private fun select(action: KNBetFlashMultipleAction.KNSelect) {
    count = action.count
    this.dispatchUpdate(action = action)
  }

  private fun helpLayer(action: KNBetFlashMultipleAction.KNOpenHelpLayer) {
    mainCoroutineScope.launch(getExceptionHandler(action)) {
      delegate?.get()?.displayHelpLayer(betExplanationHelper.getExplanation(action.id, gameType))
    }
  }

  private fun play(action: KNBetFlashMultipleAction.KNPlay) {
    mainCoroutineScope.launch(getExceptionHandler(action)) {
      // A play with no earlier select throws here; the exception goes to the handler from
      // getExceptionHandler(action), so success is never called.
      count?.also {
        delegate?.get()?.success(it)
      } ?: run {
        throw KNBetException.KNFlashMultipleException(
          message = "Validation d'un flash multiple alors qu'aucun id n'est sélectionné",
          failureType = KNFailureTypeEnum.MISSING_PARAMETER,
        )
      }
    }
  }
}
