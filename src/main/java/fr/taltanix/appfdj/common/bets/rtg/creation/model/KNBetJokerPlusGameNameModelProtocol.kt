/*
 * Read-only contract for a selectable game name: its text and selection state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

interface KNBetJokerPlusGameNameModelProtocol {
    val selected: Boolean
    val value: String
}
