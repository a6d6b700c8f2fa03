/*
 * Wraps a view that is itself a TextView. bind stores the same object as both root and textView,
 * so the two fields always refer to one view.
 */
package app.tiles.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextViewBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        if(rootView != null) {
            // The cast throws ClassCastException if the root is not a TextView; null is rejected
            // first with its own exception.
            return new TextViewBinding(((TextView)rootView), ((TextView)rootView));
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.root;
    }
}
