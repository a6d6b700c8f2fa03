/*
 * Builds the activation screen from an ActivationUIModel, showing an illustration, a title, body
 * text and two full-width buttons. Each button's click goes straight to the caller's
 * onClickRegister or onClickToConnect lambda. Layout runs through one ConstraintLayout: the image,
 * the title and the register button form a vertical chain. The connect button is pinned to the
 * bottom edge, and the register button is hung above it.
 */
package jalrotra.activation.ui

import activation.ActivationUIModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.component.ButtonComponent
import app.ui.text.TextComponent
import designsystem.AppTheme
import designsystem.BackgroundColors
import designsystem.BrandColors
import designsystem.TextColors
import jalrotra.R

@Composable
fun JalroTraActivationScreen(
    activationUIModel: ActivationUIModel,
    onClickRegister: () -> Unit,
    onClickToConnect: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .background(BackgroundColors.primary.color)
            .fillMaxSize()
    ) {

        // Five references are created, but only logo, title and registerButton go into the chain;
        // text and connectButton are placed only by their own link constraints.
        val (logo, title, text, registerButton, connectButton) = createRefs()
        // SpreadInside pins the first chain member to the top and the last to the bottom, with the
        // free space spread between them; registerButton is also linked to connectButton.top
        // below.
        createVerticalChain(logo, title, registerButton, chainStyle = ChainStyle.SpreadInside)

        Image(
            painter = painterResource(id = R.drawable.illustration_activation),
            contentDescription = null,
            modifier = Modifier.constrainAs(logo) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }.fillMaxWidth(),
        )
        // Title hangs under the illustration, and its 24dp bottom padding lies inside its
        // constrained box, which spaces it from the body text linked to its bottom.
        TextComponent(
            text = activationUIModel.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(logo.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            color = BrandColors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        // Body text is outside the chain, so it moves only with the title above it.
        TextComponent(
            text = activationUIModel.content,
            modifier = Modifier.constrainAs(text) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(start = 16.dp, end = 16.dp),
            color = TextColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        // The 16dp bottom padding keeps this button 16dp above connectButton, which is anchored to
        // the parent's bottom.
        ButtonComponent(
            text = activationUIModel.buttonTextToRegister.asString(),
            modifier = Modifier.constrainAs(registerButton) {
                bottom.linkTo(connectButton.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(start = 48.dp, end = 48.dp, bottom = 16.dp).fillMaxWidth(),
            backgroundColor = BackgroundColors.secondary.color,
            contentColor = BrandColors.primary.color,
            onClick = onClickRegister,
        )

        // Modifier order is reversed from the register button: the width is filled first, then the
        // 48dp side and 32dp bottom insets are applied inside it, keeping it clear of the screen's
        // bottom edge.
        ButtonComponent(
            text = activationUIModel.buttonTextToConnect.asString(),
            modifier = Modifier.constrainAs(connectButton) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.fillMaxWidth().padding(start = 48.dp, end = 48.dp, bottom = 32.dp),
            backgroundColor = BrandColors.primary.color,
            contentColor = BrandColors.onPrimary.color,
            onClick = onClickToConnect,
        )
    }
}
