/*
 * Renders an options panel from a RecapOptionUiModel. A header row holds an optional title, an
 * optional icon and a help button, followed by an optional explanation text. The options follow in
 * a grid three columns wide. The first row holds up to three options, and any further options are
 * split into rows of three. Each tap calls onGridOptionClick with the option's position in
 * uiModel.options, and the help button calls onHelpClick. Nothing is drawn when options is empty.
 */
package recap.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ColorToken
import app.theme2.GameColors
import app.ui.text.stringTextComponent
import bet.component.OptionItemComponent
import bet.ui.model.RecapOptionUiModel
import designsystem.R

@Composable
fun RecapOptionComponent(
    modifier: Modifier = Modifier,

    uiModel: RecapOptionUiModel,
    onHelpClick: () -> Unit,
    onGridOptionClick: (Int) -> Unit,
) {
    // The guard also keeps options.first(), used for the help icon tint, from throwing on an empty
    // list.
    if (uiModel.options.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement =  Arrangement.g(),
            horizontalAlignment = Alignment.k(),
        ) {
            Row(
                horizontalArrangement =  Arrangement.f(),
                verticalAlignment = Alignment.i()
            ) {

                // The title and the icon each add their own trailing 16dp spacer, so a gap appears
                // only when that element is present.
                uiModel.title?.let { title->

                    stringTextComponent(
                        text = title.resolve(),
                        color = uiModel.titleColor.get(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.b()
                    )
                    Spacer(Modifier.width(16.dp))

                }
                uiModel.icon?.let { icon->
                    Image(
                        painter = painterResource(icon),
                        contentDescription =  "Icône de la zone d'options du récap",
                    )
                    Spacer(Modifier.width(16.dp))
                }
                // This weighted spacer takes all the leftover width, which pushes the help button
                // to the end of the row.
                Spacer(modifier = Modifier.weight(1F))
                // The help icon is tinted with the colour of the first option.
                IconButton(
                    onClick = onHelpClick
                    ,
                    modifier = Modifier.size(20.dp),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_help),
                            contentDescription = "Cliquer pour ouvrir l'aide",
                            tint = uiModel.options.first().color.get()
                        )
                    }
                )
            }


            uiModel.explanation?.let { explain->
                Spacer(Modifier.height(8.dp))
                stringTextComponent(
                    text = explain.resolve(),
                    color = ColorToken(GameColors.subtextLight, GameColors.subtextDark).get(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.f()
                )
            }
            Spacer(Modifier.height(16.dp))


            // The later rows loop over the literal 3, and the click index is computed with it too,
            // so those values must stay equal to this one.
            val cols_sizes = 3
            val tab1 = uiModel.options
            val firstRow = tab1.take(cols_sizes)

            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.i(),
            ) {
                // Only the items in this row are weighted, so weights only matter relative to each
                // other. One option fills the whole row, two options take half each, and three
                // take a third each. Unlike the later rows, this row never leaves empty cells.
                firstRow.forEachIndexed { index, option ->
                    val itemWeight = when (firstRow.size) {
                        1 -> 1f
                        2 -> 0.5f
                        else -> 1f / 3f
                    }
                    // Here index is already the position in options, because firstRow is the first
                    // three options.
                    OptionItemComponent(
                        Modifier.weight(itemWeight),
                        104.dp,
                        8.dp,
                        8.dp,
                        option,
                        { onGridOptionClick(index) }
                    )
                }
            }

            // With 8 options, the first row holds indexes 0 to 2 and blocks is [[3,4,5],[6,7]].
            // With 3 or fewer options, blocks is empty and no further rows are drawn.
            val blocks = tab1.drop(cols_sizes).chunked(cols_sizes)

            blocks.forEachIndexed { rowIndex, rows ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.l(),
                ) {
                    for (column in 0 until 3) {
                        // Only the last chunk can hold fewer than three options. Its missing cells
                        // get empty weighted boxes, so its options line up under the columns
                        // above.
                        if (column < rows.size) {
                            // With 8 options, the cell at rowIndex 1 and column 1 reports 1 + 3 +
                            // 1 * 3 = 7, which is the eighth option.
                            OptionItemComponent(
                                Modifier.weight(1f / 3f),
                                104.dp,
                                8.dp,
                                8.dp,
                                rows[column],
                                // Index global : les options de la première ligne viennent avant
                                { onGridOptionClick(column + 3 + rowIndex * 3) }
                            )
                        } else {
                            // Case vide pour garder l'alignement des colonnes
                            Box(Modifier.weight(1f / 3f))
                        }
                    }
                }
            }
        }

    }


}
