/*
 * Extensions on KNGameTypeEnum that group game types and map each one to display and tracking
 * strings. The Loto family (LOTO, SUPER_LOTO, LOTO_NOEL) is tested by isLotoUniverse, listed by
 * lotoUniverse and folded onto LOTO by toUniverseGameType. isRTG covers every type except ILLIKO,
 * BINGO and UNKNOWN, and toTrackingCategory builds on it.
 */
package fr.taltanix.appfdj.common.core.data.game

/**
 * Games Types
 */

val KNGameTypeEnum.title: String
    get() {
        // ILLIKO, BINGO and UNKNOWN have no title and give an empty string.
        return when(this) {
            KNGameTypeEnum.LOTO -> "Loto®"
            KNGameTypeEnum.SUPER_LOTO -> "Super Loto®"
            KNGameTypeEnum.LOTO_NOEL -> "Grand Loto®"
            KNGameTypeEnum.EUROMILLIONS -> "EuroMillions - My Million"
            KNGameTypeEnum.EURODREAMS -> "EuroDreams"
            KNGameTypeEnum.CRESCENDO -> "Crescendo"
            KNGameTypeEnum.MY_MILLION -> "My Million"
            KNGameTypeEnum.KENO -> "Keno"
            KNGameTypeEnum.AMIGO -> "Amigo"
            else -> ""
        }
    }

val KNGameTypeEnum.isLotoUniverse: Boolean
    get() = this == KNGameTypeEnum.LOTO || this == KNGameTypeEnum.SUPER_LOTO || this == KNGameTypeEnum.LOTO_NOEL

/** Same test as the isLotoUniverse property, for the callers that call it as a function. */
@JvmName("isLotoUniverseCall")
fun KNGameTypeEnum.isLotoUniverse(): Boolean = isLotoUniverse

/**
 * Ignores its receiver: AMIGO.lotoUniverse() still gives LOTO, SUPER_LOTO, LOTO_NOEL.
 */
fun KNGameTypeEnum.lotoUniverse(): List<KNGameTypeEnum> =
    listOf(KNGameTypeEnum.LOTO, KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL)

/**
 * Folds SUPER_LOTO and LOTO_NOEL onto LOTO, so LOTO_NOEL gives LOTO; every other type, UNKNOWN
 * included, returns itself.
 */
fun KNGameTypeEnum.toUniverseGameType(): KNGameTypeEnum =
    when (this) {
        KNGameTypeEnum.LOTO_NOEL, KNGameTypeEnum.SUPER_LOTO -> KNGameTypeEnum.LOTO
        else -> this
    }

/**
 * Only ILLIKO and BINGO count as instant; apart from UNKNOWN they are the only types outside
 * isRTG.
 */
val KNGameTypeEnum.isInstantGame: Boolean
    get() = this == KNGameTypeEnum.ILLIKO || this == KNGameTypeEnum.BINGO

val KNGameTypeEnum.isRTG: Boolean
    get() = this == KNGameTypeEnum.LOTO ||
            this == KNGameTypeEnum.LOTO_NOEL ||
            this == KNGameTypeEnum.SUPER_LOTO ||
            this == KNGameTypeEnum.EUROMILLIONS ||
            this == KNGameTypeEnum.EURODREAMS ||
            this == KNGameTypeEnum.MY_MILLION ||
            this == KNGameTypeEnum.KENO ||
            this == KNGameTypeEnum.AMIGO ||
            this == KNGameTypeEnum.CRESCENDO

/**
 * for Tracking
 */

fun KNGameTypeEnum.toTrackingCategory(): String =
    if (this.isRTG) {
        "tirage"
    } else if (this == KNGameTypeEnum.ILLIKO) {
        "jeux_illiko"
    } else if (this == KNGameTypeEnum.BINGO) {
        "bingo-live-et-multijoueur"
    } else {
        ""
    }

/**
 * MY_MILLION has a title but no tracking name, so it yields an empty string here, as UNKNOWN does.
 */
fun KNGameTypeEnum.toTrackingName(): String =
    when (this) {
        KNGameTypeEnum.LOTO -> "loto"
        KNGameTypeEnum.SUPER_LOTO -> "super_loto"
        KNGameTypeEnum.LOTO_NOEL -> "grand_loto"
        KNGameTypeEnum.EUROMILLIONS -> "euromillions"
        KNGameTypeEnum.EURODREAMS -> "eurodreams"
        KNGameTypeEnum.CRESCENDO -> "crescendo"
        KNGameTypeEnum.KENO -> "keno"
        KNGameTypeEnum.AMIGO -> "amigo"
        KNGameTypeEnum.ILLIKO -> "illiko"
        KNGameTypeEnum.BINGO -> "bingo"
        else -> ""
    }

/**
 * Only LOTO, EUROMILLIONS and KENO carry an option label; SUPER_LOTO gives an empty string because
 * the match is exact rather than through toUniverseGameType.
 */
fun KNGameTypeEnum.toTrackingOption(): String =
    when (this) {
        KNGameTypeEnum.LOTO -> "second_tirage"
        KNGameTypeEnum.EUROMILLIONS -> "etoile_plus"
        KNGameTypeEnum.KENO -> "multiplicateur"
        else -> ""
    }
