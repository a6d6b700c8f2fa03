/*
 * Editorial template kinds, read from the lobby_illiko and lobby_bingo JSON values.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class EditoTypeRemote {
    @JsonProperty("lobby_illiko")
    ILLIKO,

    @JsonProperty("lobby_bingo")
    BINGO,
}
