/*
 * Callbacks a delegate implements to receive the refine screen's amount update, its initial model,
 * and the validated game list with its carousel type.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNGameRefineModelProtocol

interface KNLobbyRefineInteractorDelegateProtocol {
    fun updateObteVik(obteVikAmount: Float)

    fun init(lobbyRefineModel : KNGameRefineModelProtocol)

    fun validateSelection(games: List<String>, type: KNDrupalWidgetCarouselTypeEnum)

}
