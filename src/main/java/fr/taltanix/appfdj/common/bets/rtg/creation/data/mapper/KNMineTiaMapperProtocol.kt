package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

/**
 * Declares no members, and KNMineTiaMapper implements it.
 */
interface KNMineTiaMapperProtocol
