/*
 * Lays out a full-width column of a greeting, an optional warning, an optional alert, an action
 * button and a legal notice, all read from the same ObvoDorUIModel. The warning and alert appear
 * only when the model holds them. The one isCompact flag sets the horizontal padding and is also
 * passed to the warning wrapper and to the alert component. Button clicks go straight to the
 * caller's onButtonClick.
 */
package bet.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bets.confirm.ObvoDorUIModel
import app.ui.component.AlertMessageComponent
import app.ui.component.ButtonComponent
import app.ui.component.WarningMessageWrapper
import app.ui.component.GreetingComponent
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun ObvoDorContent(
    modifier: Modifier = Modifier,
    uiModel: ObvoDorUIModel,
    isCompact: Boolean,
    onButtonClick: () -> Unit
) {
    // Background is set before padding, so the toned color spans the full width while the children
    // sit inside the padding.
    val widthModifier = Modifier
        .fillMaxWidth()
        .background(GameColors.toneH)

    val finalModifier = modifier
        .then(widthModifier)
        .padding(
            horizontal = (if(isCompact) 16 else 80).dp
        )

    Column (
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VerticalSpacer(24.dp)

        GreetingComponent(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            uiModel = uiModel.greeting
        )

        // The 32dp gap sits inside let, so a null warning leaves no empty gap.
        uiModel.warning?.let { warning ->
            VerticalSpacer(32.dp)

            WarningMessageWrapper(
                enabled = isCompact
            ) {
                Spacer(modifier = Modifier.width(16.dp))

                TextComponent(
                    text = warning,
                    color = ThemedColor(AppTheme.textColors.primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Handled like the warning: null skips both the spacer and the component.
        uiModel.alert?.let { alert ->
            VerticalSpacer(32.dp)

            AlertMessageComponent(
                isVisible = isCompact,
                text = alert
            )
        }

        VerticalSpacer(32.dp)

        ButtonComponent(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = uiModel.textButton.asString(),
            backgroundColor = GameColors.primary,
            contentColor = GameColors.textLight,
            onClick = onButtonClick
        )

        VerticalSpacer(32.dp)

        TextComponent(
            text = uiModel.legalNotice,
            color = ThemedColor(GameColors.neutralText, GameColors.neutralTextDark),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }

}
