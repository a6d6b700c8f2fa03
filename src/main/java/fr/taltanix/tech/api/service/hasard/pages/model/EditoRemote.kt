/*
 * Remote editorial card shown inside a carousel.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote

/**
 * The JSON key summary fills description and image_mobile fills imageMobile; every field is
 * optional.
 */
@Keep
data class EditoRemote(
    val title: String? = null,
    @JsonProperty("summary")
    val description: String? = null,
    @JsonProperty("image_mobile")
    val imageMobile: MediaRemote? = null,
    val logo: MediaRemote? = null,
    val template: EditoTypeRemote? = null,
)
