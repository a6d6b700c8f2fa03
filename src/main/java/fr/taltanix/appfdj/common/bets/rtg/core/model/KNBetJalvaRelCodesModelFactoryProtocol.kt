/*
 * Declares a codes model contract with no members of its own, which KNBetJalvaRelCodesModelFactory
 * implements.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

interface KNBetJalvaRelCodesModelFactoryProtocol :
    KNBetCodesModelProtocol
