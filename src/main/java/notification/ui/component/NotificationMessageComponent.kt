/*
 * Renders a centred message screen from a NotificationMessageUIModel: an icon, an optional title,
 * a message and, only when a click handler is given, an action button. The icon, title and message
 * are resource ids resolved through painterResource and stringResource, so each must point to a
 * valid drawable or string. The button's width depends on the window size class read during
 * composition.
 */
package notification.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notification.NotificationMessageUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.GradientSet
import app.design.button.AppButton
import app.ui.text.stringTextComponent
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import designsystem.R
import app.ui.spacer.VerticalSpacer

@Composable
fun NotificationMessageComponent(
    modifier: Modifier = Modifier,
    onClick: ((() -> Unit))? = null,
    uiModel: NotificationMessageUIModel,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is always drawn, so uiModel.icon must always resolve to a drawable.
        Image(
            painter = painterResource(uiModel.icon),
            contentDescription = "Pas de notifications"
        )
        VerticalSpacer(16.dp)
        // A null title skips this text and its 8dp bottom padding, so the message sits directly
        // under the 16dp spacer.
        uiModel.title?.let { title ->
            stringTextComponent(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(title),
                color = GameColors.toneBigB0,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        }
        // The message is always shown, and its colour comes from the success gradient's get()
        // value.
        stringTextComponent(
            text = stringResource(uiModel.message),
            color = GradientSet.gradientSuccess.get(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        // With a null onClick, no spacer, window-size lookup or button is composed, which leaves a
        // screen that only shows information.
        onClick?.let {
            VerticalSpacer(16.dp)
            val width = rememberWindowSize().width
            // Half width (at least 240dp) on larger screens, full width on compact ones
            val modifierButton = if(width != WindowSizeClass.Compact){
                // For example, with 400dp of width after the column's 16dp side padding, half
                // would be 200dp, so the 240dp minimum applies; with 568dp available, the button
                // is 284dp.
                Modifier
                    .widthIn(min = 240.dp)
                    .fillMaxWidth(0.5F)
            }else{
                Modifier.fillMaxWidth()
            }
            // The label is a fixed design-system string, and the onClick passed in is forwarded
            // unchanged.
            AppButton(
                modifier = modifierButton,
                text = stringResource(R.string.notification_message_action),
                cornerRadius = 8.dp,
                backgroundColor = GameColors.buttonPrimary,
                contentColor = GameColors.buttonContent,
                onClick = onClick
            )
        }
    }
}
