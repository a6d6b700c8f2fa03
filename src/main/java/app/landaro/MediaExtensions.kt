/*
 * Returns uri, then imageUri, else empty, even on null media.
 */
package app.landaro

import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote

fun MediaRemote?.getMediaUri(): String {
    return this?.uri ?: this?.imageUri ?: ""
}
