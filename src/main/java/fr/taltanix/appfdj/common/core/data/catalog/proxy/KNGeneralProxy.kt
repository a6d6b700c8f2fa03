/*
 * Holds general app settings; every field has a default, so a no-argument instance is valid.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * All fields are private, so other code cannot read them directly.
 */
data class KNGeneralProxy(
    private val refreshSessionTime: Int = 300,
    private val prestoTicketsUrlRegex: String = "",
    private val prestoTicketsManualInputRegex: String = "",
    private val fdjTicketsManualInputRegex: String = "",
    private val timeoutWebview: Int = 30,
    private val serviceClientPhoneNumber: String = "",
    private val serviceDrawTVPhoneNumber: String = "",
    private val youtubeVideoReplayUrl: String = ""
)
