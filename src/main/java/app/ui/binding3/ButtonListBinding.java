/*
 * View binding for R.layout.buttonList, whose views are inflated straight into a given parent, and
 * that parent then serves as the root. inflate adds the layout to the parent and calls bind on
 * that parent. bind looks up the button, the list and the empty-state text in a fixed order and
 * throws on the first one that is absent.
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

import com.google.android.material.button.MaterialButton;

import app.ui.R;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public static ButtonListBinding bind( @NonNull View view) {
        // id is set before each lookup, so on failure it names the first missing view; for
        // example, with the button found but no list, the message names
        // R.id.buttonListRecyclerView.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.buttonListRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.emptyText;
                    TextView emptyText = ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        return new ButtonListBinding(view, button, recyclerView, emptyText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ButtonListBinding inflate( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.buttonList, parent);
        return bind(parent);
    }

    private ButtonListBinding( @NonNull View rootView,  @NonNull MaterialButton button,  @NonNull RecyclerView recyclerView,  @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
