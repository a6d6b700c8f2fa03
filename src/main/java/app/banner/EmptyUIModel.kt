/*
 * Bundles an empty state's animation id, title, title argument and optional action.
 */
package app.banner

data class EmptyUIModel(
    val lottieRawId: Int,
    val title: Int,
    val titleArgument: String = "",
    val buttonDescription: Int? = null,
    val action: (() -> Unit)? = null,
)
