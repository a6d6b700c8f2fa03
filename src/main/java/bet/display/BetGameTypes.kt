/*
 * Maps each RenroVan game type, and each Bet subtype, to the display resources a game screen
 * needs: theme style, background, labels, colors, button and hint texts, and logos. Every member
 * is a stateless extension computed by a when on each access, so nothing is cached or shared
 * between them. applyGameStyle is the only member with an effect: it applies the gameStyle overlay
 * to a ContextThemeWrapper's theme. Members whose when has an else give games without an entry a
 * fallback, which is null, 0, an empty text or the generic DesignTokens.toneC color.
 */
package bet.display

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.compose.ui.graphics.Color
import app.banner.TextUIModel
import app.bet.convert.displayName
import app.pair.ValuePair
import app.res.Backgrounds
import app.res.Colors
import app.res.Labels
import app.res.Strings
import app.res.Styles
import app.ext2.gameTheme
import app.ext2.getGameThemePair
import app.theme2.ColorSwatchA
import app.theme2.ColorSwatchC
import app.theme2.DesignTokens
import app.theme2.LotteryGames
import app.theme2.ThemedColor
import app.theme2.ThemedDrawableRes
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.RenroVan.*
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/**
 * Applies the game's style overlay to this wrapper's theme. With force set to true, the style's
 * attributes replace those the theme already holds, so it must run before views read the theme to
 * affect them.
 */
fun ContextThemeWrapper.applyGameStyle(type: RenroVan) {
    val styleRes = type.gameStyle
    // 0 is never a valid resource id, so it is treated as "no style" and the theme is left
    // untouched.
    if (styleRes != 0) {
        theme.applyStyle(styleRes, true)
    }
}

/**
 * The when has no else, so it must cover every Bet subtype. The Special branch adds a nested
 * choice over LotoType, so a Special bet of type SUPER_LOTO gives the bet_name_super_loto string.
 */
fun Bet.getGameName(context: Context): String = when (this) {
    is BetLoto.Classic<*> -> context.getString(Strings.bet_name_loto)
    is BetLoto.Special<*> -> when (type) {
        BetLoto.Special.LotoType.GRAND_LOTO -> context.getString(Strings.bet_name_grand_loto)
        BetLoto.Special.LotoType.SUPER_LOTO -> context.getString(Strings.bet_name_super_loto)
    }
    is BetCrescendo -> context.getString(Strings.bet_name_crescendo)
    is BetAmigo -> context.getString(Strings.bet_name_amigo)
    is BetEuml<*> -> context.getString(Strings.theme_game_system_play_button_2)
    is BetKeno -> context.getString(Strings.bet_name_keno)
    is BetEdms<*> -> context.getString(Strings.bet_name_edms)
}

/**
 * Exhaustive over RenroVan, so a new game type must be added here.
 */
val RenroVan.gameStyle: Int get() = when (this) {
    KENO -> Styles.GameConfig_Keno
    EUROMILLIONS -> Styles.GameConfig_Euromillions
    EURODREAMS -> Styles.GameConfig_Eurodreams
    LOTO -> Styles.GameConfig_Loto
    GRAND_LOTO -> Styles.GameConfig_GrandLoto
    SUPER_LOTO -> Styles.GameConfig_SuperLoto
    AMIGO -> Styles.GameConfig_Amigo
    CRESCENDO -> throw Exception("WIP")
}

/**
 * Only EUROMILLIONS has its own background; every other game, including KENO and LOTO, falls back
 * to background_generic.
 */
val RenroVan.gameBackground: Int get() = when (this) {
    EUROMILLIONS -> Backgrounds.background_euromillions
    else -> Backgrounds.background_generic
}

/**
 * Only Euromillions, classic Loto and Keno bets have a subtitle. Any other bet, such as a
 * BetLoto.Special or a BetAmigo, yields an empty string, so callers can test isEmpty to hide the
 * subtitle.
 */
fun Bet.getBetSubtitle(context: Context): String = when (this) {
    is BetEuml<*> -> context.getString(Strings.bet_subtitle_euromillions)
    is BetLoto.Classic<*> -> context.getString(Strings.bet_subtitle_loto)
    is BetKeno -> context.getString(Strings.bet_subtitle_keno)
    else -> ""
}

/**
 * Returns a resource id, with 0 standing for no label, the same convention applyGameStyle uses for
 * styles; only LOTO and EURODREAMS have one.
 */
val RenroVan.gameLabel: Int get() = when (this) {
    LOTO -> Labels.theme_game_label_loto
    EURODREAMS -> Labels.theme_game_label_euro_dreams
    else -> 0
}

/**
 * Nullable rather than 0: only KENO overrides the label color, and on null callers keep their own
 * color.
 */
val RenroVan.gameLabelColor: Int? get() = when (this) {
    KENO -> Labels.gray_02
    else -> null
}

val RenroVan.gameTitleStyle: ThemedColor get() = when (this) {
    // The swatch value is converted with toULong so that the Compose Color constructor taking a
    // packed ULong value is used.
    KENO -> ThemedColor(Color(ColorSwatchA.colorValue.toULong()))
    EUROMILLIONS -> ThemedColor(DesignTokens.toneC2)
    LOTO -> ThemedColor(DesignTokens.toneY)
    else -> ThemedColor(DesignTokens.toneC)
}

/**
 * Both halves of the pair are identical for KENO, EUROMILLIONS and the default case; only LOTO can
 * get distinct halves, taken from getGameThemePair.
 */
val RenroVan.gamePairStyles: ValuePair<ThemedColor, ThemedColor> get() = when (this) {
    KENO -> ValuePair(ThemedColor(Color(ColorSwatchC.firstColorValue.toULong())), ThemedColor(Color(ColorSwatchC.firstColorValue.toULong())))
    LOTO -> getGameThemePair()
    EUROMILLIONS -> ValuePair(ThemedColor(DesignTokens.toneBigP), ThemedColor(DesignTokens.toneBigP))
    else -> ValuePair(ThemedColor(DesignTokens.toneC), ThemedColor(DesignTokens.toneC))
}

/**
 * Only KENO has a help layer; null tells callers to show none.
 */
val RenroVan.helpLayerType: BetHelpLayerType? get() = when (this) {
    KENO -> BetHelpLayerType.KENO_OPTION
    else -> null
}

/**
 * Games without an entry get an empty DynamicString, never null, unlike infoLabel and hintLabel,
 * which return null for games they don't list.
 */
val RenroVan.primaryButtonLabel: TextUIModel get() = when (this) {
    KENO -> TextUIModel.Res.FormattedRes(Strings.framework_regular_display_configuration_keno_play_button_1)
    EUROMILLIONS -> TextUIModel.Res.FormattedRes(Strings.theme_game_script_play_button_1)
    LOTO -> TextUIModel.Res.FormattedRes(Strings.theme_game_random_draw_01)
    else -> TextUIModel.DynamicString("")
}

/**
 * Pairs with primaryButtonLabel: the same three games get texts, and the rest get an empty
 * DynamicString.
 */
val RenroVan.secondaryButtonLabel: TextUIModel get() = when (this) {
    KENO -> TextUIModel.Res.FormattedRes(Strings.framework_regular_display_configuration_keno_play_button_2)
    EUROMILLIONS -> TextUIModel.Res.FormattedRes(Strings.theme_game_system_play_button_1)
    LOTO -> TextUIModel.Res.FormattedRes(Strings.theme_game_classic_play_button_1)
    else -> TextUIModel.DynamicString("")
}

/**
 * fallbackStyle and accentStyle share the toneC default and differ only for EUROMILLIONS, which
 * gets toneBigP here and toneC2 in accentStyle.
 */
val RenroVan.fallbackStyle: ThemedColor get() = when (this) {
    EUROMILLIONS -> ThemedColor(DesignTokens.toneBigP)
    else -> ThemedColor(DesignTokens.toneC)
}

val RenroVan.accentStyle: ThemedColor get() = when (this) {
    EUROMILLIONS -> ThemedColor(DesignTokens.toneC2)
    else -> ThemedColor(DesignTokens.toneC)
}

/**
 * Nullable resource id: only KENO sets a bottom margin, and null leaves the caller's own margin in
 * place.
 */
val RenroVan.bottomMargin: Int? get() = when (this) {
    KENO -> Colors.margin_m
    else -> null
}

/**
 * Exhaustive over RenroVan with no else, so a new game type must get a palette entry here.
 */
val RenroVan.gameSettings: ThemedColor get() = when (this) {
    // Every game except EUROMILLIONS takes its primary color from a LotteryGames palette;
    // EUROMILLIONS instead builds its ThemedColor from two DesignTokens tones.
    KENO -> LotteryGames.scratchGame.colors.primary
    EUROMILLIONS -> ThemedColor(DesignTokens.toneC2, DesignTokens.toneU2)
    LOTO -> LotteryGames.pairGame.colors.primary
    AMIGO -> LotteryGames.classicLoto.colors.primary
    EURODREAMS -> LotteryGames.instantGame.colors.primary
    GRAND_LOTO -> LotteryGames.grandLoto.colors.primary
    SUPER_LOTO -> LotteryGames.superLoto.colors.primary
    CRESCENDO -> LotteryGames.dailyGame.colors.primary
}

/**
 * For KENO, LOTO, EURODREAMS, GRAND_LOTO, SUPER_LOTO and CRESCENDO, the logo comes from the same
 * LotteryGames palette that gameSettings uses for that game.
 */
val RenroVan.gameSettingsModel: ThemedDrawableRes get() = when (this) {
    KENO -> ThemedDrawableRes(LotteryGames.scratchGame.logo)
    EUROMILLIONS -> ThemedDrawableRes(lightColor = Colors.theme_primary_9, darkColor = LotteryGames.quickGame.logo)
    LOTO -> ThemedDrawableRes(LotteryGames.pairGame.logo)
    EURODREAMS -> ThemedDrawableRes(LotteryGames.instantGame.logo)
    GRAND_LOTO -> ThemedDrawableRes(LotteryGames.grandLoto.logo)
    SUPER_LOTO -> ThemedDrawableRes(LotteryGames.superLoto.logo)
    CRESCENDO -> ThemedDrawableRes(lightColor = Colors.theme_primary_2, darkColor = LotteryGames.dailyGame.logo)
    AMIGO -> throw Exception("WIP")
}

/**
 * Only EUROMILLIONS is overridden; every other game delegates to the gameTheme extension.
 */
val RenroVan.gameConfig: ThemedColor get() = when (this) {
    EUROMILLIONS -> LotteryGames.quickRanges.primary
    else -> gameTheme
}

/**
 * Null means no info label. LOTO reuses the theme_game_random_draw_01 text that is also its
 * primaryButtonLabel.
 */
val RenroVan.infoLabel: TextUIModel? get() = when (this) {
    KENO -> TextUIModel.Res.FormattedRes(Strings.framework_regular_display_configuration_keno_info_label)
    EUROMILLIONS -> TextUIModel.Res.FormattedRes(Strings.framework_regular_display_configuration_euromillions_info_label)
    LOTO -> TextUIModel.Res.FormattedRes(Strings.theme_game_random_draw_01)
    else -> null
}

/**
 * LOTO's hint reuses the text of its secondaryButtonLabel; games other than KENO and LOTO get
 * null.
 */
val RenroVan.hintLabel: TextUIModel? get() = when (this) {
    KENO -> TextUIModel.Res.FormattedRes(Strings.sdk_display_keno_hint_label)
    LOTO -> TextUIModel.Res.FormattedRes(Strings.theme_game_classic_play_button_1)
    else -> null
}

/**
 * Nullable resource id, set only for EUROMILLIONS, which reads Colors.card_corner_radius.
 */
val RenroVan.marginRes: Int? get() = when (this) {
    EUROMILLIONS -> Colors.card_corner_radius
    else -> null
}

/**
 * Unlike the button labels, the fallback is not empty text: every game except EUROMILLIONS gets a
 * DynamicString built at run time from displayName().
 */
val RenroVan.descriptionLabel: TextUIModel get() = when (this) {
    EUROMILLIONS -> TextUIModel.Res.FormattedRes(Strings.theme_game_system_play_button_2)
    else -> TextUIModel.DynamicString(displayName())
}
