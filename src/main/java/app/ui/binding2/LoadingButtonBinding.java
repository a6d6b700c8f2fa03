/*
 * Binds a loading-button group whose children are inflated directly into a parent the caller
 * supplies. inflate() requires a parent, adds the layout's views to it and then binds the parent
 * itself, so getRoot() returns that parent rather than a view created here. bind() finds the
 * button, animation, title, subtitle and loading indicator by id, in that order, and throws on the
 * first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import components.ComponentIds;
import components.ComponentLayouts;

import fr.taltanix.apps.maitre.ui.base.component.LoadingComponent;

import java.util.Objects;

public final class LoadingButtonBinding implements ViewBinding {
    /**
     * Typed only as View because the root is whatever container the children were inflated into.
     */
    private final View rootView;
    public final MaterialButton actionButton;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LoadingComponent loadingIndicator;

    private LoadingButtonBinding(
            View rootView,
            MaterialButton actionButton,
            LottieAnimationView animationView,
            TextView titleText,
            TextView subtitleText,
            LoadingComponent loadingIndicator) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the two-argument inflate attaches to it, and it becomes
        // the root passed to bind().
        Objects.requireNonNull(parent, "parent");
        // The returned view is ignored; with a non-null parent the inflater attaches the content,
        // and the lookups below run against parent.
        inflater.inflate(ComponentLayouts.loading_button, parent);
        return bind(parent);
    }

    public static LoadingButtonBinding bind(View rootView) {

        // Holds the id last looked up; after a break, it is the one reported in the exception.
        int id;
        missingId: {
            id = ComponentIds.loading_button_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = ComponentIds.loading_button_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) break missingId;

            id = ComponentIds.loading_button_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ComponentIds.loading_button_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = ComponentIds.loading_button_loading_indicator;
            LoadingComponent loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) break missingId;

            // No cast is made on the root, so any View type is accepted as long as all five
            // children are found under it.
            return new LoadingButtonBinding(
                    rootView, actionButton, animationView, titleText, subtitleText, loadingIndicator);
        }
        // Reached only by a break from a failed lookup; for example, if the title is found but the
        // subtitle is not, the message names the subtitle's id.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
