/*
 * Renders a profit value as a rounded Surface holding a row with an optional cup icon and text.
 * Every corner, padding, weight, size and colour is picked from the ProfitStyle argument, named
 * fontSize, and from whether uiModel is Profit.WithProfit. Only WithProfit supplies the leading
 * spacer, the cup when isCupDisplayed is set, the prefix span and the exceptional highlight. Other
 * Profit values show just their text. H2 is the only style that reacts to isExceptionalProfit,
 * swapping both the background pair and the text colour.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.AutoResizedTextComponent as AutoResizedText
import bet.ui.model.Profit
import bet.ui.model.Profit.WithProfit
import design.R

@Composable
fun ProfitComponent(
    modifier: Modifier = Modifier,
    uiModel: Profit,
    fontSize: ProfitStyle
) {
    // H1 gets 10dp corners; H2, H3 and H4 all get 4dp.
    val cornerRadius = when (fontSize) {
        ProfitStyle.H1 -> 10.dp
        else -> 4.dp
    }

    // H3 and H4 fall to else, which uses the same light/dark pair as a non-exceptional H2.
    val backgroundColor = when (fontSize) {
        ProfitStyle.H1 -> {
            ThemedColor(
                light = GameColors.toneC,
                dark = GameColors.toneI0
            )
        }
        ProfitStyle.H2 -> {
            // The safe cast gives null for a non-WithProfit model, and `== true` treats that null
            // as false. So only a WithProfit whose isExceptionalProfit is true gets this pair.
            if ((uiModel as? WithProfit)?.isExceptionalProfit == true) {
                ThemedColor(
                    light = GameColors.toneL0,
                    dark = GameColors.toneM0
                )
            } else {
                ThemedColor(
                    light = GameColors.toneL,
                    dark = GameColors.toneD02
                )
            }
        }
        else -> {
            ThemedColor(
                light = GameColors.toneL,
                dark = GameColors.toneD02
            )
        }
    }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor.get()
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside this check uiModel is smart-cast to WithProfit, which makes isCupDisplayed
            // reachable. The leading gap adds to the text's own horizontal padding: H1 with a cup
            // gives 16dp spacer, a 20dp cup, then 16dp padding before the text.
            if (uiModel is WithProfit) {
                Spacer(
                    modifier = Modifier.width(
                        when (fontSize) {
                            ProfitStyle.H3, ProfitStyle.H4 -> 4.dp
                            else -> 16.dp
                        }
                    )
                )

                // The cup is 20dp for H1 and H2 and 12dp for H3 and H4.
                if (uiModel.isCupDisplayed) {
                    Image(
                        painter = painterResource(R.drawable.ic_profit_cup),
                        contentDescription = "Coupe gains",
                        modifier = Modifier.size(
                            when (fontSize) {
                                ProfitStyle.H1, ProfitStyle.H2 -> 20.dp
                                else -> 12.dp
                            }
                        )
                    )
                }
            }

            AutoResizedText(
                modifier = Modifier.padding(
                    horizontal = when (fontSize) {
                        ProfitStyle.H3, ProfitStyle.H4 -> 4.dp
                        else -> 16.dp
                    },
                    vertical = when (fontSize) {
                        ProfitStyle.H1 -> 16.dp
                        else -> 8.dp
                    }
                ),
                // Optional prefix of a profit, followed by the amount
                text = buildAnnotatedString {
                    // The null check lets prefix be used as non-null; it is drawn in Medium
                    // weight, ahead of the amount's span.
                    if (uiModel is WithProfit && uiModel.prefix != null) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(uiModel.prefix.asString())
                        }
                    }
                    // This `when` covers every ProfitStyle without an else, as does the font-size
                    // `when` below. A new style value therefore needs a branch in both. H3 is
                    // always ExtraBold. H1 and H4 are ExtraBold with a profit and Medium without.
                    // H2 is ExtraBold with a profit and Normal without.
                    withStyle(
                        SpanStyle(
                            fontWeight = when (fontSize) {
                                ProfitStyle.H3 -> FontWeight.ExtraBold
                                ProfitStyle.H4, ProfitStyle.H1 ->
                                    if (uiModel is WithProfit) FontWeight.ExtraBold else FontWeight.Medium
                                ProfitStyle.H2 ->
                                    if (uiModel is WithProfit) FontWeight.ExtraBold else FontWeight.Normal
                            }
                        )
                    ) {
                        // text is read from the base Profit type, so every variant shows it.
                        append(uiModel.text.asString())
                    }
                },
                style = TextStyle(
                    color = if (fontSize == ProfitStyle.H2 && (uiModel as? WithProfit)?.isExceptionalProfit == true) GameColors.toneC
                    else ThemedColor(
                        light = GameColors.toneU2,
                        dark = GameColors.toneZ2
                    ).get(),
                    fontSize = when (fontSize) {
                        // Font sizes are 14sp for H3 and H4 and 18sp for H1. H2 is 18sp with a
                        // profit and 12sp without. The text colour is GameColors.toneC only for an
                        // exceptional H2, matching its highlighted background; every other case
                        // uses the toneU2/toneZ2 pair.
                        ProfitStyle.H3, ProfitStyle.H4 -> 14.sp
                        ProfitStyle.H1 -> 18.sp
                        ProfitStyle.H2 -> if (uiModel is WithProfit) 18.sp else 12.sp
                    }
                )
            )
        }
    }
}
