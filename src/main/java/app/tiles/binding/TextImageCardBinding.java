/*
 * Binds a title TextView and an icon ImageView, either from an existing view through bind or by
 * inflating the layout into a parent through inflate. The root is kept as a plain View, so bind
 * accepts any root type without a cast.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class TextImageCardBinding implements ViewBinding {
    @NonNull
    private final android.view.View root;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView icon;

    private TextImageCardBinding(@NonNull android.view.View root, @NonNull android.widget.TextView title,
            @NonNull android.widget.ImageView icon) {
        this.root = root;
        this.title = title;
        this.icon = icon;
    }

    @NonNull
    public static TextImageCardBinding bind(@NonNull android.view.View rootView) {
        // If the title lookup fails, id still holds the title ID and the exception names it; the
        // icon is looked up only after the title is found.
        int id = app.tiles.ids.ViewTypeIds.textCardTitle;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = app.tiles.ids.ViewTypeIds.textCardIcon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                return new TextImageCardBinding(rootView, title, icon);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static TextImageCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent) {
        // A null parent is rejected because the layout is inflated into it and then searched; with
        // a non-null parent, the two-argument inflate attaches the new views, so bind finds them
        // among the parent's descendants.
        if (parent == null)
            throw new NullPointerException("parent");
        // Inflated into the parent, which then serves as the root view.
        inflater.inflate(app.tiles.ids.LayoutIds.textImageCard, parent);
        return TextImageCardBinding.bind(parent);
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }
}
