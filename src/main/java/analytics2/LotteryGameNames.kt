/*
 * Maps each LotteryGame to three analytics strings: a category, a slug and a secondary label. Each
 * mapping is an exhaustive when with no else branch, so adding a constant to LotteryGame fails
 * compilation until every mapping covers it.
 */
package analytics2

import analytics2.LotteryGame.*

internal inline val LotteryGame.category: String
    get() = when (this) {
        // Eight of the ten games share "tirage"; only ILLIKO and BINGO map to their own
        // categories.
        LOTO -> "tirage"
        SUPER_LOTO -> "tirage"
        GRAND_LOTO -> "tirage"
        EURODREAMS -> "tirage"
        EUROMILLIONS -> "tirage"
        KENO -> "tirage"
        AMIGO -> "tirage"
        ILLIKO -> "jeux_illiko"
        BINGO -> "bingo-live-et-multijoueur"
        CRESCENDO -> "tirage"
    }

/**
 * The property getter for category compiles to a JVM method named getCategory taking a
 * LotteryGame. Without a different JvmName, this function's signature would clash with it. The
 * same applies to slugOf and secondaryLabelOf.
 */
@JvmName("categoryOf")
internal fun LotteryGame.getCategory(): String = category

@JvmName("slugOf")
internal fun LotteryGame.getSlug(): String = slug

internal inline val LotteryGame.slug: String
    get() = when (this) {
        LOTO -> "loto"
        SUPER_LOTO -> "super_loto"
        GRAND_LOTO -> "grand_loto"
        EURODREAMS -> "eurodreams"
        EUROMILLIONS -> "euromillions"
        KENO -> "keno"
        AMIGO -> "amigo"
        ILLIKO -> "illiko"
        BINGO -> "bingo"
        CRESCENDO -> "crescendo"
    }

@JvmName("secondaryLabelOf")
internal fun LotteryGame.getSecondaryLabel(): String = secondaryLabel

internal inline val LotteryGame.secondaryLabel: String
    get() = when (this) {
        // Seven games map to an empty string; only LOTO, EUROMILLIONS and KENO have a non-empty
        // label.
        LOTO -> "second_tirage"
        SUPER_LOTO -> ""
        GRAND_LOTO -> ""
        EURODREAMS -> ""
        EUROMILLIONS -> "etoile_plus"
        KENO -> "multiplicateur"
        AMIGO -> ""
        ILLIKO -> ""
        BINGO -> ""
        CRESCENDO -> ""
    }
