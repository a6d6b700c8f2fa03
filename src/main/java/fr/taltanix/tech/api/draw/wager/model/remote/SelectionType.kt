package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Un type de sélection joueur.
 */
@Keep
enum class SelectionType {
    /** Numéros principaux. */
    @JsonProperty("numeros principaux") MAIN_NUMBERS,

    /** Numéros étoile. */
    @JsonProperty("etoile") STAR,

    /** Numéros chance. */
    @JsonProperty("numero chance") LUCKY_NUMBERS,

    /** Numéros dream. */
    @JsonProperty("numero dream") DREAM_NUMBERS,

    /** Lettre. */
    @JsonProperty("lettre") LETTER,
}
