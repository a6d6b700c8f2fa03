/*
 * Clears the stored version data by delegating to the repository's clear call.
 */
package app.version.aldatra

import repository.AppVersionRepository

class AppVersionCacheCleaner(
    private val appVersionRepository: AppVersionRepository
) {
    fun clearVersionCache() {
        appVersionRepository.clear()
    }
}
