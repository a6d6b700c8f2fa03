/*
 * Shows a short snackbar with a success icon beside the given text, using themed colors. As in the
 * error component, a remembered host state is filled once by an effect keyed on Unit. The custom
 * snackbar slot then draws its own row instead of the default message layout.
 */
package snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import fr.taltanix.apps.fdj.R

@Composable
fun SnackbarTextComponent(
    modifier: Modifier = Modifier,
    text: String
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, this runs once per entry into composition, so a later change to text does not
    // queue a new snackbar.
    LaunchedEffect(key1 = Unit) {
        snackbarHostState.showSnackbar(
            message = text,
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    }

    SnackbarHost(
        modifier = modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        hostState = snackbarHostState,
        snackbar = {
            val textColor = ThemedColor(GameColors.Instance.toneC).get()
            val backgroundColor = ThemedColor(GameColors.Instance.toneK0, GameColors.Instance.toneP).get()
            Snackbar(backgroundColor = backgroundColor, contentColor = textColor) {
                // The row draws the component's own text parameter, not the message in the
                // snackbar data, which was queued from that same value.
                Row (verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.snackbar_success_icon),
                        contentDescription = "Icone vérification",
                        modifier = Modifier.padding(end = 16.dp)
                    )
                    stringTextComponent(text = text, color = textColor)
                }

            }
        }
    )
}
