package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * Protocole définissant l'interactor des favoris d'un jeu
 */
internal interface KNBetFavoritesInteractorProtocol :
    KNUIInteractorProtocol<KNBetFavoritesInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNBetAction>
