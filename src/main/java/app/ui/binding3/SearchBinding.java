/*
 * View binding for R.layout.search, a ConstraintLayout root with an app bar, a text input, a clear
 * button, a filter container, an error layer, a results list, a toolbar and a ComposeView. inflate
 * builds the layout detached, adds it to a parent when asked and calls bind. bind looks up the
 * eight children in a fixed order and keeps the ID of the current lookup, so a failure names the
 * first one missing. The root is cast and the binding built only after all eight are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.R;

import fr.taltanix.apps.maitre.illiko.search.component.SearchResultsComponent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;

public final class SearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.searchAppBar; the field name and the ID differ, so the layout must keep the
     * prefixed ID.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final LinearLayout filterContainer;

    /**
     * Found under R.id.searchErrorLayer, another prefixed ID that the layout must keep.
     */
    @NonNull
    public final ErrorLayerComponent errorLayer;

    @NonNull
    public final SearchResultsComponent resultsList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Looked up by R.id.composeView, the same ID name HeaderBinding uses for its composeTop; each
     * binding searches only under its own root.
     */
    @NonNull
    public final ComposeView composeView;

    private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull EditText searchInput, @NonNull ImageButton clearButton, @NonNull LinearLayout filterContainer, @NonNull ErrorLayerComponent errorLayer, @NonNull SearchResultsComponent resultsList, @NonNull Toolbar toolbar, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.filterContainer = filterContainer;
        this.errorLayer = errorLayer;
        this.resultsList = resultsList;
        this.toolbar = toolbar;
        this.composeView = composeView;
    }

    @NonNull
    public static SearchBinding bind( @NonNull View view) {
        int id;
        missingId: {
            // The first check: with no app bar, nothing else is looked up and the message ends in
            // id/searchAppBar.
            id = R.id.searchAppBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar != null) {
                id = R.id.searchInput;
                EditText searchInput = ViewBindings.findChildViewById(view, id);
                if (searchInput != null) {
                    id = R.id.clearButton;
                    ImageButton clearButton = ViewBindings.findChildViewById(view, id);
                    if (clearButton != null) {
                        id = R.id.filterContainer;
                        LinearLayout filterContainer = ViewBindings.findChildViewById(view, id);
                        if (filterContainer != null) {
                            id = R.id.searchErrorLayer;
                            ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(view, id);
                            if (errorLayer != null) {
                                id = R.id.resultsList;
                                SearchResultsComponent resultsList = ViewBindings.findChildViewById(view, id);
                                if (resultsList != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.composeView;
                                        ComposeView composeView = ViewBindings.findChildViewById(view, id);
                                        if (composeView != null) {
                                            // The root cast comes last, so a root of another class
                                            // raises ClassCastException only after all eight
                                            // children are found.
                                            return new SearchBinding((ConstraintLayout) view, appBar, searchInput, clearButton, filterContainer, errorLayer, resultsList, toolbar, composeView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if toolbar and composeView are both absent, the chain stops at R.id.toolbar and
        // only that ID is named.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * No parent and no attachment.
     */
    public static SearchBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static SearchBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        // Detached inflate, with parent used only for layout params; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


}
