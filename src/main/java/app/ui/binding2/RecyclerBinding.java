/*
 * Wraps a layout that consists only of a RecyclerView; root and recyclerView point to the same
 * object, and no child lookup takes place.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerBinding bind(View rootView) {
        // Null is rejected up front; a non-null view of another class throws ClassCastException at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerBinding((RecyclerView) rootView, recyclerView);
    }
}
