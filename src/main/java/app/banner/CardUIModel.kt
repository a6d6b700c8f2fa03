/*
 * Card models for a card with a left icon, title and description, shown either as a button or as a
 * switch.
 */
package app.banner

import androidx.annotation.DrawableRes
import app.theme2.ThemedColor

/**
 * The base allows a null title and description, but both subclasses override them as non-null.
 */
sealed class CardUIModel(
    open val leftIcon: Int,
    open val title: LocalizedText?,
    open val description: LocalizedText?,
) {

    /**
     * Button card variant, with a drawable resource as its left icon.
     */
    data class CardButtonUIModel(
        @DrawableRes override val leftIcon: Int,
        override val title: LocalizedText,
        override val description: LocalizedText,
    ) : CardUIModel(leftIcon, title, description)

    /**
     * Switch card variant that carries its checked state and separate thumb and track colors for
     * the checked and unchecked states.
     */
    data class CardSwitchUIModel (
        @DrawableRes override val leftIcon: Int,
        override val title: LocalizedText,
        override val description: LocalizedText,
        val isChecked: Boolean,
        val checkedThumbColor: ThemedColor,
        val uncheckedThumbColor: ThemedColor,
        val checkedTrackColor: ThemedColor,
        val uncheckedTrackColor: ThemedColor,
    ) : CardUIModel(leftIcon, title, description)
}
