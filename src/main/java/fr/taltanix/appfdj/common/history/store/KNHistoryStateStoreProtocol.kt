package fr.taltanix.appfdj.common.history.store

internal interface KNHistoryStateStoreProtocol {

    /**
     * Passing null clears the stored user id.
     */
    fun updateUserId(userId: String?): Unit

    fun getUserId(): String?
}
