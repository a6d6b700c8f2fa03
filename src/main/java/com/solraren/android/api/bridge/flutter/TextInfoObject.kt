/*
 * Serializable text styling description in which every field is nullable and defaults to null, so
 * a payload may omit any of them.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
internal data class TextInfoObject(
    val size: Double? = null,
    val color: String? = null,
    val alignment: Int? = null,
    val font: String? = null,
    val lines: Int? = null,
    val text: String? = null,
    val familyName: String? = null
)
