package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

/**
 * The grid of the bet that is currently selected, or null when no grid is selected.
 */
fun KNBetProxy.getSelectedGrid(): KNBetGridProxy? = grids.firstOrNull { it.selected }
