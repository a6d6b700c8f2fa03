/*
 * Wraps a view that is itself a LobbyJackpotComponent. bind null-checks the view, casts it and
 * keeps it as the root, without looking up any children.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.taltanix.apps.maitre.tiles.jackpot.component.LobbyJackpotComponent;

public final class LobbyJackpotBinding implements ViewBinding {
    @NonNull
    private final LobbyJackpotComponent root;

    private LobbyJackpotBinding(@NonNull LobbyJackpotComponent root) {
        this.root = root;
    }

    @NonNull
    public static LobbyJackpotBinding bind(@NonNull View rootView) {
        if(rootView != null) {
            // A view of any other type makes this cast throw ClassCastException; a null view is
            // rejected first.
            return new LobbyJackpotBinding(((LobbyJackpotComponent)rootView));
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public LobbyJackpotComponent getRoot() {
        return this.root;
    }
}
