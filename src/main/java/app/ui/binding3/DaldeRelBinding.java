/*
 * View binding for R.layout.daldeRel, a CoordinatorLayout holding an app bar, a banner, an
 * included game-info section, an error layer, a play button and a shimmer. inflate builds the
 * layout without attaching it, adds it to a parent if asked, then calls bind. bind checks each
 * required child in a set order and throws on the first absent one. The included section is
 * wrapped by GameInfoBinding.bind, so its own children must be present too.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import fr.taltanix.apps.maitre.dalderel.component.DetailShimmerComponent;
import fr.taltanix.apps.maitre.ui.base.component.BannerComponent;
import fr.taltanix.apps.maitre.ui.base.component.CollapsingAppBarComponent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.base.component.PlayGameButtonComponent;

/**
 * Views of R.layout.daldeRel. The root CoordinatorLayout is stored twice, as rootView and as
 * coordinator, and both always point to the same object.
 */
public final class DaldeRelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingAppBarComponent appBar;

    @NonNull
    public final BannerComponent banner;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * A binding of the included section, not a plain view; its root is the view found under
     * R.id.daldeRelDetailsContent.
     */
    @NonNull
    public final GameInfoBinding daldeRelDetailsContent;

    @NonNull
    public final ErrorLayerComponent daldeRelOops;

    @NonNull
    public final PlayGameButtonComponent daldeRelPlay;

    @NonNull
    public final DetailShimmerComponent shimmer;

    private DaldeRelBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingAppBarComponent appBar, @NonNull BannerComponent banner, @NonNull CoordinatorLayout coordinator, @NonNull GameInfoBinding daldeRelDetailsContent, @NonNull ErrorLayerComponent daldeRelOops, @NonNull PlayGameButtonComponent daldeRelPlay, @NonNull DetailShimmerComponent shimmer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.coordinator = coordinator;
        this.daldeRelDetailsContent = daldeRelDetailsContent;
        this.daldeRelOops = daldeRelOops;
        this.daldeRelPlay = daldeRelPlay;
        this.shimmer = shimmer;
    }

    @NonNull
    public static DaldeRelBinding bind( @NonNull View view) {
        // Holds the ID being looked up; when a check fails the block ends and the message names
        // this ID.
        int id;
        missingId: {
            id = R.id.appBar;
            CollapsingAppBarComponent appBar = ViewBindings.findChildViewById(view, id);
            if (appBar != null) {
                id = R.id.banner;
                BannerComponent banner = ViewBindings.findChildViewById(view, id);
                if (banner != null) {
                    // The root is cast only after appBar and banner are found; a root that is not
                    // a CoordinatorLayout raises ClassCastException instead of the missing-view
                    // message.
                    CoordinatorLayout coordinator = (CoordinatorLayout) view;
                    id = R.id.daldeRelDetailsContent;
                    View daldeRelDetailsContent = ViewBindings.findChildViewById(view, id);
                    if (daldeRelDetailsContent != null) {
                        // The included layout is bound recursively. A view missing inside it
                        // throws from GameInfoBinding.bind and reports that inner ID, not
                        // R.id.daldeRelDetailsContent.
                        GameInfoBinding daldeRelDetailsContentBinding = GameInfoBinding.bind(daldeRelDetailsContent);
                        // The layout must use the prefixed ID daldeRelErrorLayer, even though the
                        // field is called daldeRelOops.
                        id = R.id.daldeRelErrorLayer;
                        ErrorLayerComponent daldeRelOops = ViewBindings.findChildViewById(view, id);
                        if (daldeRelOops != null) {
                            id = R.id.daldeRelPlay;
                            PlayGameButtonComponent daldeRelPlay = ViewBindings.findChildViewById(view, id);
                            if (daldeRelPlay != null) {
                                id = R.id.shimmer;
                                DetailShimmerComponent shimmer = ViewBindings.findChildViewById(view, id);
                                if (shimmer != null) {
                                    return new DaldeRelBinding(coordinator, appBar, banner, coordinator, daldeRelDetailsContentBinding, daldeRelOops, daldeRelPlay, shimmer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the last ID tried, in package:id/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Shorthand for building the layout with no parent and no attachment.
     */
    public static DaldeRelBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static DaldeRelBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only for layout params;
        // attaching, when asked for, is done separately by addView.
        View root = inflater.inflate(R.layout.daldeRel, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new layout root, not the parent, so getRoot returns the
        // CoordinatorLayout itself.
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }


}
