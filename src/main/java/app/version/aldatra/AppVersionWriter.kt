/*
 * Stores the given version string, which may be null, through the repository.
 */
package app.version.aldatra

import repository.AppVersionRepository

class AppVersionWriter(
    private val appVersionRepository: AppVersionRepository
) {
    fun saveCurrentVersion(currentVersion: String?) {
        appVersionRepository.putVersion(currentVersion)
    }
}
