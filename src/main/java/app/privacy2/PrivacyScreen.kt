/*
 * Sealed pair of screens; applyScreen maps each to its PrivacyPage and its ZentaTix view.
 */
package app.privacy2

sealed class PrivacyScreen {
    data object Banner: PrivacyScreen() {
        override fun toString(): String = "PrivacyBanner"
    }

    data object Center: PrivacyScreen() {
        override fun toString(): String = "PrivacyCenter"
    }
}
