package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol

/**
 * The action entry point accepts the whole KNMineTiaAction type, not one subtype.
 */
interface KNMineTiaActionInteractorProtocol : KNActionInteractorProtocol<KNMineTiaAction>
