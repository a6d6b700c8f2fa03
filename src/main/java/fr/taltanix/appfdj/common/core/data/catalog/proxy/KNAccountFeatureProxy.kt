/*
 * Account feature toggles; authentication and subscription both default to disabled.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAccountFeatureProxy(
    val authenticationEnabled: Boolean = false,
    val subscriptionEnabled: Boolean = false
)
