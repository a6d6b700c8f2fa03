/*
 * Holds the content of a replay sticky, with separate visibility flags for the sticky and its
 * button.
 */
package app.banner

data class ReplayStickyUIModel(
    val iconUrl: String,
    val title: TextUIModel,
    val description: TextUIModel?,
    val buttonText: TextUIModel,
    val isVisible: Boolean,
    val isButtonVisible: Boolean,
)
