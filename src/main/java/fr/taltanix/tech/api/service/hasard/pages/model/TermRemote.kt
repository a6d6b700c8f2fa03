package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Terms remote model
 *
 * This data class represents the remote model of terms and rules in the hasard context.
 * The model is annotated with various annotations for JSON serialization and deserialization.
 */
@Keep
data class TermRemote(
    /** Represents the title of the terms model. */
    val title: String,

    /** Represents the list of rules in the terms model. */
    val rules: List<WebRuleRemote>
) {
    /**
     * The JSON key "link_name" is bound to title, so renaming the property leaves that binding
     * intact.
     */
    @Keep
    data class WebRuleRemote(
        /** Represents the title of the web rule. */
        @JsonProperty("link_name")
        val title: String,

        /** Represents the file information for the web rule. */
        val file: WebFileRemote
    ) {
        /**
         * uri stays a raw string here and is not parsed or checked as a URI.
         */
        @Keep
        data class WebFileRemote(
            /** Represents the URI of the web file. */
            val uri: String
        )
    }
}
