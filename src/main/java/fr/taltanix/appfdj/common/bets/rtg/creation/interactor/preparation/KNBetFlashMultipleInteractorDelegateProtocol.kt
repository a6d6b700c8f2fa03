/*
 * Callbacks the flash-multiple interactor runs on the main coroutine scope. init and update both
 * get the triggering action, a model built from the current count, and the sequencer's list of
 * model updates. success gets the confirmed count, and displayHelpLayer gets the explanation list.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashMultipleModelProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetFlashMultipleInteractorDelegateProtocol {
  fun init(
    betFlashMultipleAction: KNBetFlashMultipleAction,
    betFlashMultipleModel: KNBetFlashMultipleModelProtocol,
    betFlashMultipleUpdates: List<KNBetFlashMultipleModelUpdateEnum>,
  )

  fun update(
    betFlashMultipleAction: KNBetFlashMultipleAction,
    betFlashMultipleModel: KNBetFlashMultipleModelProtocol,
    betFlashMultipleUpdates: List<KNBetFlashMultipleModelUpdateEnum>,
  )

  fun success(count: KNCount)
  fun displayHelpLayer(flashMultipleExplanation: List<KNExplanationModel>)
}
