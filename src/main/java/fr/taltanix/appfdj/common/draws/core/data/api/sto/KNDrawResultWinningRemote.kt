/*
 * Decodes the API's labels for each kind of drawn result, such as main numbers, stars, multipliers
 * or codes, into enum constants; each serial name is the full label text, spaces included.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawResultWinningRemote {
    @SerialName("numeros principaux")
    MAIN_NUMBERS,

    @SerialName("numero chance")
    LUCKY_NUMBERS,

    @SerialName("multiplicateur promo")
    PROMO_MULTIPLIER,

    @SerialName("raffle")
    RAFFLE,

    @SerialName("2eme tirage")
    SECOND_DRAW,

    @SerialName("etoile")
    STAR,

    @SerialName("mymillion")
    MY_MILLION,

    @SerialName("multiplicateur option")
    OPTION_MULTIPLIER,

    /**
     * The escape stands for an accented e, so the incoming label must carry that accent.
     */
    @SerialName("multiplicateur corrig\u00e9")
    AMEND_MULTIPLIER,

    @SerialName("numeros bleus")
    BLUE_NUMBERS,

    @SerialName("numeros bonus")
    BONUS_NUMBERS,

    @SerialName("joker")
    JOKER,

    @SerialName("code promotion")
    PROMO_CODE,

    @SerialName("numero dream")
    DREAM_NUMBER,
}
