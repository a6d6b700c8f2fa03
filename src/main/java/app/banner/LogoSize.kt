package app.banner

import androidx.compose.ui.unit.Dp

/**
 * Each size is computed once by Dp when the enum initializes.
 */
enum class LogoSize(val size: Float) {
    Medium(Dp(184f).value),
    Large(Dp(224f).value);
}
