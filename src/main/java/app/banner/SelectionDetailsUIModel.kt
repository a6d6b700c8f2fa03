/*
 * A titled list of sections, each optionally titled and holding maps from one text to another.
 */
package app.banner

data class SelectionDetailsUIModel(
    val title: TextUIModel,
    val sections: List<SectionUIModel>,
) {

    data class SectionUIModel(
        val title: TextUIModel? = null,
        val detailsEntries: List<Map<TextUIModel, TextUIModel>>,
    )
}
