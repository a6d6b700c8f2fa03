/*
 * View binding for R.layout.results, a list with an empty-state text, inflated straight into a
 * caller's parent. inflate attaches the layout to that parent and binds the parent itself, so
 * getRoot returns the parent rather than a view of the layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

public final class ResultsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public static ResultsBinding bind( @NonNull View view) {
        int id;
        missingId: {
            // recyclerView is checked first; when it is missing, emptyText is never looked up and
            // the message names R.id.recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.emptyText;
                TextView emptyText = ViewBindings.findChildViewById(view, id);
                if (emptyText != null) {
                    return new ResultsBinding(view, recyclerView, emptyText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ResultsBinding inflate( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required, since the layout is added to it and it is then searched for the
        // children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.results, parent);
        return bind(parent);
    }

    private ResultsBinding( @NonNull View rootView,  @NonNull RecyclerView recyclerView,  @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
