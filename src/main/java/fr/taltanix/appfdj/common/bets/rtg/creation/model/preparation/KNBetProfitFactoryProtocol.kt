/*
 * Declares an empty interface with no members.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetProfitFactoryProtocol
