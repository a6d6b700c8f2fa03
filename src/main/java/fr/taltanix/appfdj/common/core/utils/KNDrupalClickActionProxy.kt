/*
 * Holds a click action's title and uri; tracking and both colours are optional and default to
 * null.
 */
package fr.taltanix.appfdj.common.core.utils

public data class KNDrupalClickActionProxy(
    public val title: String,
    public val uri: String,
    public val tracking: String? = null,
    public val textColor: String? = null,
    public val backgroundColor: String? = null
)
