// Stand-in for the YouTube Android Player API (not served by any registry): its initialization result under its renamed name.
package youtube

typealias InitializationResult = com.google.android.youtube.player.YouTubeInitializationResult
