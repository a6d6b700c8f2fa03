/*
 * Account properties; credentialValidationTimeout defaults to 10 unless supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAccountPropertiesProxy(
    val credentialValidationTimeout: Int = 10
)
