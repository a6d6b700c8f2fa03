/*
 * Draws a full-screen notification permission prompt over a vertical gradient from toneZ2 to
 * toneY2. A ConstraintLayout pins a column holding a title, a divider, a description and two
 * buttons to the bottom edge, and places a looping Lottie animation between the screen top and
 * that column. The composable holds no state: the caller supplies the primary button label and
 * both click handlers, with onAllowPermission wired to the filled button and onClickBack to the
 * transparent "later" button.
 */
package splashscreen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.GameColors
import app.ui.component.ButtonComponent
import app.ui.component.LottieImageComponent
import app.ui.component.transparentButton
import app.ui.text.TextComponent
import fr.taltanix.splashscreen.R

/**
 * Both callbacks go straight to the buttons and run on each click, and this composable does not
 * request any permission itself.
 */
@Composable
fun NotifPermissionComponent(textPrimaryButton: String, onAllowPermission: () -> Unit, onClickBack: () -> Unit) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush =
                    Brush.verticalGradient(
                        colors = listOf(
                            GameColors.toneZ2,
                            GameColors.toneY2
                        )
                    )
            )
    ) {
        // The two references are used by the constrainAs blocks below, and imageLogo is linked to
        // content.top, so the logo's position depends on the measured height of the column.
        val (content, imageLogo) = createRefs()
        // The animation fills the space above the text block pinned to the bottom
        LottieImageComponent(
            modifier = Modifier
                .size(150.dp)
                .constrainAs(imageLogo) {
                    // Linking top to the parent and bottom to the column centres the 150dp
                    // animation vertically in that gap, while the start and end links centre it
                    // horizontally.
                    top.linkTo(parent.top)
                    bottom.linkTo(content.top)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                },
            rawRes = R.raw.notif_permission_animation,
            iterations = Int.MAX_VALUE
        )

        Column(
            modifier = Modifier.constrainAs(content) {
                // Only the bottom edge is constrained, so a taller column, for example from a
                // longer description, grows upward and shrinks the gap above it.
                bottom.linkTo(parent.bottom)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextComponent(
                text = stringResource(id = R.string.notif_permission_title),
                color = GameColors.toneC,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // An 8dp gap, then a 40 by 2dp rule in the text colour, separates the title from the
            // description.
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                modifier = Modifier.size(40.dp, 2.dp),
                color = GameColors.toneC
            )

            TextComponent(
                modifier = Modifier.padding(16.dp),
                text = stringResource(id = R.string.notif_permission_description),
                color = GameColors.toneC,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            ButtonComponent(
                text = textPrimaryButton,
                backgroundColor = GameColors.toneC,
                contentColor = GameColors.toneZ2,
                elevation = ButtonDefaults.elevation(),
                onClick = onAllowPermission
            )

            Spacer(modifier = Modifier.height(16.dp))
            transparentButton(
                text = stringResource(id = R.string.notif_permission_later),
                contentColor = GameColors.toneC,
                onButtonClick = onClickBack
            )
            // This trailing 24dp keeps the last button clear of the screen's bottom edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
