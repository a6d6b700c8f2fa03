/*
 * Describes a game card: image, title, optional subtitle, enabled by default.
 */
package app.banner

data class GameCardUIModel(
    val imageUrl: String,
    val title: TextUIModel,
    val subTitle: TextUIModel? = null,
    val isEnabled: Boolean = true,
)
