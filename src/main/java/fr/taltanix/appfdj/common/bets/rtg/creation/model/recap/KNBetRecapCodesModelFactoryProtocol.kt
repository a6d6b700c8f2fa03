package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

/**
 * Interface for bet codes recap model factory.
 */
interface KNBetRecapCodesModelFactoryProtocol
