package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for configuration (wrapper)
 *
 * @property games Games management configuration
 * @property services Services remote configuration
 * @property draroLix List of predefined bet packs configurations
 * @property postRegistrationGames List of post-registration games
 */
@Keep
data class ConfigWrapperRemote(
    @JsonProperty("games") val games: GamesConfigRemote = GamesConfigRemote(),
    @JsonProperty("services") val services: ServicesConfigRemote = ServicesConfigRemote(),
    @JsonProperty("draroLix") val draroLix: List<BetPackRemote> = emptyList(),
    @JsonProperty("postRegistrationGames") val postRegistrationGames: List<String>? = emptyList(),
)
