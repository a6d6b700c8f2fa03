/*
 * Cuts a version name down to its leading major.minor numbers; for example, 2.14.3-beta gives
 * 2.14.
 */
package app.util

import java.util.regex.Pattern

class VersionNameFormatter {
    private val defaultVersion = "1.0"
    /**
     * Any suffix may follow, but the name must start with digits, a dot and digits; v2.1 or 3 give
     * 1.0.
     */
    private val versionPattern = Pattern.compile("^([0-9]+\\.[0-9]+).*$")

    fun normalizeVersion(versionName: String): String {
        val matcher = versionPattern.matcher(versionName)

        return if (matcher.matches()) {
            matcher.group(1) ?: defaultVersion
        } else {
            defaultVersion
        }
    }

}
