/*
 * Draws a card header from a CardHeaderUIModel: a left column with the model's icon and, when
 * firstName is set, an amount with an optional subtitle, next to a DatamatrixComponent fed with
 * uiModel.data, all on a stretched background drawable. The column and the code share one row, so
 * the row's height decides where the left column's text lands.
 */
package jalrotra.card

import account.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.DatamatrixComponent
import fdj.card.ui.CardUIModel
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * Caller supplies the outer modifier for size and placement; everything inside depends only on
 * uiModel.
 */
@Composable
internal fun CardHeader(
    modifier: Modifier = Modifier,
    uiModel: CardUIModel.CardHeaderUIModel,
) {
    // The Card stacks its children, so the optional foreground Spacer further down is laid out in
    // the same area as the Row rather than below it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
    ) {
        // IntrinsicSize.Min gives the row a definite height from its children, which lets the
        // column's fillMaxHeight and weighted Spacer work. The background is painted before
        // padding, so FillBounds stretches it over the padded area too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .paint(
                    painterResource(R.drawable.card_header_background),
                    contentScale = ContentScale.FillBounds,
                )
                .padding(16.dp)
        ) {
            // weight(1f) gives the column all width the data matrix does not take.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                Icon(
                    painter = painterResource(uiModel.icon),
                    contentDescription = "Ic\u00f4ne Acme",
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .size(45.dp),
                    tint = GameColors.iconTint,
                )
                // This weighted Spacer pushes the text block to the bottom of the column, below
                // the icon.
                Spacer(Modifier.weight(1f))
                // The subtitle is only shown together with the amount
                uiModel.firstName?.let { amount ->
                    uiModel.title?.let { subtitle ->
                        TextComponent(
                            text = subtitle,
                            color = ThemedColor(GameColors.contentColor),
                            style = AppTheme.typography.captionMedium,
                        )
                    }
                    // Unlike the subtitle, this text resolves the themed color itself inside a
                    // TextStyle, in bold 16sp.
                    TextComponent(
                        text = amount.asString(),
                        style = TextStyle(
                            color = ThemedColor(GameColors.contentColor).resolve(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }
            // The border comes after the padding, so the 8dp border hugs the code and the 8dp
            // start padding keeps it apart from the column.
            DatamatrixComponent(
                Modifier
                    .padding(start = 8.dp)
                    .border(8.dp, GameColors.contentColor, RoundedCornerShape(8.dp)),
                uiModel.data,
            )
        }
        // Optional image drawn over the whole header
        uiModel.foreground?.let { image ->
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .paint(
                        painterResource(image),
                        contentScale = ContentScale.FillBounds,
                    )
                    .padding(16.dp)
            )
        }
    }
}
