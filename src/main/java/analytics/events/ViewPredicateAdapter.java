/*
 * Adapts a parent-group predicate to the view-level ViewPredicate interface by ignoring the child
 * view and testing only its parent.
 */
package analytics.events;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import viewfilter.ViewGroupPredicate;

public final class ViewPredicateAdapter implements ViewPredicate {

    public final ViewGroupPredicate predicate;

    public ViewPredicateAdapter(ViewGroupPredicate viewGroupPredicate) {
        this.predicate = viewGroupPredicate;
    }

    @Override
    public final boolean matches(View view, ViewGroup viewGroup) {
        Intrinsics.h(view, "thisView");
        Intrinsics.h(viewGroup, "withThisParent");
        ViewGroupPredicate viewGroupPredicate = this.predicate;
        // A null predicate makes every view fail to match instead of throwing.
        return viewGroupPredicate != null && viewGroupPredicate.matches(viewGroup);
    }
}
