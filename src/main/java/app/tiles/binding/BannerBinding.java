/*
 * Wraps a view that is itself a BannerComponent, so bind does no child lookups and the root and
 * the banner field are the same object.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.taltanix.apps.maitre.tiles.banner.components.BannerComponent;

@SuppressWarnings("unused")
public final class BannerBinding implements ViewBinding {
    @NonNull
    private final BannerComponent root;

    @NonNull
    public final BannerComponent banner;

    private BannerBinding(@NonNull BannerComponent root, @NonNull BannerComponent banner) {
        this.root = root;
        this.banner = banner;
    }

    @NonNull
    public static BannerBinding bind(@NonNull android.view.View rootView) {
        // The annotation does not stop a null at run time, so this check fails early and puts the
        // parameter name in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the view is not a BannerComponent.
        BannerComponent banner = (BannerComponent) rootView;
        return new BannerBinding((BannerComponent) rootView, banner);
    }

    @Override
    @NonNull
    public BannerComponent getRoot() {
        return root;
    }
}
