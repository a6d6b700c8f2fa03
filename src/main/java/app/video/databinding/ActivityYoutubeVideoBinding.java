/*
 * Holds the views of the YouTube video activity layout. inflate loads the layout and passes its
 * root to bind. bind looks up the player view by id and wraps the root and the player in a
 * binding, or throws when the player is absent, so a built binding always has its player.
 */
package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.youtube.player.YouTubePlayerView;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.activity_youtube_video.
 */
public final class ActivityYoutubeVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final YouTubePlayerView player;

    private ActivityYoutubeVideoBinding(@NonNull FrameLayout rootView, @NonNull YouTubePlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_youtube_video, parent, false);
        // Asking to attach needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYoutubeVideoBinding bind(@NonNull View rootView) {
        int id = R.id.player;
        // Looks the player up among the root's children by its id.
        YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
            // The full resource name, package and type included, makes the message name the view
            // that is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new ActivityYoutubeVideoBinding((FrameLayout) rootView, player);
    }
}
