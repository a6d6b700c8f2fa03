package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Une sélection joueur.
 *
 * @property type le type de sélection.
 * @property numbers les numéros sélectionnés.
 */
@Keep
data class Selection(
    val type: SelectionType,
    @JsonProperty("marks") val numbers: List<String>,
)
