// Stand-in for the YouTube Android Player API (not served by any registry): its thumbnail loader under its renamed name.
package youtube

typealias ThumbnailLoader = com.google.android.youtube.player.YouTubeThumbnailLoader
