/*
 * Carries a header's logo and image addresses plus its web-exclusive flag.
 */
package bet.ui.model

data class BetIllikoHeaderUiModel(
    val logoUrl: String,
    val gameLogoUrl: String,
    val imageUrl: String,
    val isExclusWeb: Boolean,
)
