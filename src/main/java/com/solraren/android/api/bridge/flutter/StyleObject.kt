/*
 * Holds optional view style values, such as position, size, background, opacity, corners and
 * shadow, as one serializable record.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any key.
 */
@Serializable
internal data class StyleObject(
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val bmp: String? = null,
    val placeholder: Int? = null,
    val bg: String? = null,
    val alpha: Double? = null,
    val visibility: Boolean? = null,
    val clipChildren: Boolean? = null,
    val cornerRadius: Double? = null,
    val blur: Boolean? = null,
    val html: HtmlObject? = null,
    val shadow: ShadowObject? = null,
    val textInfos: TextInfoObject? = null,
)
