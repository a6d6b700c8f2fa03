package fr.taltanix.appfdj.common.bets.rtg.creation.store

/**
 * How long a bet state lives. The key is the Kodein tag of the matching KNBetStoreProtocol
 * binding: PERSISTENT is one store shared by the whole container, VOLATILE a new store on every
 * retrieval.
 */
enum class KNBetStorePersistenceEnum(val key: String) {
    PERSISTENT("persistent"),
    VOLATILE("volatile"),
}
