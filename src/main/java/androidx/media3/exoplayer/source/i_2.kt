package androidx.media3.exoplayer.source

/**
 * The media3 library's MediaSource.Factory under its renamed name.
 */
typealias i_2 = MediaSource.Factory
