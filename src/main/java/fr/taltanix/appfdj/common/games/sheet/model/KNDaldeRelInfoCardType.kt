package fr.taltanix.appfdj.common.games.sheet.model

/**
 * Type of info card to display in sheet.
 */
enum class KNDaldeRelInfoCardType {
    /**
     * type scan business.
     */
    SCAN,

    /**
     * type on les infos pour ces jeux business.
     */
    COLLECTION,

    /**
     * type historique de transactions.
     */
    TRANSACTION_HISTORY
}
