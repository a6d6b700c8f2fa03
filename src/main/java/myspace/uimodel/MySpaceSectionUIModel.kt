package myspace.uimodel

/**
 * Model representing the data related to each section on the screen MySpace
 *
 * @property title the label name of the section
 * @property listEntry the list of entry respecting the criteria of the section
 */
data class MySpaceSectionUIModel(
    val title: String,
    val listEntry: List<SectionEntry>
)
