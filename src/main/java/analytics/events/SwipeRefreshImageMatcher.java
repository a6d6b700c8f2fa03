package analytics.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

/**
 * Matches image views whose direct parent is a swipe-to-refresh layout.
 */
public final class SwipeRefreshImageMatcher implements ViewMatcher {
    @Override
    public boolean matches(View thisView, ViewGroup withThisParent) {
        Intrinsics.checkNotNullParameter(thisView, "thisView");
        Intrinsics.checkNotNullParameter(withThisParent, "withThisParent");
        // Only the two listed class names count. An ImageView under any other parent does not
        // match.
        return (thisView instanceof ImageView) && (ViewUtils.hasClassName(withThisParent, "SwipeRefreshLayout") || ViewUtils.hasClassName(withThisParent, "SwipeToRefreshLayout"));
    }
}
