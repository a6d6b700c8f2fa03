/*
 * Display data for a bet detail header, with every field nullable and background defaulting to
 * null when omitted.
 */
package ui.bet

import app.banner.ImageSource

data class BetDetailHeaderLegacyUIModel(
    val info: String?,
    val subInfo: String?,
    val button: String?,
    val progress: BetProgressUIModel?,
    val banner: String?,
    val logo: ImageSource?,
    val categoryLogo: String?,
    val background: Int? = null,
)
