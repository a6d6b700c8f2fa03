/*
 * Serializable optional text content with an optional line count, each null when absent.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
internal data class HtmlObject(
    val content: String? = null,
    val lines: Int? = null
)
