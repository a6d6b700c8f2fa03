/*
 * Account holding a user, a private site code and blockings, all defaulting to null.
 */
package fr.taltanix.appfdj.common.account.core.data.api

data class KNAccount(
    val user: KNUser? = null,
    private val siteCode: String? = null,
    val blockings: List<KNBlocking>? = null,
)
