// Stand-in for the YouTube Android Player API (not served by any registry): the activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base of the activities that show a {@link YouTubePlayerView}. The player service is not part of
 * this build, so the activity adds nothing to {@link Activity}.
 */
public class YouTubeBaseActivity extends Activity {
}
