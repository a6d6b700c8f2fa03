/*
 * Displays progress for an items-collection gamified game. A header row holds a label on the left
 * and, on the right, a rounded tinted badge with the collected/max count and the item icon. A line
 * with the remaining count follows 16dp below. All counts come straight from the ItemsCollection
 * model, and the component computes none of them.
 */
package bet.history.illiko

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet2.GameUiModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.annotatedTextComponent
import app.ui.text.stringTextComponent
import bet.BetResIds
import coil3.compose.AsyncImage

@Composable
fun ProgressionItemCollectedComponent(uiModel: GameUiModel.Gamified.ItemsCollection) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the label to the start and the badge to the end of the full-width
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            stringTextComponent(
                text = stringResource(BetResIds.itemsCollectedLabel),
                color = AppTheme.textColors.secondary,
                fontSize = 14.sp
            )

            // The badge colour is a ThemedColor built from two GameColors tones and is resolved by
            // get() during composition.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = ThemedColor(
                    GameColors.toneL,
                    GameColors.toneP
                ).get()
            ) {
                Row(
                    modifier = Modifier.padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    annotatedTextComponent(
                        text = buildAnnotatedString {
                            // Styles are pushed and popped in pairs, so the count is bold at 14sp
                            // while the separator and the maximum use 12sp regular weight. For 3
                            // collected out of 10, the text reads "3 / 10" with only "3" in bold.
                            pushStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            append(uiModel.nbItemCollected.toString())
                            // Without this pop, the bold 14sp style would also cover the separator
                            // and the maximum.
                            pop()

                            pushStyle(
                                style = SpanStyle(
                                    fontSize = 12.sp
                                )
                            )
                            append(" / ")
                            append(uiModel.nbItemCollectedMax.toString())
                            pop()
                        },
                        color = MaterialTheme.colors.onSurface
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // The icon is loaded asynchronously from a URL through Coil at a fixed 20dp
                    // size. Its content description is a fixed French string, not a string
                    // resource.
                    AsyncImage(
                        model = uiModel.iconItemCollectedUrl,
                        contentDescription = "icône élément à collecter",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The remaining count is the only argument passed into the itemsRemainingFormat string
        // resource.
        stringTextComponent(
            text = stringResource(BetResIds.itemsRemainingFormat, uiModel.nbRemainingItemCollected),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp
        )
    }
}
