// Stand-in for the YouTube Android Player API (not served by any registry): the player handed out by a YouTubePlayerView.
package com.google.android.youtube.player;

/**
 * A player, given to {@link OnInitializedListener#onInitializationSuccess} once its view has
 * connected to the player service. Its members carry the names the app calls them by.
 */
public interface YouTubePlayer {

    /** Current play time of the loaded video, in milliseconds. */
    int a();

    /** Loads the video of the given id and plays it from the given time, in milliseconds. */
    void b(String videoId, int timeMillis);

    /** Loads the video of the given id and plays it from its start. */
    void c(String videoId);

    /** Frees the player; it must not be used afterwards. */
    void release();

    /** What a player comes from (its view). */
    interface Provider {
    }

    /** Told whether a player could be made. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
