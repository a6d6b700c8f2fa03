/*
 * Renders a centered column for a WelriLiaState.Success model: a bold title, an optional countdown
 * box, a line pairing a countdown label with a highlighted phrase in two styles, and an optional
 * start button. All text and colors come from uiModel.welriLia and string resources, and colors
 * are ThemedColor pairs resolved through current(). The only callback, onStartGameButtonClick, is
 * passed straight to the button's onClick.
 */
package ui.welrilia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.jalromex.WelriLiaState

import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.NeutralColors
import app.theme2.ThemedColor

import app.design.button.AppButton
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import app.ui.countdown.CountdownBoxComponent
import theme.BrandColors

import resources.R

@Composable
fun WelriLiaComponent(
    modifier: Modifier = Modifier,
    uiModel: WelriLiaState.Success,
    onStartGameButtonClick: () -> Unit,
) {
    val welriLia = uiModel.welriLia
    // Wrapped in remember so each ThemedColor is built once for this composable rather than on
    // every recomposition, while current() still resolves which of its two colors applies.
    val titleColor = remember { ThemedColor(NeutralColors.dark, NeutralColors.light) }
    val countDownColor = remember { ThemedColor(NeutralColors.dark, NeutralColors.light) }
    val buttonTextColor = remember { ThemedColor(BrandColors.secondary.main, BrandColors.primary.main) }

    // A remaining time of exactly 0L selects the immediate draw-break label, and any other value,
    // including a negative one, selects the countdown label.
    val labelCountDown = if (welriLia.currentRemainingTime == 0L) stringResource(R.string.draw_break_immediately)
    else stringResource(R.string.game_in_countdown)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        AppText(
            text = welriLia.title.asString(),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = titleColor.current(),
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(16.dp)

        // When countDownTimer is null no box is drawn, but both 16.dp spacers still render,
        // leaving 32.dp between the title and the label line.
        welriLia.countDownTimer?.let { CountdownBoxComponent(uiModel = it) }

        VerticalSpacer(16.dp)

        // Countdown label followed by the text in the draw break's highlight color
        AppText(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontStyle = AppTheme.typography.body.fontStyle,
                        fontWeight = AppTheme.typography.body.fontWeight,
                        fontSize = AppTheme.typography.body.fontSize,
                        color = countDownColor.current(),
                    )
                ) {
                    append(labelCountDown)
                    append(" ")
                }
                // The second span uses the emphasized body typography and welriLia's own
                // primaryColor, so only the highlight phrase takes the model's color.
                withStyle(
                    SpanStyle(
                        fontStyle = AppTheme.typography.bodyEmphasized.fontStyle,
                        fontWeight = AppTheme.typography.bodyEmphasized.fontWeight,
                        fontSize = AppTheme.typography.bodyEmphasized.fontSize,
                        color = welriLia.primaryColor.current(),
                    )
                ) {
                    append(stringResource(R.string.draw_break_highlight))
                }
            },
        )

        // Start game
        val buttonLabel = welriLia.textButton
        // The spacer sits inside the null check so a missing button label leaves no trailing gap
        // under the text.
        if (buttonLabel != null) {
            VerticalSpacer(16.dp)
            AppButton(
                text = buttonLabel.asString(),
                cornerRadius = 8.dp,
                backgroundColor = NeutralColors.light,
                contentColor = buttonTextColor.current(),
                onClick = onStartGameButtonClick,
            )
        }
    }
}
