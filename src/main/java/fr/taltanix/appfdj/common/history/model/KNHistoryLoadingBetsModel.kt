/*
 * Loading placeholder that carries only an item count, nbItems, set by its creator.
 */
package fr.taltanix.appfdj.common.history.model

data class KNHistoryLoadingBetsModel(private val nbItems: Int): KNHistoryLoadingBetsModelProtocol
