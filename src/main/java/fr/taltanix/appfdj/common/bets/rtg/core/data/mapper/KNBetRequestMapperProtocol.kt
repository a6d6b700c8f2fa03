/*
 * Marker contract for the bet request mapper; it declares no members.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

public interface KNBetRequestMapperProtocol {
}
