package app.banner

import c3.d_2

/**
 * title overrides TitleHolder's and is passed up, so both hold one value.
 */
data class ProfitHeaderUIModel(
    override val title: String,
    val profit: d_2,
    val displayCup: Boolean
) : TitleHolder(title)
