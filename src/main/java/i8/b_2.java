package i8;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup helper under its renamed name.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Finds the descendant of rootView with the given id, or null when the layout has none.
     */
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
