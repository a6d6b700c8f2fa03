// Stand-in for the YouTube Android Player API (not served by any registry): an image view showing a video's thumbnail.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a video's thumbnail. Its loader comes from the YouTube app's service, which this build has
 * no client for: {@link #e} therefore reports {@link YouTubeInitializationResult#SERVICE_MISSING} to
 * its listener, as the real view does on a device without that service.
 */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts making a loader with the given developer key; the outcome goes to the listener, later. */
    public void e(String developerKey, final OnInitializedListener listener) {
        post(() -> listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
    }

    /** Told whether a loader could be made. */
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }
}
