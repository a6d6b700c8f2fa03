/*
 * Lays out the biometric opt-in prompt in a ConstraintLayout. The layout has two columns: an icon,
 * title and description block, and a button stack pinned to the bottom edge. The button stack is
 * laid out first in space terms, and the content block is stretched over whatever height remains
 * above it. Each of the three full-width buttons only invokes its matching callback, and no state
 * is held here. The caller's modifier gets 16dp padding added around the whole layout.
 */
package app.biometric.design

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.biometric.R
import app.design.button.AppButton
import app.ui.text.AppText
import app.design.theme.AppColors
import app.theme2.AppTheme
import app.theme2.ThemedColor

@Composable
internal fun BiometricChoiceComponent(
    modifier:           Modifier = Modifier,
    onAuthorizeClick:   () -> Unit,
    onLaterClick:       () -> Unit,
    onDisableClick:     () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier.padding(16.dp)
    ) {
        // These two references tie the columns together, because the content column's bottom is
        // anchored to the buttons column's top.
        val (content, buttons) = createRefs()

        // Icon and texts, placed above the buttons
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Anchoring top to parent and bottom to buttons.top makes the Column sit in the
                // gap above the buttons, so the buttons never overlap it. Arrangement.Center then
                // centres the icon and texts in that gap.
                bottom.linkTo(buttons.top)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_biometric),
                contentDescription = "Ic\u00f4ne Biom\u00e9trie",
                tint = MaterialTheme.colors.primary,
            )
            Spacer(modifier = Modifier.height(36.dp))
            AppText(
                text = stringResource(R.string.biometric_choice_title),
                color = AppTheme.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            AppText(
                text = stringResource(R.string.biometric_choice_description),
                color = AppTheme.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            // This trailing spacer leaves an 8dp margin between the description and the top of the
            // buttons column.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Action buttons, anchored to the bottom
        Column(
            modifier = Modifier
                .constrainAs(buttons) {
                    // The column is not linked to the top, so it wraps its content and rests on
                    // the parent's bottom edge.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(16.dp)
        ) {
            // The primary action draws with AppColors.contentLight and the theme primary colour,
            // and its click calls onAuthorizeClick.
            AppButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.biometric_choice_authorize),
                8.dp,
                AppColors.contentLight,
                MaterialTheme.colors.primary,
                onClick = onAuthorizeClick,
            )
            // A 16dp gap separates each pair of buttons.
            Spacer(modifier = Modifier.height(16.dp))
            // Both ThemedColor pairs are resolved during composition. The colours passed are
            // whatever resolve() returns for the current composition.
            AppButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.biometric_choice_later),
                8.dp,
                ThemedColor(AppColors.contentDark, AppColors.contentLight).resolve(),
                ThemedColor(AppColors.surfaceLight, AppColors.surfaceDark).resolve(),
                onClick = onLaterClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This button sets icon = null explicitly, while the other two leave icon to
            // AppButton's default.
            AppButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.biometric_choice_disable),
                8.dp,
                MaterialTheme.colors.primary,
                AppColors.surfaceNeutral,
                icon = null,
                onClick = onDisableClick,
            )
        }
    };
}
