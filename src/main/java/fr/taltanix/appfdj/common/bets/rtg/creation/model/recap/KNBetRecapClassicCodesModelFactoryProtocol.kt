/*
 * Adds no members to `KNBetCodesModelProtocol`; it names the recap type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol

interface KNBetRecapClassicCodesModelFactoryProtocol : KNBetCodesModelProtocol
