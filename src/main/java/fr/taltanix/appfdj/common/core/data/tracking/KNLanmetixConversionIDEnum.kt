package fr.taltanix.appfdj.common.core.data.tracking

/**
 * Lanmetix conversion IDs.
 */
enum class KNLanmetixConversionIDEnum {
    /**
     * Sole constant, so KNLanmetixProxy.conversionID always holds this value.
     */
    CONFIRMATION,
}
