/*
 * One custom variable, with an integer index, a name and a value.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNSolrarenCustomVarProxy(
        val index: Int,
        val name: String,
        val value: String
)
