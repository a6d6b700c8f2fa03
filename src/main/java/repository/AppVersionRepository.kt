package repository

/**
 * Stored app version as read and written by the aldatra version helpers.
 */
interface AppVersionRepository {

    fun isUpdateStoreRequired(): Boolean

    fun getVersionName(): String

    fun putVersion(version: String?)

    fun clear()
}
