/*
 * Separates the two kinds of banner offer, generic and TAS.
 */
package banner2

enum class BannerType {
    GENERIC_OFFER,
    TAS_OFFER
}
