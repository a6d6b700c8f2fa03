/*
 * Renders one recap day as a centred column. It shows a calendar icon tinted with the day's
 * primary color, the date in themed primary text color and, when present, a bold jackpot line in
 * that same primary color. DaysRow places several of these side by side.
 */
package recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import app.recap.RecapDayUIModel
import app.ui.text.TextComponent
import app.ui.spacer.VerticalSpacer
import bet.ui.design.DesignColors
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
internal fun DayContent(
    modifier: Modifier = Modifier,
    uiModel: RecapDayUIModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        Image(
            painter = painterResource(DesignColors.icCalendar),
            contentDescription = "Icône de calendrier",
            colorFilter = ColorFilter.tint(uiModel.primaryColor.get())
        )

        // A small gap separates the icon from the date, while the date and jackpot lines stack
        // with no spacer between them.
        VerticalSpacer(4.dp)

        // Date
        TextComponent(
            text = uiModel.date,
            color = ThemedColor(
                light = GameColors.textPrimaryLight,
                dark = GameColors.textPrimaryDark
            ),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
        )

        // A null jackpot drops the third line, so such days render shorter than days with a
        // jackpot.
        uiModel.jackpot?.let { jackpot ->
            // Jackpot
            TextComponent(
                text = jackpot,
                color = uiModel.primaryColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
