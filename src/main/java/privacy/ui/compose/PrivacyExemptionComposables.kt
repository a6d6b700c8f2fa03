/*
 * Provides two composable lambdas for the privacy exemption UI. The first emits nothing, and the
 * second draws the navigation icon with its content description, tinted in the theme's secondary
 * text color.
 */
package privacy.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.AppIcons
import privacyresources.R
import theme.AppTheme

object PrivacyExemptionComposables {
    val exemptionLambda1: @Composable (() -> Unit) =
        @Composable {
        }

    val exemptionLambda2: @Composable (() -> Unit) = {
        Icon(
            imageVector = AppIcons.navigationIcon,
            contentDescription = stringResource(id = R.string.navigation_icon_description),
            tint = AppTheme.textColors.secondary,
        )
    }
}
