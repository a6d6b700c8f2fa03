/*
 * Binds an animation view together with a title text and a subtitle text. inflate attaches the
 * layout to the given parent and runs bind on that parent. bind resolves the three children in
 * order and throws with the resource name of the first one that is absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class LottieBinding implements ViewBinding {
    /**
     * For bindings made by inflate this is the caller's parent, so it may also contain views that
     * do not come from LayoutIds.lottieLayout.
     */
    private final View rootView;

    public final @NonNull LottieAnimationView animationView;

    public final @NonNull TextView titleText;

    public final @NonNull TextView subtitleText;

    private LottieBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull LottieBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The animation view is checked first, so if both texts are missing as well, only the
            // animation's id appears in the error.
            id = ViewIds.lottieAnimationId;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.lottieTitleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.lottieSubtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // No cast is made here, so the root may be any View that contains the three ids.
            return new LottieBinding(rootView, animationView, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull LottieBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This check rejects a null parent explicitly, with the message "parent", before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are attached to parent, which is why parent and not the inflater's
        // result is bound.
        inflater.inflate(LayoutIds.lottieLayout, parent);
        return LottieBinding.bind(parent);
    }
}
