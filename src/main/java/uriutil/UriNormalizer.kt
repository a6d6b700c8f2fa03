package uriutil

import android.net.Uri

/**
 * Scheme and host are case-insensitive (RFC 3986), so both are lower-cased; path, query and
 * fragment are kept as they are.
 */
fun Uri.normalize(): Uri {
    val normalized = normalizeScheme()
    val authority = normalized.encodedAuthority ?: return normalized
    val at = authority.lastIndexOf('@')
    return normalized.buildUpon().encodedAuthority(authority.substring(0, at + 1) + authority.substring(at + 1).lowercase()).build()
}
