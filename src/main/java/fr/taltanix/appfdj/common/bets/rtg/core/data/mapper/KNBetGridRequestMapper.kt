package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

/**
 * Default [KNBetGridRequestMapperProtocol]
 */
internal class KNBetGridRequestMapper : KNBetGridRequestMapperProtocol
