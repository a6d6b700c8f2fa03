/*
 * Maps the generic and TAS offer slice types to BannerType, and every other remote value yields
 * null.
 */
package app.mapping2

import fr.taltanix.tech.api.service.hasard.pages.model.SliceBannerTypeRemote

import banner2.BannerType

fun SliceBannerTypeRemote.toBannerType(): BannerType? = when (this) {
    SliceBannerTypeRemote.GENERIC_OFFER -> BannerType.GENERIC_OFFER
    SliceBannerTypeRemote.TAS_OFFER -> BannerType.TAS_OFFER
    else -> null
}
