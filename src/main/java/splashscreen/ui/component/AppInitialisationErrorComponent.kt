/*
 * Draws the screen shown when the app fails to start, using only an AppInitialisationErrorUIModel.
 * An outer full-size column splits the height between a weighted, centred message column and the
 * launcher info at the bottom. The message column shows the image, title and description, then an
 * optional filled primary button and an optional text button. Each click passes that button's own
 * event to onEvent, so this composable keeps no state and leaves the response to the caller.
 */
package splashscreen.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.initialisation.AppInitialisationErrorUIModel
import app.initialisation.AppInitialisationEvent
import app.theme2.GameColors
import app.ui.component.ButtonComponent
import app.ui.component.LauncherInfo
import app.ui.text.TextComponent
import splashscreen.R

/**
 * The screen shown when the app cannot start: the error's image, title and description, then up
 * to two buttons, each handing its event to onEvent. The launcher info sits at the bottom, as on
 * the loading screen.
 */
@Composable
fun AppInitialisationErrorComponent(
    modifier: Modifier = Modifier,
    uiModel: AppInitialisationErrorUIModel,
    onEvent: (AppInitialisationEvent) -> Unit,
) {
    // The context is read here only to resolve the primary button's title to a plain string. The
    // secondary button's title is given to TextComponent as it is.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) makes this column fill all the height that the launcher info leaves, and
        // Center keeps the message block in the middle of that space. Without the weight,
        // SpaceBetween would pin this column to the top.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // A null content description makes accessibility services skip the image, so only the
            // title and description below are read aloud.
            Image(
                painter = painterResource(id = uiModel.image),
                contentDescription = null,
                modifier = Modifier.size(150.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            TextComponent(
                text = uiModel.title,
                color = GameColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextComponent(
                text = uiModel.description,
                color = GameColors.textPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // When primaryButton is null, neither the button nor its spacer is drawn, so the
            // message ends at the description.
            uiModel.primaryButton?.let { button ->
                Spacer(modifier = Modifier.height(24.dp))
                ButtonComponent(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.title.resolveString(context),
                    contentColor = GameColors.buttonContent,
                    backgroundColor = GameColors.buttonPrimary,
                    onClick = { onEvent(button.event) },
                )
            }
            // The secondary action is a text-only button. When there is no primary button, it sits
            // 8 dp under the description.
            uiModel.secondaryButton?.let { button ->
                Spacer(modifier = Modifier.height(8.dp))
                TextButton(onClick = { onEvent(button.event) }) {
                    TextComponent(
                        text = button.title,
                        color = GameColors.primary,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        // This call sits outside the weighted column, so it stays at the bottom however long the
        // message is. Its text uses the launch screen's text colour.
        LauncherInfo(uiModel.launcherInfo, R.color.splash_text)
    }
}
