/*
 * Carries optional shadow radius, offset and opacity values as a serializable data class.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input without a key still decodes.
 */
@Serializable
data class ShadowObject(
    val radius: Double? = null,
    val offsetX: Double? = null,
    val offsetY: Double? = null,
    val opacity: Double? = null
)
