/*
 * Holds the views of the YouTube preview layout: a thumbnail view and a play button under a
 * rounded-corner frame root. inflate loads the layout and hands its root to bind. bind looks up
 * the preview and then the play button, and builds the binding only when both are found. Otherwise
 * it throws, naming the first id that was not found.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.youtube.player.YouTubeThumbnailView;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.video.youtube.ui.component.RoundRectCornerFrameLayout;

/**
 * Views of R.layout.fragment_preview_youtube.
 */
public final class FragmentPreviewYoutubeBinding implements ViewBinding {
    @NonNull
    private final RoundRectCornerFrameLayout rootView;

    @NonNull
    public final YouTubeThumbnailView preview;

    @NonNull
    public final ImageView playButton;

    private FragmentPreviewYoutubeBinding(@NonNull RoundRectCornerFrameLayout rootView,
            @NonNull YouTubeThumbnailView preview, @NonNull ImageView playButton) {
        this.rootView = rootView;
        this.preview = preview;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public RoundRectCornerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_preview_youtube, parent, false);
        if (attachToParent) {
            // Asking to attach needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewYoutubeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.preview;
            YouTubeThumbnailView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                // Leaving the labelled block skips construction and falls through to the error,
                // with id still holding the preview's id.
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast needs the layout's root to be a
            // RoundRectCornerFrameLayout.
            return new FragmentPreviewYoutubeBinding((RoundRectCornerFrameLayout) rootView, preview, playButton);
        }
        // Reached only through a break. For example, if the preview is found but the play button
        // is not, id holds R.id.playButton here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
