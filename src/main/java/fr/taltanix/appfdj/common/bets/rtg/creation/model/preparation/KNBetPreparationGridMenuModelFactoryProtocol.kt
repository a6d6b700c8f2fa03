/*
 * Declares no members; it only serves as a type that the menu factory implements.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetPreparationGridMenuModelFactoryProtocol
