/*
 * Wraps a view that is itself a ValoWinnerComponent. bind stores that one object as both root and
 * winner, so the two fields always point to the same view, and no children are looked up.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.taltanix.apps.maitre.tiles.valo.components.ValoWinnerComponent;

public final class ValoWinnerBinding implements ViewBinding {
    @NonNull
    private final ValoWinnerComponent root;

    @NonNull
    public final ValoWinnerComponent winner;

    private ValoWinnerBinding(@NonNull ValoWinnerComponent root, @NonNull ValoWinnerComponent winner) {
        this.root = root;
        this.winner = winner;
    }

    @NonNull
    public static ValoWinnerBinding bind(@NonNull View rootView) {
        if(rootView != null) {
            // Both arguments are the same cast, which throws ClassCastException for any other view
            // type; a null view is refused before the cast.
            return new ValoWinnerBinding(((ValoWinnerComponent)rootView), ((ValoWinnerComponent)rootView));
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public ValoWinnerComponent getRoot() {
        return this.root;
    }
}
