/*
 * Marker contract for the Joker+ request mapper; it declares no members.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

public interface KNBetJokerPlusRequestMapperProtocol {
}
