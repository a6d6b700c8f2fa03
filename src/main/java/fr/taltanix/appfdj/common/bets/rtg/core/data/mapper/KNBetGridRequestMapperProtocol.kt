package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

/**
 * KNBetGridRequestMapperProtocol
 */
interface KNBetGridRequestMapperProtocol
