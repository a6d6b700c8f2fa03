/*
 * Wraps a view that is itself a LobbySearchComponent. bind rejects null, casts the view and stores
 * it as the root, and no child lookups are made.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.taltanix.apps.maitre.tiles.search.component.LobbySearchComponent;

public final class LobbySearchBinding implements ViewBinding {
    @NonNull
    private final LobbySearchComponent root;

    private LobbySearchBinding(@NonNull LobbySearchComponent root) {
        this.root = root;
    }

    @NonNull
    public static LobbySearchBinding bind(@NonNull View rootView) {
        if(rootView != null) {
            // The cast throws ClassCastException if the view is not a LobbySearchComponent.
            return new LobbySearchBinding(((LobbySearchComponent)rootView));
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public LobbySearchComponent getRoot() {
        return this.root;
    }
}
