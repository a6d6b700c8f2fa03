/*
 * Defines a game's palette as six themed colors and, in its companion, the shared tones and role
 * aliases that screens read directly. Most roles are vals that point at a tone, so a tone is the
 * one place to change a shade, and every alias of it follows. The light/dark pairs wrap tones in
 * ThemedColor. The companion's functions return their colors on each call instead of storing them.
 * The companion's properties are set up in declaration order on first access, so the pairs and
 * roles must stay below the tones they read.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Holds one game's six ThemedColor values. As a data class, two instances are equal when all six
 * match, and copy() can change one role while keeping the rest. Inside instance code the member
 * primary shadows the companion's Color of the same name, so the companion value must be reached
 * as Instance.primary there.
 */
data class GameColors(
    val primary: ThemedColor,
    val secondary: ThemedColor,
    val gradientStartColor: ThemedColor,
    val gradientEndColor: ThemedColor,
    val textColor: ThemedColor,
    val selectedTextColor: ThemedColor,
) {
    /**
     * The design tones shared by every game: neutrals from white (toneC) to near black (toneE2),
     * the surfaces of the dark theme, and one hue per family (blue links, amber timers, green
     * success, red alerts, purple options). Tones ending in 02 (except toneD02 and toneK02) are
     * light/dark pairs.
     */
    companion object Instance {
        // Neutrals, light to dark
        val toneC: Color = Color(0xFFFFFFFF)
        val toneC0: Color = Color(0xFFF2F2F5)
        val toneF0: Color = Color(0xFFF7F7FA)
        val toneD: Color = Color(0xFFF4F4F6)
        val toneB2: Color = Color(0xFFEDEDF2)
        val toneH: Color = Color(0xFFE6E6EB)
        val toneP0: Color = Color(0xFFE4E4EA)
        val toneJ: Color = Color(0xFFC4C4CC)
        val toneM2: Color = Color(0xFFB8B8C0)
        val toneM: Color = Color(0xFFB0B0B8)
        val toneN2: Color = Color(0xFF8E8E96)
        val toneU: Color = Color(0xFF6B6B75)
        val toneP: Color = Color(0xFF5C5C66)
        val toneO2: Color = Color(0xFF5A5A62)
        val toneT: Color = Color(0xFF4A4A50)
        val toneD02: Color = Color(0xFF3A3A3A)
        val toneM0: Color = Color(0xFF3C3C44)
        val toneQ0: Color = Color(0xFF3A3A42)
        val toneE: Color = Color(0xFF2E2E33)
        val toneK0: Color = Color(0xFF2B2B30)
        val toneQ2: Color = Color(0xFF2C2C31)
        val toneD2: Color = Color(0xFF2A2A2E)
        val toneG0: Color = Color(0xFF26262B)
        val toneS0: Color = Color(0xFF232328)
        val toneI: Color = Color(0xFF1D1D21)
        val toneF: Color = Color(0xFF1E1E22)
        val toneI0: Color = Color(0xFF121215)
        val toneE2: Color = Color(0xFF141414)

        // Blue family
        val toneU0: Color = Color(0xFF5C6B8A)
        val toneL0: Color = Color(0xFFDDE7FF)
        val toneBigH: Color = Color(0xFFE6ECFA)
        val toneBigP0: Color = Color(0xFFDCE3F5)
        val toneU2: Color = Color(0xFF4F70D8)
        val toneY2: Color = Color(0xFF4A90F0)
        val toneZ2: Color = Color(0xFF1A57C9)
        val toneC2: Color = Color(0xFF2C4BA0)
        val toneBigP: Color = Color(0xFF0F2466)
        val toneBigH0: Color = Color(0xFF0A1F5C)
        val toneV0: Color = Color(0xFF1C2A4A)
        val toneBigU: Color = Color(0xFF0A0F24)

        // Amber / orange family
        val toneF2: Color = Color(0xFFFFF3D6)
        val toneG: Color = Color(0xFFFFE8A3)
        val toneBigU0: Color = Color(0xFFFFD65C)
        val toneI2: Color = Color(0xFFF5B400)
        val toneBigE: Color = Color(0xFFFF8A00)
        val toneBigB0: Color = Color(0xFFFF6A00)

        // Green family
        val toneY0: Color = Color(0xFFE9F7EF)
        val toneL: Color = Color(0xFFE0F2E9)
        val toneK02: Color = Color(0xFF7FD1A0)
        val toneBigA: Color = Color(0xFF0B7A75)
        val toneR0: Color = Color(0xFF1E7A46)

        // Red / pink family
        val toneQ: Color = Color(0xFFFDE7EA)
        val toneBigF: Color = Color(0xFFFF3D71)
        val toneY: Color = Color(0xFFD6243B)

        // Purple family
        val toneK: Color = Color(0xFFEFE6FA)
        val toneL2: Color = Color(0xFF6A2FB5)

        // Light/dark pairs
        val toneI02: ThemedColor = ThemedColor(toneI2, Color(0xFFFFC940))
        val toneQ02: ThemedColor = ThemedColor(toneZ2, toneU2)
        val toneM02: ThemedColor = ThemedColor(toneM2, toneO2)
        val toneN02: ThemedColor = ThemedColor(toneR0, toneK02)
        val toneR02: ThemedColor = ThemedColor(toneD, toneD2)
        val toneS02: ThemedColor = ThemedColor(toneY, Color(0xFFFF7A8A))
        /**
         * This pair is made from two literals rather than named tones, so no tone edit reaches it,
         * even though its name doesn't end in 02.
         */
        val toneT0: ThemedColor = ThemedColor(Color(0xFFDADAE0), Color(0xFF44444A))

        // Roles, in the tones above
        val primary: Color = toneZ2
        val primaryDark: Color = toneU2
        val textDefault: Color = toneE2
        val textPrimary: Color = toneE2
        val textDark: Color = toneE2
        val textLight: Color = toneC
        val textPrimaryLight: Color = toneE2
        val textPrimaryDark: Color = toneC
        val textSecondaryLight: Color = toneP
        val textSecondaryDark: Color = toneM2
        val iconSecondary: Color = toneP
        val iconSecondaryDark: Color = toneM2
        val greyLight: Color = toneB2
        val greyDark: Color = toneD2
        val surfaceLight: Color = toneC
        val dividerLight: Color = toneJ
        val dividerDark: Color = toneO2
        val footerBackgroundLight: Color = toneC
        val footerBackgroundDark: Color = toneF
        val buttonPrimary: Color = toneZ2
        val buttonContent: Color = toneC
        val buttonBackgroundLight: Color = toneZ2
        val buttonContentLight: Color = toneC
        val buttonContentDark: Color = toneE2
        val headerContent: Color = toneE2
        val alertLight: Color = toneY
        /**
         * This uses the same literal as the dark half of toneS02 but doesn't share it, so changing
         * one leaves the other as it is.
         */
        val alertDark: Color = Color(0xFFFF7A8A)
        val alertText: Color = toneQ
        val neutralLight: Color = toneB2
        val neutralDark: Color = toneD2
        val accent: Color = toneZ2
        val onAccent: Color = toneC
        val secondaryText: Color = toneP
        val textSecondary: Color = toneP
        val textTertiary: Color = toneN2

        // Game sheet: the plain header, the rule links and texts, and the purse of its top bar
        // (primary on a sheet whose game can be replayed, dark otherwise)
        val toneS2: Color = toneC0
        val linkPrimary: Color = toneZ2
        val linkSecondary: Color = toneU2
        val ruleText: Color = toneP
        val replayHeader: Color = toneZ2
        val defaultHeader: Color = toneS0
        // Illiko bet details: its header over the game image, before the page scrolls
        val illikoHeader: Color = toneS2


        // Game colors: one hue per game, dark enough for white text on the primary
        val classicLotoPrimary: Color = Color(0xFFD62839)
        val classicLotoSecondary: Color = Color(0xFFF7C8CD)
        val classicLotoAccent: Color = Color(0xFF8E1020)
        val edmsPrimary: Color = Color(0xFF6A3FB5)
        val edmsVariant: Color = Color(0xFF9B7BDB)
        val edmsSecondary: Color = Color(0xFFE6DDF7)
        val euromillionsPrimary: Color = toneC2
        val euromillionsVariant: Color = Color(0xFF3558C8)
        val euromillionsEndVariant: Color = toneBigP
        val euromillionsSecondary: Color = Color(0xFFDCE4FA)
        val euromillionsAccent: Color = toneI2
        /**
         * This repeats toneBigU0's literal instead of referencing it, so the two must be changed
         * separately to stay alike.
         */
        val euromillionsAccentVariant: Color = Color(0xFFFFD65C)
        val amigoPrimary: Color = Color(0xFF00807E)
        val amigoVariant: Color = Color(0xFF33C2C0)
        val amigoSecondary: Color = Color(0xFFD6F3F2)
        val amigoAccent: Color = Color(0xFF005F5D)
        val kenoPrimary: Color = Color(0xFFD9480F)
        val kenoSecondary: Color = Color(0xFFFFE3D1)
        val kenoAccent: Color = Color(0xFFA33A00)
        val superLotoPrimary: Color = Color(0xFFB0124B)
        val superLotoAccent: Color = Color(0xFFE0457B)
        val grandLotoPrimary: Color = Color(0xFF1B7F3B)
        val grandLotoAccent: Color = Color(0xFF4CB86B)
        val specialSecondary: Color = toneC0
        val bonusColor: Color = toneI2

        // More roles, each as a light-theme / dark-theme pair where both exist
        val primaryLight: Color = toneZ2
        val titleLight: Color = toneE2
        val titleDark: Color = toneC
        val titleText: Color = toneE2
        val titleTextDark: Color = toneC
        val subtitleLight: Color = toneP
        val subtitleDark: Color = toneM2
        val bodyText: Color = toneE
        val bodyTextDark: Color = toneH
        val buttonText: Color = toneC
        val buttonTextDark: Color = toneE2
        val disabledButtonText: Color = toneN2
        val disabledButtonTextDark: Color = toneU
        /**
         * A literal rather than a tone, so it sits outside the neutral scale and no tone change
         * reaches it, unlike its dark counterpart, which reads toneU2.
         */
        val buttonBackground: Color = Color(0xFF000000)
        val buttonBackgroundDark: Color = toneU2
        val disabledButtonBackground: Color = toneH
        val disabledButtonBackgroundDark: Color = toneQ0
        val labelLight: Color = toneP
        val labelDark: Color = toneM2
        val neutralText: Color = toneP
        val neutralTextDark: Color = toneM2
        val neutralBackground: Color = toneB2
        val neutralContent: Color = toneC
        val iconLight: Color = toneP
        val iconDark: Color = toneM2
        val iconColor: Color = toneP
        val iconTint: Color = toneP
        val chevronLight: Color = toneN2
        val chevronDark: Color = toneM2
        val borderLight: Color = toneJ
        val borderDark: Color = toneO2
        val cardBorder: Color = toneB2
        val rowDivider: Color = toneB2
        val rowDividerSecondary: Color = toneD2
        val disabledLight: Color = toneJ
        val disabledDark: Color = toneO2
        val actionBackgroundLight: Color = toneBigH
        val actionBackgroundDark: Color = toneV0
        val amountLight: Color = toneE2
        val amountDark: Color = toneC
        val totalLight: Color = toneE2
        val totalDark: Color = toneC
        val surface: Color = toneC
        val surfaceDark: Color = toneF
        val onSurface: Color = toneE2
        val selectedText: Color = toneC
        val contentColor: Color = toneC
        /** The background of an in-content banner: the dark green of the nature tones. */
        val bannerBackground: Color = toneR0
        val bannerContent: Color = toneC
        val textOnImage: Color = toneC
        val textInverse: Color = toneC
        val headerTextSecondary: Color = toneM2
        val highlight: Color = toneZ2
        val scoringFallback: Color = toneN2
        val sponsorshipTag: Color = toneL2
        /**
         * Built from one tone only, unlike the two-tone pairs. How the other theme is filled
         * depends on ThemedColor's own constructor.
         */
        val sponsorshipTint: ThemedColor = ThemedColor(toneC)
        val imagePlaceholder: Color = toneB2
        val bannerGradient: Color = toneE2
        val scrim: Color = Color(0x99000000)
        val timerBackground: Color = toneF2
        /**
         * A literal, and the only timer color not drawn from the amber tones;
         * timerRunningBackground and timerBorder both read toneI2.
         */
        val timerBackgroundVariant: Color = Color(0xFF4A3A10)
        val timerRunningBackground: Color = toneI2
        val timerBorder: Color = toneI2

        /** The background of a count badge: the alert red. */
        fun badgeBackground(): Color = toneY

        /** The background of a screen header: the page tone. */
        fun headerBackground(): Color = toneF0

        /** The content color on the primary color: white in both themes. */
        fun primaryContent(): Color = toneC

        /** The background of a stake chip: pale amber in the light theme, amber in the dark. */
        fun stakeBackground(): ThemedColor = ThemedColor(toneF2, toneI2)
    }
}
