/*
 * View binding for R.layout.tiles, a FrameLayout root holding an error layer, the tiles component
 * and a swipe refresh layout. inflate builds the layout detached, adds it to a parent on request
 * and calls bind. bind looks up the three children in order and throws, naming the first one
 * missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import fr.taltanix.apps.maitre.tiles.base.component.TilesComponent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.components.FDJSwipeRefreshLayout;

public final class TilesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ErrorLayerComponent errorLayer;

    @NonNull
    public final TilesComponent tiles;

    @NonNull
    public final FDJSwipeRefreshLayout swipeRefresh;

    @NonNull
    public static TilesBinding bind( @NonNull View view) {
        int id;
        missingId: {
            // id is set before each lookup; for example, with errorLayer and tiles found but no
            // swipeRefresh, the message names R.id.swipeRefresh.
            id = R.id.errorLayer;
            ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(view, id);
            if (errorLayer != null) {
                id = R.id.tiles;
                TilesComponent tiles = ViewBindings.findChildViewById(view, id);
                if (tiles != null) {
                    id = R.id.swipeRefresh;
                    FDJSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                    if (swipeRefresh != null) {
                        // The root is cast to FrameLayout only after all three lookups succeed.
                        return new TilesBinding((FrameLayout) view, errorLayer, tiles, swipeRefresh);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Only this three-argument form exists here; callers without a parent pass null and false.
     */
    public static TilesBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        // attachToRoot is false, so parent lends only layout params; attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private TilesBinding( @NonNull FrameLayout rootView,  @NonNull ErrorLayerComponent errorLayer,  @NonNull TilesComponent tiles,  @NonNull FDJSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.errorLayer = errorLayer;
        this.tiles = tiles;
        this.swipeRefresh = swipeRefresh;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


}
