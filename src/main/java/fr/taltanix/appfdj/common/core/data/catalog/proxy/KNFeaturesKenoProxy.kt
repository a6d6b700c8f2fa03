package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * La feature flipping du Keno.
 */
data class KNFeaturesKenoProxy(
    /** Active la feature Résultat. */
    val isResultEnabled: Boolean = false,
    /** Active la feature Preuve de jeu (accessibilité online). */
    val isOnlinePdjEnabled: Boolean = false,
    /** Active la feature Preuve de jeu (accessibilité retail). */
    val isRetailPdjEnabled: Boolean = false,
    /** Active la feature Nouveau récap de jeu. */
    val isNewBetRecapOptionEnabled: Boolean = false,
)
