/*
 * Describes a loading area as either a running Lottie animation or a text-and-icon state, which is
 * Activation or Deactivation; both text and left icon may be null.
 */
package app.banner

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.theme2.GameColors
import app.theme2.ThemedColor

sealed class LoadingState {
    data class Loading(@RawRes val lottieAnimationResId: Int) : LoadingState()

    sealed class TextIconState(
        open val text: TextUIModel?,
        @DrawableRes open val leftIconRes: Int?
    ) : LoadingState() {
        /**
         * Activation adds a background colour and a primary colour; when no primary colour is
         * passed, it is built from GameColors.Instance.toneC at construction time.
         */
        data class Activation(
            override val text: TextUIModel?,
            @DrawableRes override val leftIconRes: Int?,
            val backgroundColor: ThemedColor,
            val primaryColor: ThemedColor = ThemedColor(GameColors.Instance.toneC)
        ) : TextIconState(text, leftIconRes)

        /**
         * Deactivation carries only the optional text and left icon, with no colours of its own.
         */
        data class Deactivation(
            override val text: TextUIModel?,
            @DrawableRes override val leftIconRes: Int?
        ) : TextIconState(text, leftIconRes)
    }

}
