/*
 * Exposes the version name, re-read from the repository on every access.
 */
package app.version.aldatra

import repository.AppVersionRepository

class AppVersionProvider(
    private val appVersionRepository: AppVersionRepository
) {
    val versionName: String
        get() = appVersionRepository.getVersionName()
}
