/*
 * Models a bottom sheet button as a closed hierarchy, so a `when` over it can be exhaustive
 * without an else branch. Every variant exposes a background color. The animated variant adds only
 * a resource id. The stateful variants also carry text, an optional icon, a text color and a
 * clickable flag. The four stateful variants have identical fields and differ only by type, so
 * code that tells them apart must match on the subclass, not on a field.
 */
package app.mission.ui

import app.banner.IconUIModel
import app.banner.TextUIModel
import app.theme2.ThemedColor

sealed class BottomSheetButtonUiModel(
    open val backgroundColor: ThemedColor,
) {
    /**
     * Carries an Int resource id in place of text and icon and is not a StatefulButton, so
     * matching must handle it separately.
     */
    data class AnimatedBottomSheetButtonUIModel(
        override val backgroundColor: ThemedColor,
        val resId: Int,
    ) : BottomSheetButtonUiModel(backgroundColor)

    /**
     * Each data class overrides these open properties in its own constructor, so equals, hashCode
     * and copy come from the subclass fields.
     */
    sealed class StatefulButton(
        override val backgroundColor: ThemedColor,
        open val text: TextUIModel,
        open val icon: IconUIModel?,
        open val textColor: ThemedColor,
        open val isClickable: Boolean,
    ) : BottomSheetButtonUiModel(backgroundColor) {

        data class ToBeActivated(
            override val backgroundColor: ThemedColor,
            override val text: TextUIModel,
            override val icon: IconUIModel?,
            override val textColor: ThemedColor,
            override val isClickable: Boolean,
        ) : StatefulButton(backgroundColor, text, icon, textColor, isClickable)

        data class Activated(
            override val backgroundColor: ThemedColor,
            override val text: TextUIModel,
            override val icon: IconUIModel?,
            override val textColor: ThemedColor,
            override val isClickable: Boolean,
        ) : StatefulButton(backgroundColor, text, icon, textColor, isClickable)

        data class Error(
            override val backgroundColor: ThemedColor,
            override val text: TextUIModel,
            override val icon: IconUIModel?,
            override val textColor: ThemedColor,
            override val isClickable: Boolean,
        ) : StatefulButton(backgroundColor, text, icon, textColor, isClickable)

        data class NotAvailable(
            override val backgroundColor: ThemedColor,
            override val text: TextUIModel,
            override val icon: IconUIModel?,
            override val textColor: ThemedColor,
            override val isClickable: Boolean,
        ) : StatefulButton(backgroundColor, text, icon, textColor, isClickable)
    }
}
