/*
 * Marker interface with no members, implemented by the combination model.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetCombinationModelProtocol
