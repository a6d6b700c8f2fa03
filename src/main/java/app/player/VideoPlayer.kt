package app.player

/**
 * The media3 player under the name the banner models use.
 */
typealias VideoPlayer = androidx.media3.common.Player
