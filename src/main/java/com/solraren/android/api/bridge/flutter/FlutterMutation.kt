/*
 * Describes one serializable mutation; every field defaults to null when absent, and view and
 * children nest further mutations of this same type.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
internal data class FlutterMutation(
    val recordingId: Int? = null,
    val format: Int? = null,
    val view: FlutterMutation? = null,
    val style: StyleObject? = null,
    val styleChanges: StyleObject? = null,
    val metadata: MetadataObject? = null,
    val children: List<FlutterMutation>? = null
)
