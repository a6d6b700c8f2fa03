/*
 * Tells whether a bet action is one of the four initialisation variants.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

val KNBetAction.isInit: Boolean get() = this is KNBetAction.Init || this is KNBetAction.InitWithPreference || this is KNBetAction.InitWithDemat || this is KNBetAction.InitWithPeriod
