/*
 * Builds one fixed theme per lottery game as properties of a singleton. Each game first gets a
 * GameColors2 of six ThemedColor slots, then a GameTheme subtype that combines that palette with
 * LayoutSizes dimensions. The getter functions at the end hand out these shared instances, and
 * countDraws maps any GameTheme, by its subtype, back to a value read from the matching preset.
 * All properties are created together on first access, top to bottom, so each palette must be
 * declared before the theme that uses it.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import m20.LayoutSizes

object LotteryGames {

// Pre-configured themes for the lottery games.

// region Classic Loto

val classicLotoRanges = GameColors2(
    ThemedColor(GameColors.classicLotoPrimary),
    ThemedColor(GameColors.classicLotoSecondary),
    ThemedColor(GameColors.classicLotoPrimary),
    ThemedColor(GameColors.classicLotoAccent),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * Kotlin runs object property initializers in declaration order, so classicLotoRanges must stay
 * above this line; moved below, it would still be null when this constructor reads it.
 */
val classicLoto = GameTheme.ChanceGameTheme.ClassicGameTheme(
    LayoutSizes.classicLotoFrameSize,
    classicLotoRanges,
    LayoutSizes.classicLotoRadius,
    LayoutSizes.chancePaddingSize,
    LayoutSizes.classicLotoSpacingMedium,
    LayoutSizes.classicLotoSpacingSmall,
    LayoutSizes.spacingTiny,
    LayoutSizes.classicLotoSpacingExtraSmall
)

// endregion

// region EDMS

val dailyRanges = GameColors2(
    ThemedColor(GameColors.edmsPrimary, GameColors.edmsVariant),
    ThemedColor(GameColors.edmsSecondary),
    ThemedColor(GameColors.edmsPrimary, GameColors.edmsPrimary),
    ThemedColor(GameColors.edmsVariant, GameColors.edmsVariant),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * For every EdmsGameTheme, whichever instance it is called on, countDraws returns dreamBall from
 * this instance.
 */
val dailyGame = GameTheme.EdmsGameTheme(
    LayoutSizes.edmsFrameSize,
    dailyRanges,
    LayoutSizes.edmsRadius,
    LayoutSizes.edmsPaddingSize,
    LayoutSizes.edmsDreamBall
)

// endregion

// region Euromillions

val instantRanges = GameColors2(
    ThemedColor(GameColors.euromillionsPrimary, GameColors.euromillionsVariant),
    ThemedColor(GameColors.euromillionsSecondary),
    ThemedColor(GameColors.euromillionsPrimary, GameColors.euromillionsEndVariant),
    ThemedColor(GameColors.euromillionsAccent, GameColors.euromillionsAccentVariant),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * For every EuromillionsGameTheme, countDraws reads starBall from this preset, not from the
 * receiver.
 */
val instantGame = GameTheme.EuromillionsGameTheme(
    LayoutSizes.euromillionsFrameSize,
    instantRanges,
    LayoutSizes.euromillionsRadius,
    LayoutSizes.euromillionsPaddingSize,
    LayoutSizes.euromillionsStarBall,
    LayoutSizes.euromillionsTexts
)

// endregion

// region Amigo

val quickRanges = GameColors2(
    ThemedColor(GameColors.amigoPrimary, GameColors.amigoVariant),
    ThemedColor(GameColors.amigoSecondary),
    ThemedColor(GameColors.amigoPrimary),
    ThemedColor(GameColors.amigoAccent),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * For an AmigoGameTheme, countDraws returns 0 whatever arguments are passed here.
 */
val quickGame = GameTheme.AmigoGameTheme(
    LayoutSizes.amigoFrameSize,
    quickRanges,
    LayoutSizes.amigoRadius,
    LayoutSizes.amigoPaddingSize,
    LayoutSizes.amigoDeco
)

// endregion

// region Crescendo

val pairRanges = GameColors2(
    CrescendoColors.primary,
    CrescendoColors.secondary,
    CrescendoColors.primary,
    CrescendoColors.primary,
    ThemedColor(ColorPalette.Shade900),
    ThemedColor(ColorPalette.Shade900)
)

/**
 * Unlike the other palettes, this one reuses CrescendoColors.primary in three slots and puts
 * Shade900 instead of White in the last two. For every CrescendoGameTheme, countDraws reads
 * letterBall from this preset.
 */
val pairGame = GameTheme.CrescendoGameTheme(
    LayoutSizes.crescendoFrameSize,
    pairRanges,
    LayoutSizes.crescendoRadius,
    LayoutSizes.crescendoSpacingMedium
)

// endregion

// region Keno

val scratchRanges = GameColors2(
    ThemedColor(GameColors.kenoPrimary),
    ThemedColor(GameColors.kenoSecondary),
    ThemedColor(GameColors.kenoPrimary),
    ThemedColor(GameColors.kenoAccent),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * Both Keno presets share the KenoGameTheme type and differ only in palette and medium spacing, so
 * a type check such as the one in countDraws cannot tell them apart, and both give 0 there.
 */
val scratchGame = GameTheme.KenoGameTheme(
    LayoutSizes.kenoFrameSize,
    scratchRanges,
    LayoutSizes.kenoSpacingMedium,
    LayoutSizes.spacingTiny
)

// endregion

// region Keno (bonus)

val scratchBonusRanges = GameColors2(
    KenoBonusColors.primary,
    KenoBonusColors.secondary,
    KenoBonusColors.primary,
    ThemedColor(Color(ThemeColors.Accent.color.toULong())),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * The fourth slot of this palette comes from ThemeColors.Accent.color, a Long that is turned back
 * into a Color through toULong, which Color accepts as its packed value.
 */
val scratchBonusGame = GameTheme.KenoGameTheme(
    LayoutSizes.kenoFrameSize,
    scratchBonusRanges,
    LayoutSizes.kenoBonusSpacingMedium,
    LayoutSizes.spacingTiny
)

// endregion

// region Super Loto

val superLotoRanges = GameColors2(
    ThemedColor(GameColors.superLotoPrimary),
    ThemedColor(GameColors.specialSecondary),
    ThemedColor(GameColors.superLotoPrimary),
    ThemedColor(GameColors.superLotoAccent),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * The SpecialType in the last argument is the only thing countDraws uses to choose between this
 * preset and grandLoto.
 */
val superLoto = GameTheme.ChanceGameTheme.SpecialGameTheme(
    LayoutSizes.superLotoFrameSize,
    superLotoRanges,
    LayoutSizes.superLotoRadius,
    LayoutSizes.chancePaddingSize,
    LayoutSizes.specialSpacingMedium,
    LayoutSizes.superLotoSpacingExtraSmall,
    LayoutSizes.spacingTiny,
    GameTheme.ChanceGameTheme.SpecialGameTheme.SpecialType.SUPER_LOTO
)

// endregion

// region Grand Loto

val grandLotoRanges = GameColors2(
    ThemedColor(GameColors.grandLotoPrimary),
    ThemedColor(GameColors.specialSecondary),
    ThemedColor(GameColors.grandLotoPrimary),
    ThemedColor(GameColors.grandLotoAccent),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

/**
 * It shares SpecialGameTheme with superLoto, and only SpecialType.GRAND_LOTO routes countDraws
 * here.
 */
val grandLoto = GameTheme.ChanceGameTheme.SpecialGameTheme(
    LayoutSizes.grandLotoFrameSize,
    grandLotoRanges,
    LayoutSizes.grandLotoRadius,
    LayoutSizes.chancePaddingSize,
    LayoutSizes.specialSpacingMedium,
    LayoutSizes.grandLotoSpacingExtraSmall,
    LayoutSizes.spacingTiny,
    GameTheme.ChanceGameTheme.SpecialGameTheme.SpecialType.GRAND_LOTO
)

// endregion

// region Bonus Ranges

private val bonusRanges = GameColors2(
    ThemedColor(GameColors.bonusColor),
    ThemedColor(GameColors.bonusColor),
    ThemedColor(GameColors.bonusColor),
    ThemedColor(GameColors.bonusColor),
    ThemedColor(ColorPalette.White),
    ThemedColor(ColorPalette.White)
)

// endregion

/**
 * Returns the value of the matching preset for this theme type; Amigo and Keno themes give 0.
 */
fun GameTheme.countDraws(): Int {
    // Branches match on subtype and return a field of the fixed preset, not of the receiver. The
    // when has no else branch, so a new GameTheme subtype needs its own branch here before this
    // compiles.
    return when (this) {
        is GameTheme.EdmsGameTheme -> dailyGame.dreamBall
        is GameTheme.EuromillionsGameTheme -> instantGame.starBall
        is GameTheme.ChanceGameTheme.ClassicGameTheme -> classicLoto.chanceBall
        is GameTheme.ChanceGameTheme.SpecialGameTheme -> when (specialType) {
            // The inner when covers both SpecialType values, so each special preset returns its
            // own chanceBall.
            GameTheme.ChanceGameTheme.SpecialGameTheme.SpecialType.SUPER_LOTO -> superLoto.chanceBall
            GameTheme.ChanceGameTheme.SpecialGameTheme.SpecialType.GRAND_LOTO -> grandLoto.chanceBall
        }
        is GameTheme.CrescendoGameTheme -> pairGame.letterBall
        is GameTheme.AmigoGameTheme, is GameTheme.KenoGameTheme -> 0
    }
}

/**
 * The special-ball drawable of [theme], as [countDraws] gives it.
 */
@JvmName("countThemeDraws")
fun countDraws(theme: GameTheme): Int = theme.countDraws()

// The theme of each game, as GameThemeProvider reads them.

fun lotoGameTheme(): GameTheme.ChanceGameTheme.ClassicGameTheme = classicLoto

/**
 * Each getter returns the single instance stored above, so every caller receives the same object
 * on every call.
 */
fun eurodreamsGameTheme(): GameTheme.EdmsGameTheme = dailyGame

/**
 * Returns instantGame, the preset that countDraws reads for every EuromillionsGameTheme.
 */
fun euromillionsGameTheme(): GameTheme.EuromillionsGameTheme = instantGame

/**
 * Returns quickGame, which countDraws maps to 0.
 */
fun amigoGameTheme(): GameTheme.AmigoGameTheme = quickGame

/**
 * Returns pairGame, the source of letterBall in countDraws.
 */
fun crescendoGameTheme(): GameTheme.CrescendoGameTheme = pairGame

/**
 * Returns scratchGame, which has the same type as the preset returned by keno2025GameTheme.
 */
fun kenoGameTheme(): GameTheme.KenoGameTheme = scratchGame

/**
 * Returns scratchBonusGame; only its palette and medium spacing differ from kenoGameTheme.
 */
fun keno2025GameTheme(): GameTheme.KenoGameTheme = scratchBonusGame

/**
 * Returns superLoto, tagged SpecialType.SUPER_LOTO.
 */
fun superLotoGameTheme(): GameTheme.ChanceGameTheme.SpecialGameTheme = superLoto

/**
 * Returns grandLoto, tagged SpecialType.GRAND_LOTO.
 */
fun grandLotoGameTheme(): GameTheme.ChanceGameTheme.SpecialGameTheme = grandLoto
}
