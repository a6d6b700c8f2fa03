package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol

/**
 * Action-handling side of the confirm interactor; every action it receives is a
 * KNCaldaRioAction.
 */
interface KNCaldaRioActionInteractorProtocol : KNActionInteractorProtocol<KNCaldaRioAction>
