/*
 * Wraps a layout whose root is a single TextView, exposing it both as the root and as textView,
 * which are the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private SingleTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static SingleTextBinding bind(View rootView) {
        // A null view fails here with a named exception, while a view that is not a TextView fails
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;

        return new SingleTextBinding((TextView) rootView, textView);
    }
}
