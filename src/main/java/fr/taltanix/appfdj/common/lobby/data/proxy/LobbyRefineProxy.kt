/*
 * Return copies of a sort option with the selected flag set or cleared, leaving the original
 * unchanged.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

fun KNLobbyRefineSortProxy.select() = copy(selected = true)

fun KNLobbyRefineSortProxy.unselect() = copy(selected = false)
