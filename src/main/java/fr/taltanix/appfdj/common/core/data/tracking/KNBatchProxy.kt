/*
 * One event with a required title, an optional value and optional string attributes.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNBatchProxy(
        val eventTitle: String,
        val eventValue: String?,
        val eventAttributes: Map<String, String>?)
