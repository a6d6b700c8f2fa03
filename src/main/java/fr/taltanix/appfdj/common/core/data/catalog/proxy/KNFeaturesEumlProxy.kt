package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * La feature flipping des EuroMillions.
 */
data class KNFeaturesEumlProxy(
    /** Active la feature Résultat. */
    val isResultEnabled: Boolean = false,
    /** Active la feature Preuve de jeu (accessibilité online). */
    val isOnlinePdjEnabled: Boolean = false,
    /** Active la feature Preuve de jeu (accessibilité retail). */
    val isRetailPdjEnabled: Boolean = false,
    /** Active la feature Nouveau récap de jeu. */
    val isNewBetRecapOptionEnabled: Boolean = false,
    /** Active la feature Gros lot du jour de tirage. */
    val isDrawDayJackpotEnabled: Boolean = false,
)
