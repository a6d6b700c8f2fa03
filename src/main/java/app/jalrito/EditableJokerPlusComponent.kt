/*
 * Draws a rounded, outlined card for the Joker+ add-on. It has a header row with the logo, the
 * announcement text and a help icon that ignores rapid repeat taps, then one row per game with its
 * title, round amount buttons and an option button. The composable only reads
 * `EditableJokerPlusUIModel`. It reports taps through callbacks that carry the game index and the
 * amount index, so the caller owns any selection state and must supply a new model to show
 * changes. The private values at the top build a sample model with one game and one amount.
 */
package app.jalrito

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bet.BetDrawableIds
import bet.BetResIds
import bet.ui.model.EditableJokerPlusAmountUIModel
import bet.ui.model.EditableJokerPlusDetailUIModel
import bet.ui.model.EditableJokerPlusOptionUIModel
import bet.ui.model.EditableJokerPlusUIModel
import app.banner.IconUIModel
import app.banner.TextUIModel
import app.icons.Drawables
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * Two spans share the `toneL2` color: a bold 12 sp lead-in, then the amount in normal weight at 14
 * sp, so the amount reads larger than its prefix.
 */
private val annotatedLabel = buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = GameColors.Instance.toneL2,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    ) {
        append("jusqu'à ")
    }
    withStyle(
        SpanStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = GameColors.Instance.toneL2
        )
    ) {
        append("5 €")
    }
}

/**
 * A single selected game with one amount and an enabled option. Because the list has one entry,
 * reducing it to its first item shows the same content.
 */
private val jokerPlusItems = listOf(
    EditableJokerPlusDetailUIModel(
        title = TextUIModel.DynamicString("Jeu 1"),
        amounts = listOf(
            EditableJokerPlusAmountUIModel(
                label = TextUIModel.DynamicString("5 €"),
                backgroundColor = ThemedColor(GameColors.Instance.toneL2),
                textColor = ThemedColor(GameColors.Instance.toneC)
            )
        ),
        selected = true,
        option = EditableJokerPlusOptionUIModel(
            label = TextUIModel.Res(BetResIds.jokerPlusOptionLabel),
            enabled = true,
            backgroundColor = ThemedColor(GameColors.Instance.toneL2),
            borderColor = ThemedColor(GameColors.Instance.toneL2),
            textColor = ThemedColor(GameColors.Instance.toneC)
        )
    )
)

/**
 * The background `ThemedColor` gets both a surface and a surfaceDark value, while the outline uses
 * a single tone. The composable takes `reduce` as its own parameter and reads only that one, not
 * this field.
 */
private val previewUiModel = EditableJokerPlusUIModel(
    logo = IconUIModel.DrawableResourceIcon(Drawables.jokerPlusLogo()),
    announceLabel = TextUIModel.DynamicAnnotatedString(annotatedLabel),
    backgroundColor = ThemedColor(GameColors.Instance.surface, GameColors.Instance.surfaceDark),
    outlinedColor = ThemedColor(GameColors.Instance.toneL2),
    jokerPlus = jokerPlusItems,
    helpLayerType = BetHelpLayerType.JOKER_PLUS,
    reduce = true
)

/**
 * `onJokerAmountClick` receives `(gameIndex, amountIndex)` and `onJokerOptionClick` receives
 * `gameIndex`. Both index into the list actually shown.
 */
@Composable
fun EditableJokerPlusComponent(
    modifier: Modifier = Modifier,
    uiModel: EditableJokerPlusUIModel,
    onHelpLayerClick: (BetHelpLayerType?) -> Unit,
    onJokerAmountClick: (Int, Int) -> Unit,
    onJokerOptionClick: (Int) -> Unit,
    reduce: Boolean
) {
    // When `reduce` is true, `jokerPlus` must not be empty, because `first()` throws on an empty
    // list. The kept item is the first one, so `gameIndex` 0 still matches its position in
    // `uiModel.jokerPlus`. With `reduce` false, an empty list renders only the header.
    val jokerPlusItems = if (reduce) listOf(uiModel.jokerPlus.first()) else uiModel.jokerPlus
    // The border and the clip use the same 16 dp rounded shape, so the background and child
    // content stay inside the drawn outline.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, uiModel.outlinedColor.get()),
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        color = uiModel.backgroundColor.get()
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = rememberVectorPainter(uiModel.logo.asVector()),
                    contentDescription = "Logo Joker+"
                )
                Spacer(modifier = Modifier.width(8.dp))
                TextComponent(
                    text = uiModel.announceLabel
                )
                // The weighted spacer takes all remaining width, which pushes the help icon to the
                // trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(BetDrawableIds.helpIcon),
                    contentDescription = "Aide",
                    modifier = Modifier
                        .clip(CircleShape)
                        .composed {
                            // Clicks repeated within 400 ms of the last handled one are ignored
                            var lastClickTime by remember { mutableStateOf(0L) }
                            // `composed` gives each Icon instance its own remembered
                            // `lastClickTime`. Because it starts at 0, the first tap always passes
                            // the check.
                            clickable {
                                val currentTimeMillis = System.currentTimeMillis()
                                // `lastClickTime` changes only on handled taps. Taps at 1000, 1300
                                // and 1450 ms run, are skipped (300 ms apart), then run again (450
                                // ms after the tap at 1000).
                                if (currentTimeMillis - lastClickTime < 400L) {
                                    return@clickable
                                }
                                lastClickTime = currentTimeMillis
                                // `helpLayerType` may be null, as the callback's nullable
                                // parameter allows.
                                onHelpLayerClick(uiModel.helpLayerType)
                            }
                        },
                    tint = uiModel.outlinedColor.get()
                )
            }
            // Each displayed game becomes one row, and `gameIndex` is its position in
            // `jokerPlusItems`.
            jokerPlusItems.forEachIndexed { gameIndex, jokerPlusItem ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only selected games get the emphasized typography, which marks the chosen
                    // game without changing its color.
                    TextComponent(
                        text = jokerPlusItem.title,
                        color = GameColors.Instance.toneBigP0,
                        style = if (jokerPlusItem.selected) {
                            AppTheme.typography.bodyEmphasized
                        } else {
                            AppTheme.typography.body
                        }
                    )
                    // This spacer pushes the amount buttons and the option button to the trailing
                    // edge of the row.
                    Spacer(Modifier.weight(1f))
                    // Each amount is a 40 dp circle whose border uses the card's outline color,
                    // not a per-amount color. For example, tapping the second amount of the first
                    // game reports `(0, 1)`.
                    jokerPlusItem.amounts.forEachIndexed { amountIndex, amountItem ->
                        OutlinedButton(
                            modifier = Modifier
                                .size(40.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = amountItem.backgroundColor.get()
                            ),
                            contentPadding = PaddingValues(8.dp),
                            border = BorderStroke(
                                2.dp,
                                uiModel.outlinedColor.get()
                            ),
                            onClick = { onJokerAmountClick(gameIndex, amountIndex) }) {
                            TextComponent(
                                text = amountItem.label,
                                color = amountItem.textColor,
                                style = AppTheme.typography.body
                            )
                        }
                        // Every amount is followed by 8 dp. Together with the 8 dp spacer after
                        // the loop, this leaves 16 dp between the last amount and the option
                        // button.
                        Spacer(Modifier.width(8.dp))
                    }
                    Spacer(Modifier.width(8.dp))
                    // The option button has a fixed 88×40 dp size. When `option.enabled` is false,
                    // the button is disabled and `onJokerOptionClick` is not called. Its fill,
                    // border and text colors all come from the option model.
                    OutlinedButton(
                        modifier = Modifier
                            .width(88.dp)
                            .height(40.dp),
                        enabled = jokerPlusItem.option.enabled,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = jokerPlusItem.option.backgroundColor.get()
                        ),
                        contentPadding = PaddingValues(8.dp),
                        border = BorderStroke(
                            2.dp,
                            jokerPlusItem.option.borderColor.get()
                        ),
                        onClick = { onJokerOptionClick(gameIndex) }
                    ) {
                        TextComponent(
                            text = jokerPlusItem.option.label,
                            color = jokerPlusItem.option.textColor,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
            // This bottom spacer adds to the 8 dp vertical padding of the last game row.
            Spacer(Modifier.height(8.dp))
        }
    }
}
