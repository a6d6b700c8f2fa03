/*
 * Describes one carousel slice by name, with its heading, items, layout format and segment.
 */
package app.banner

data class CarouselUIModel(
    val sliceName: String,
    val title: LocalizedText?,
    val description: LocalizedText?,
    val items: List<CarouselItem>,
    val format: CarouselFormat,
    val segment: String?
) : BannerSliceModel(sliceName)
