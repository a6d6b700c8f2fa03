/*
 * Names fixed type and subtype pairs as constants, each wrapping one KNContentType, with an
 * asterisk standing for any value.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

enum class KNDefaultContentTypeEnum(
    val contentType: KNContentType
) {
    ANY_ANY(
        contentType = KNContentType(
            contentType = "*",
            contentSubtype = "*"
        )
    ),
    APPLICATION_ANY(
        contentType = KNContentType(
            contentType = "application",
            contentSubtype = "*"
        )
    ),
    APPLICATION_JSON(
        contentType = KNContentType(
            contentType = "application",
            contentSubtype = "json"
        )
    ),

    APPLICATION_FORM_URL_ENCODED(
        contentType = KNContentType(
            contentType = "application",
            contentSubtype = "x-www-form-urlencoded"
        )
    )
}
