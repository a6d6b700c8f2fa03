/*
 * Holds two reusable composable lambdas for the privacy cookies UI. The first shows the privacy
 * cookies text string, and the second draws the navigation icon with its content description. Both
 * use the theme's secondary text color.
 */
package privacy.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.AppIcons
import privacyresources.R
import app.ui.text.stringTextComponent
import theme.AppTheme

object PrivacyCookiesComposables {
    val cookiesLambda1: @Composable (() -> Unit) =
        @Composable {
            stringTextComponent(
                text = stringResource(id = R.string.privacy_cookies_text),
                color = AppTheme.textColors.secondary,
            )
        }

    val cookiesLambda2: @Composable (() -> Unit) = {
        Icon(
            imageVector = AppIcons.navigationIcon,
            contentDescription = stringResource(id = R.string.navigation_icon_description),
            tint = AppTheme.textColors.secondary,
        )
    }
}
