/*
 * Renders an onboarding page's action buttons in a column whose size changes animate linearly over
 * 800 ms. A filled primary button is always shown, and a transparent button with a trailing arrow
 * is added only when the page type supplies a neutral action string. Both labels come from string
 * resources chosen by the OnBoardingPage value, and each click is forwarded to an optional
 * callback.
 */
package onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.DesignIcons
import app.onboarding.OnBoardingPage
import app.theme2.HighlightThemedColors
import androidx.compose.ui.graphics.Color
import app.theme2.AppThemeValues
import app.theme2.NeutralColors
import app.ui.component.ButtonComponent
import app.ui.spacer.VerticalSpacer

@Composable
fun OnBoardingBottomComponent(
    modifier: Modifier = Modifier,
    type: OnBoardingPage,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // animateContentSize lets the column grow or shrink smoothly when the second button appears or
    // disappears between pages.
    Column(
        modifier = modifier.animateContentSize(animationSpec = tween(800, easing = LinearEasing)),
    ) {
        // A null onPrimaryClick turns the click into a no-op through the safe call, instead of
        // failing.
        ButtonComponent(
            modifier = Modifier.size(280.dp),
            text = stringResource(type.getPrimaryActionResId()),
            cornerRadius = 8,
            contentColor = NeutralColors.light,
            backgroundColor = HighlightThemedColors.primary.get(),
            onClick = { onPrimaryClick?.invoke() },
        )

        VerticalSpacer(16.dp)

        type.getNeutralActionResId()?.let { neutralActionResId ->
            ButtonComponent(
                modifier = Modifier.size(280.dp),
                text = stringResource(neutralActionResId),
                cornerRadius = 8,
                contentColor = AppThemeValues.textColors.primary,
                backgroundColor = Color.Transparent,
                trailingIcon = DesignIcons.arrow,
                elevation = null,
                onClick = { onSecondaryClick?.invoke() },
            )
        }
    }
}
