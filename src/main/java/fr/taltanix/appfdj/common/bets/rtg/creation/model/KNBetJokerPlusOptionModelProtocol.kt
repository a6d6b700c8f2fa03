/*
 * Read-only contract for an option that can be selected or disabled, with its text value.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

interface KNBetJokerPlusOptionModelProtocol {
    val selected: Boolean
    val disabled: Boolean
    val value: String
}
