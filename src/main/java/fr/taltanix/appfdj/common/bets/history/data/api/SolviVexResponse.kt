/*
 * Treats a history entry as in progress only when its status equals KNBetStatusEnum.WAITING.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

fun KNBetHistorySelsaRix.inProgress() = status == KNBetStatusEnum.WAITING
