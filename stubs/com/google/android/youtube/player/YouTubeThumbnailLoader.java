// Stand-in for the YouTube Android Player API (not served by any registry): loads a video's thumbnail into its view.
package com.google.android.youtube.player;

/** Loads thumbnails into the {@link YouTubeThumbnailView} it was given for. */
public interface YouTubeThumbnailLoader {

    /** Shows the thumbnail of the video of the given id. */
    void setVideo(String videoId);
}
