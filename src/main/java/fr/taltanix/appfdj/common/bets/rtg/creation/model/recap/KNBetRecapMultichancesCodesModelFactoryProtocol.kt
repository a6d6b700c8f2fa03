/*
 * Marks the multichances recap factory as a bet codes model, adding no members.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol

interface KNBetRecapMultichancesCodesModelFactoryProtocol : KNBetCodesModelProtocol
