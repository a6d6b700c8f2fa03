/*
 * Fills the screen with the theme background colour and passes the three callbacks unchanged to
 * BiometricChoiceComponent.
 */
package app.biometric.design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BiometricChoiceScreen(
    onAuthorizeClick:   () -> Unit,
    onLaterClick:       () -> Unit,
    onDisableClick:     () -> Unit,
) {
    // The callbacks are positional after a named modifier, which Kotlin accepts only because
    // modifier stays in its declared first slot.
    BiometricChoiceComponent(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colors.background,
            ),
        onAuthorizeClick,
        onLaterClick,
        onDisableClick,
    );
}
