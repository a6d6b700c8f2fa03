/*
 * Groups a list of chapter strings with a list of indexed custom variables.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNSolrarenProxy(
        val chapters: List<String>,
        val customVars: List<KNSolrarenCustomVarProxy>
)
