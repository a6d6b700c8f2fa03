/*
 * A carousel slice with a display format, items, a slice name, optional texts and a segment;
 * variantID is passed on to the Slice base.
 */
package banner2

import fr.taltanix.domain.slices.model.Slice

data class Carousel(
    override val variantID: String? = null,
    val format: CarouselFormat,
    val title: String? = null,
    val description: String? = null,
    val items: List<CarouselItem>,
    val sliceName: String,
    val segment: String? = null
) : Slice(variantID)
