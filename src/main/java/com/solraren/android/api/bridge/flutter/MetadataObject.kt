/*
 * Serializable metadata whose two string fields have no defaults, so both keys must be present
 * when decoding.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MetadataObject(
    @SerialName("class_name")
    val className: String,
    val incrementalPath: String
)
