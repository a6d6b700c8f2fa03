/*
 * Builds module components that show a video by id, either as an activity intent or as a fragment
 * with arguments, both tagged "video".
 */
package app.video.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

object YoutubeVideoModule {

    /**
     * The target activity is named by a string, so it is resolved only when the intent is
     * launched, not at compile time.
     */
    fun createVideoActivity(context: Context, videoId: String): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.video.youtube.ui.YoutubeVideoActivity"
        )
            .putExtra("fr.taltanix.apps.maitre.video.youtube.ui.EXTRA_VIDEO_ID", videoId)
        return ModuleComponent.ModuleIntent.Activity(
            intent,
            "video"
        )
    }

    fun createVideoFragment(videoId: String): ModuleComponent.ModuleFragment {
        val args = Bundle().apply {
            // Uses the same key string as the activity extra.
            putString("fr.taltanix.apps.maitre.video.youtube.ui.EXTRA_VIDEO_ID", videoId)
        }
        return ModuleComponent.ModuleFragment(
            args,
            "fr.taltanix.apps.maitre.video.youtube.ui.PreviewYoutubeFragment",
            "video"
        )
    }
}
