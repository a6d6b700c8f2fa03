/*
 * Pairs a view with its attachment state and exposes that state both as isAttached and as its
 * negation, isDetached, so the two flags never disagree.
 */
package analytics.events;

import android.view.View;

public final class ViewTarget {

    public final boolean isAttached;

    public final boolean isDetached;

    public final View view;

    public ViewTarget(View view, boolean attached) {
        this.isAttached = attached;
        // The view is only kept while attached.
        View keptView = attached ? view : null;
        this.isDetached = !attached;
        this.view = keptView;
    }
}
