package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * La feature flipping générale.
 */
data class KNFeaturesProxy(
    /** Active la feature Authentification. */
    val isAuthenticationEnabled: Boolean = false,
    /** Active la feature Loto. */
    val isLotoEnabled: Boolean = false,
    /** Active la feature EuroMillions. */
    val isEumlEnabled: Boolean = false,
    /** Active la feature Keno. */
    val isKenoEnabled: Boolean = false,
    /** Active la feature Amigo. */
    val isAmigoEnabled: Boolean = false,
    /** Active la feature Récap de jeu (Draw Break). */
    val isBetRecapWelriLiaEnabled: Boolean = false,
)
