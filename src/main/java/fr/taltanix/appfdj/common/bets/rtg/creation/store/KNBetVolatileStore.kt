package fr.taltanix.appfdj.common.bets.rtg.creation.store

/**
 * Same storage as KNBetStore, but bound with a provider under the VOLATILE tag: every retrieval
 * gets a new, empty store, so nothing is shared between consumers.
 */
class KNBetVolatileStore : KNBetStore()
