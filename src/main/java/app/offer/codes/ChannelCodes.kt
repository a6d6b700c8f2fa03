/*
 * Maps each data channel to the fixed numeric string used for it.
 */
package app.offer.codes

import channel.DataChannel

internal fun DataChannel.toChannelCode(): String =
    when (this) {
        DataChannel.RAW -> "1"
        DataChannel.NET -> "2"
        DataChannel.CON -> "3"
        DataChannel.CER -> "5"
    }
