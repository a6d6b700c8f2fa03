/*
 * View binding for R.layout.shimmer, two ShimmerFrameLayout placeholders inflated straight into a
 * caller's parent. inflate attaches the layout to that parent and binds the parent, which then
 * becomes rootView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.R;

public final class ShimmerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerTop;

    @NonNull
    public final ShimmerFrameLayout shimmerBottom;

    @NonNull
    public static ShimmerBinding bind( @NonNull View view) {
        // Holds the ID under test; if shimmerTop is present but shimmerBottom is missing, the
        // message names R.id.shimmerBottom.
        int id;
        missingId: {
            id = R.id.shimmerTop;
            ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(view, id);
            if (shimmerTop != null) {
                id = R.id.shimmerBottom;
                ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(view, id);
                if (shimmerBottom != null) {
                    return new ShimmerBinding(view, shimmerTop, shimmerBottom);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ShimmerBinding inflate( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is mandatory because the layout is added to it and bind is then run on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.shimmer, parent);
        return bind(parent);
    }

    private ShimmerBinding( @NonNull View rootView,  @NonNull ShimmerFrameLayout shimmerTop,  @NonNull ShimmerFrameLayout shimmerBottom) {
        this.rootView = rootView;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
