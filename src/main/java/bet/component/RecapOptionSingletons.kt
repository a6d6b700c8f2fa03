/*
 * Holds a reusable composable lambda that draws the help icon, tinted with a two-color
 * ThemedColor.
 */
package bet.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.design.R
import app.theme2.GameColors
import app.theme2.ThemedColor
import androidx.compose.material.Icon

object RecapOptionSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_help),
            contentDescription = "Cliquer pour ouvrir l'aide",
            tint = ThemedColor(GameColors.iconLight, GameColors.iconDark).get(),
        )
    }
}
