/*
 * Fixes the generic action interactor protocol to bet actions.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol

interface KNBetActionInteractorProtocol : KNActionInteractorProtocol<KNBetAction>
