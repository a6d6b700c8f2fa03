package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The naming of a promotion. Used for UI display.
 * @param name An intitulated named designating the promotion
 * @param condition An intitulated description summarising how to obtain the promotion
 * @param perimeter An intitulated description summarising which games are eligible to the promotion
 * @param tasWinning An intitulated description summarising The promotion endowment description
 */
@Keep
internal data class DisplayRemote(
        val name: String,
        val condition: String,
        val perimeter: String?,
        @JsonProperty("lotTas") val tasWinning: String?
)
