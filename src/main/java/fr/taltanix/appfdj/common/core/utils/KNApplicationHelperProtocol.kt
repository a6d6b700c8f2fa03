/*
 * Contract to check a URL's host against a list of authorized domains.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNApplicationHelperProtocol {
    fun isDomainValid(url: String, authorizedDomains: List<String>): Boolean
}
