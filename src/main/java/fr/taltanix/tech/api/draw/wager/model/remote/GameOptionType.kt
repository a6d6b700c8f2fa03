package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Options pour le pari.
 */
@Keep
enum class GameOptionType {
    /** Second tirage. */
    @JsonProperty("draw-13-OPT1") SECOND_DRAW_OPTION,

    /** Option joker+. */
    @JsonProperty("draw-11-OPT1") JOKER_PLUS_OPTION,

    /** Option keno. */
    @JsonProperty("draw-26-OPT1") KENO_OPTION,

    /** Option keno 2025. */
    @JsonProperty("draw-28-OPT1") KENO_2025_OPTION,

    /** Option euml. */
    @JsonProperty("draw-20-OPT1") EUML_OPTION;
}
