package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

/**
 * Declares no members, and KNCaldaRioMapper implements it.
 */
interface KNCaldaRioMapperProtocol
