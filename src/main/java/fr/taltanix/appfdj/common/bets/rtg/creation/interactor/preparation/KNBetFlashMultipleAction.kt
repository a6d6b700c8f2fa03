/*
 * Defines the four user actions the flash-multiple screen sends to its interactor: start, choose a
 * count, open the explanation for a given id, and confirm. Each case is Parcelable, so it can be
 * saved with screen state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

sealed class KNBetFlashMultipleAction : KNAction {
  @Parcelize
  object KNInit : KNBetFlashMultipleAction(), Parcelable
  @Parcelize
  data class KNSelect(val count: KNCount) : KNBetFlashMultipleAction(), Parcelable
  @Parcelize
  data class KNOpenHelpLayer(val id: KNBetExplanationEnum) : KNBetFlashMultipleAction(), Parcelable
  @Parcelize
  object KNPlay : KNBetFlashMultipleAction(), Parcelable
}
