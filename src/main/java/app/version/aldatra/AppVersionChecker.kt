/*
 * Reports whether a store update is required, re-read from the repository on each access.
 */
package app.version.aldatra

import repository.AppVersionRepository

class AppVersionChecker(
    private val appVersionRepository: AppVersionRepository
) {
    val isUpdateRequired: Boolean
        get() = appVersionRepository.isUpdateStoreRequired()
}
