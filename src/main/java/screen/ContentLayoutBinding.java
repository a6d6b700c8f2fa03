/*
 * Inflates or binds a screen container whose root is a CoordinatorLayout holding a content frame,
 * an error layer, a toolbar and a Compose view. The one-argument inflate() forwards with no
 * parent. The three-argument one inflates detached, adds the root to parent only when asked, then
 * calls bind(). bind() casts the root first and then finds the four children by id in order,
 * throwing on the first one missing. The root appears twice in the binding, as the private root
 * and as the public coordinatorLayout field.
 */
package screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import container.ContainerIds;
import container.ContainerLayouts;

import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;

public final class ContentLayoutBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * The same object as rootView, exposed publicly for callers that need the coordinator itself.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout contentFrame;
    public final ErrorLayerComponent errorLayer;
    public final Toolbar toolbar;
    public final ComposeView composeView;

    private ContentLayoutBinding(
            CoordinatorLayout rootView,
            CoordinatorLayout coordinatorLayout,
            FrameLayout contentFrame,
            ErrorLayerComponent errorLayer,
            Toolbar toolbar,
            ComposeView composeView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.errorLayer = errorLayer;
        this.toolbar = toolbar;
        this.composeView = composeView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ContentLayoutBinding inflate(LayoutInflater inflater) {
        // Nothing is attached here, so the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ContentLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view yet.
        View root = inflater.inflate(ContainerLayouts.content_layout, parent, false);
        // A null parent with attachToParent true throws from addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ContentLayoutBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of the wrong class fails with
        // ClassCastException before any missing child could be reported.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        int id;
        // id records each lookup so that the exception below can name the view that was not found.
        missingId: {
            id = ContainerIds.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) break missingId;

            id = ContainerIds.error_layer;
            ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
            if (errorLayer == null) break missingId;

            id = ContainerIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = ContainerIds.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) break missingId;

            return new ContentLayoutBinding(
                    (CoordinatorLayout) rootView,
                    coordinatorLayout,
                    contentFrame,
                    errorLayer,
                    toolbar,
                    composeView);
        }
        // Thrown only after a failed lookup; for example, a layout lacking only the Compose view
        // reports that view's id, since the first three lookups succeeded.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
