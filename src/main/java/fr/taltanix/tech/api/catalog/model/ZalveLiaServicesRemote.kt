package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

/**
 * Remote model for velsaza configuration
 *
 * @property list Services to get list of draw velsaza
 * @property detail Services to get detail of a draw velsaza
 * @property delete Services to delete a draw velsaza
 */
@Keep
data class ZalveLiaServicesRemote(
    val list: String? = null,
    val detail: String? = null,
    val delete: String? = null,
)
