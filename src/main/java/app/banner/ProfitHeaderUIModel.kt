/*
 * Title header with styled profit text and a flag for showing the cup.
 */
package app.banner

import androidx.compose.ui.text.AnnotatedString

data class ProfitHeaderUIModel(
    override val title: String,
    val profit: AnnotatedString,
    val displayCup: Boolean
) : TitleHolder(title)
