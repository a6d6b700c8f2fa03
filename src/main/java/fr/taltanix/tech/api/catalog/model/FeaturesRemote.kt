/*
 * Root of the features payload, with Jackson binding each JSON section to a typed property. It has
 * one global section, four games that share FeaturesNewDesignGameRemote, and the amigo, presto and
 * sdk sections.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The only JSON key that differs from its property name is eurodreams, which is read into edms.
 * Any omitted constructor argument falls back to a default instance.
 */
@Keep
data class FeaturesRemote(
    @JsonProperty("global")
    val global: FeaturesGlobalRemote = FeaturesGlobalRemote(),
    @JsonProperty("loto")
    val loto: FeaturesNewDesignGameRemote = FeaturesNewDesignGameRemote(),
    @JsonProperty("eurodreams")
    val edms: FeaturesNewDesignGameRemote = FeaturesNewDesignGameRemote(),
    @JsonProperty("euml")
    val euml: FeaturesNewDesignGameRemote = FeaturesNewDesignGameRemote(),
    @JsonProperty("keno")
    val keno: FeaturesNewDesignGameRemote = FeaturesNewDesignGameRemote(),
    @JsonProperty("amigo")
    val amigo: FeaturesAmigoRemote = FeaturesAmigoRemote(),
    @JsonProperty("presto")
    val presto: FeaturesPrestoRemote = FeaturesPrestoRemote(),
    @JsonProperty("sdk")
    val sdk: FeaturesSdkRemote = FeaturesSdkRemote(),
)
