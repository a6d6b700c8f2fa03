package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Services
 * @property datamatrix écran de synchronisation avec le distributeur
 */
data class KNServicesProxy (
    val datamatrix: String = "",
    val obteVikIlliko: String = "",
    val categoryIlliko: String = "",
    val launcherIlliko: String = "",
    val geolocalisation: String = "",
    val voucherChecker: String = "",
    val zentaTix: String = "",
)
