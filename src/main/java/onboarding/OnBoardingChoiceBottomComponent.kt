/*
 * Renders a bottom-aligned, centred stack of up to three 280 dp buttons for an onboarding choice,
 * with labels taken from an OnBoardingChoiceUiModel. A filled positive button and a transparent
 * negative button are always part of the group, and a neutral button sits between them only when
 * the model supplies a neutral label. The displayNegativeArrow parameter decides whether the whole
 * group is visible and fades it in over 500 ms when it turns true. The negative button's trailing
 * arrow follows the model's own flag instead.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.DesignIcons
import app.onboarding.OnBoardingChoiceUiModel
import app.theme2.HighlightThemedColors
import androidx.compose.ui.graphics.Color
import app.theme2.AppThemeValues
import app.theme2.NeutralColors
import app.ui.component.ButtonComponent
import app.ui.spacer.VerticalSpacer

@Composable
fun OnBoardingChoiceBottomComponent(
    modifier: Modifier = Modifier,
    uiModel: OnBoardingChoiceUiModel,
    displayNegativeArrow: Boolean = true,
    onPositiveClick: () -> Unit,
    onNeutralClick: () -> Unit = {},
    onNegativeClick: () -> Unit,
) {
    // One shared modifier keeps every button the same 280 dp size.
    val buttonModifier = Modifier.size(280.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With displayNegativeArrow false, no button is shown at all. Only the entry is
        // customised, so hiding uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = displayNegativeArrow,
            enter = fadeIn(tween(500)),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The positive button uses the same colours and corner radius as the primary
                // button in OnBoardingBottomComponent, so both onboarding footers look alike.
                ButtonComponent(
                    modifier = buttonModifier,
                    text = uiModel.getPositiveLabel().asString(),
                    cornerRadius = 8,
                    contentColor = NeutralColors.light,
                    backgroundColor = HighlightThemedColors.primary.get(),
                    onClick = onPositiveClick
                )

                VerticalSpacer(16.dp)

                // The neutral button and its spacer appear together only when neutralLabel is
                // non-null, so buttons stay 16 dp apart either way.
                uiModel.getNeutralLabel()?.let { subtitle ->
                    ButtonComponent(
                        modifier = buttonModifier,
                        text = subtitle.asString(),
                        cornerRadius = 8,
                        contentColor = HighlightThemedColors.primary.get(),
                        backgroundColor = HighlightThemedColors.secondary.get(),
                        onClick = onNeutralClick
                    )

                    VerticalSpacer(16.dp)
                }

                // The arrow icon is shown only when displayNegativeArrow is true.
                ButtonComponent(
                    modifier = buttonModifier,
                    text = uiModel.getNegativeLabel().asString(),
                    cornerRadius = 8,
                    contentColor = AppThemeValues.textColors.primary,
                    backgroundColor = Color.Transparent,
                    trailingIcon = if (uiModel.isDisplayNegativeArrow()) DesignIcons.arrow else null,
                    elevation = null,
                    onClick = onNegativeClick
                )
            }
        }
    }
}
