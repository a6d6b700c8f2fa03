/*
 * Substitutes catalog values for "${...}" placeholders in a nullable string, using domains, media
 * and Android mobile device fields from a CatalogRemote. A null string becomes "about:blank"
 * instead.
 */
package app.catalog.util

import fr.taltanix.tech.api.catalog.model.CatalogRemote

/**
 * Each token is swapped for its literal catalog value in chain order. A non-null string never
 * reaches blankToAboutBlank, so "" stays "" and only null yields "about:blank".
 */
fun String?.resolvePlaceholders(catalog: CatalogRemote): String =
    if (this != null) {
        this
            .replace("\${fdj_domain}", catalog.fdj.domain)
            .replace("\${fdj_media}", catalog.fdj.media)
            .replace("\${sto_domain}", catalog.sto.domain)
            .replace("\${illikolive_domain}", catalog.illikoLive.domain)
            .replace("\${if_domain}", catalog.instantFactory.domain)
            .replace("\${if_server}", catalog.instantFactory.server)
            .replace("\${leia_domain}", catalog.leia.domain)
            .replace("\${device_name}", catalog.device.androidMobile.name)
            .replace("\${device_id}", catalog.device.androidMobile.id)
            .replace("\${device_type}", catalog.device.androidMobile.type)
            .replace("\${device_os}", catalog.device.androidMobile.os)
            .replace("\${sto_domain}", catalog.sto.domain)
            .replace("\${aws_domain}", catalog.aws.domain)
            .replace("\${aws_api}", catalog.aws.api)
    } else {
        blankToAboutBlank()
    }

/**
 * Whitespace-only text is returned as is, because isNullOrEmpty checks only for null or zero
 * length.
 */
fun String?.blankToAboutBlank(): String =
    if (isNullOrEmpty()) {
        "about:blank"
    } else {
        this
    }
