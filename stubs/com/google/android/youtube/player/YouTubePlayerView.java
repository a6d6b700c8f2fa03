// Stand-in for the YouTube Android Player API (not served by any registry): the view that plays a video.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a player draws in. The player itself runs in the YouTube app's service, which this build
 * has no client for: {@link #v} therefore reports {@link YouTubeInitializationResult#SERVICE_MISSING}
 * to its listener, as the real view does on a device without that service.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts making a player with the given developer key; the outcome goes to the listener, later. */
    public void v(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
    }
}
