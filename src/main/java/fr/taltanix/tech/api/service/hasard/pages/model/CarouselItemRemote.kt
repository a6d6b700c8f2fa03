/*
 * Remote model of one carousel entry, with custom deserializers for content and link and
 * snake_case JSON keys mapped to camelCase.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote

/**
 * Every property defaults to null, so any key may be absent.
 */
@Keep
data class CarouselItemRemote(
    @JsonDeserialize(using = CarouselContentDeserializer::class)
    val content: CarouselContent? = null,
    val countdown: CountdownRemote? = null,
    @JsonProperty("drupal_name")
    val drupalName: String? = null,
    @JsonDeserialize(using = LinkEitherDeserializer::class)
    val link: LinkEither? = null,

    @JsonProperty("background_media_mobile")
    val backgroundMediaMobile: MediaRemote? = null,
)
