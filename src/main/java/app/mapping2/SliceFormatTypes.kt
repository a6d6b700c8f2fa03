/*
 * Maps two remote slice formats to CarouselFormat, where the horizontal one drops its CAROUSEL_
 * prefix, and any other format yields null.
 */
package app.mapping2

import fr.taltanix.tech.api.service.hasard.pages.model.SliceFormatTypeRemote

import banner2.CarouselFormat

fun SliceFormatTypeRemote.toFormatType(): CarouselFormat? = when (this) {
    SliceFormatTypeRemote.PROMOTED_GRID_VERTICAL -> CarouselFormat.PROMOTED_GRID_VERTICAL
    SliceFormatTypeRemote.CAROUSEL_PROMOTED_HORIZONTAL -> CarouselFormat.PROMOTED_HORIZONTAL
    else -> null
}
