/*
 * Binds a progress bar and a message text that are inflated straight into a parent the caller
 * supplies. inflate() requires the parent, attaches the layout's views to it and binds the parent,
 * so getRoot() returns that parent. bind() finds the progress bar and then the message, throwing
 * with the missing view's resource name if either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;
import components.ComponentLayouts;

import java.util.Objects;

public final class ProgressTextBinding implements ViewBinding {
    /**
     * A plain View, since the root is the container the children were inflated into, which can be
     * of any type.
     */
    private final View rootView;
    public final ProgressBar progressBar;
    public final TextView messageText;

    private ProgressTextBinding(View rootView, ProgressBar progressBar, TextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProgressTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent; its return value is unused because bind()
        // is handed parent directly.
        inflater.inflate(ComponentLayouts.progress_text, parent);
        return bind(parent);
    }

    public static ProgressTextBinding bind(View rootView) {

        int id;
        missingId: {
            id = ComponentIds.progress_text_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = ComponentIds.progress_text_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;

            // No cast is made on the root, so bind() accepts any view that contains both children.
            return new ProgressTextBinding(rootView, progressBar, messageText);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
