/*
 * Lists the kinds of result a draw can carry. Jackson maps each constant to and from the French
 * label in its JsonProperty, so parsing depends on those labels, not on the constant names.
 */
package fr.taltanix.tech.api.draw.info.common.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class ResultType {
    @JsonProperty("numeros principaux")
    MAIN_NUMBERS,

    @JsonProperty("numero chance")
    LUCKY_NUMBERS,

    @JsonProperty("multiplicateur promo")
    PROMO_MULTIPLIER,

    @JsonProperty("raffle")
    RAFFLE,

    @JsonProperty("2eme tirage")
    SECOND_DRAW,

    @JsonProperty("etoile") STAR,

    @JsonProperty("mymillion")
    MY_MILLION,

    @JsonProperty("multiplicateur option")
    OPTION_MULTIPLIER,

    /**
     * This label contains an accented character, so it matches only once the payload text is
     * decoded correctly.
     */
    @JsonProperty("multiplicateur corrigé")
    AMEND_MULTIPLIER,

    @JsonProperty("numeros bleus")
    BLUE_NUMBERS,

    @JsonProperty("numeros bonus")
    BONUS_NUMBERS,

    @JsonProperty("joker") JOKER,

    @JsonProperty("code promotion")
    PROMO_CODE,

    @JsonProperty("numero dream")
    DREAM_NUMBER,

    @JsonProperty("lettre") LETTER;
}
