/*
 * Overrides BaseItemAnimator's add, remove and change hooks for a holder's itemView. Each build
 * method returns a ViewPropertyAnimatorCompat chain that gets the matching duration getter and
 * getInterpolator2(). The prepare, dispatch and reset hooks call ViewCompat.B0 with 1f after an
 * add finishes and on both reset hooks, and with 0f before an add.
 */
package animation.recycler;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

// Fades items in when they are added and out when they are removed.
public class AlphaItemAnimator<T> extends BaseItemAnimator<T> {
    @Override
    public ViewPropertyAnimatorCompat buildAddAnimator(RecyclerView.ViewHolder viewHolder) {
        return ViewCompat.e(viewHolder.itemView).b(1f).f(getAddDuration()).g(getInterpolator2());
    }

    @Override
    public void dispatchAddFinished(RecyclerView.ViewHolder viewHolder) {
        ViewCompat.B0(viewHolder.itemView,1f);
    }

    @Override
    public void prepareForAdd(RecyclerView.ViewHolder viewHolder) {
        // Passes 0f before the add runs, the opposite end from the 1f used by buildAddAnimator and
        // dispatchAddFinished.
        ViewCompat.B0(viewHolder.itemView,0f);
    }

    @Override
    public void resetChangeHolder(RecyclerView.ViewHolder viewHolder) {
        ViewCompat.B0(viewHolder.itemView,1f);
    }

    @Override
    public ViewPropertyAnimatorCompat buildNewChangeAnimator(RecyclerView.ViewHolder viewHolder) {
        return ViewCompat.e(viewHolder.itemView).m(0f).n(0f).f(getChangeDuration()).b(1f).g(getInterpolator2());
    }

    @Override
    public ViewPropertyAnimatorCompat buildOldChangeAnimator(RecyclerView.ViewHolder viewHolder, BaseItemAnimator.ChangeInfo changeInfo) {
        // The two offsets are destination minus origin: fromX 10 and toX 40 give 30.
        // buildNewChangeAnimator passes 0f to the same two calls instead.
        return ViewCompat.e(viewHolder.itemView).f(getChangeDuration()).b(0f).m(changeInfo.toX - changeInfo.fromX).n(changeInfo.toY - changeInfo.fromY).g(getInterpolator2());

    }

    @Override
    public ViewPropertyAnimatorCompat buildRemoveAnimator(RecyclerView.ViewHolder viewHolder) {
        return ViewCompat.e(viewHolder.itemView).f(getRemoveDuration()).b(0f).g(getInterpolator2());
    }

    @Override
    public void resetRemoveHolder(RecyclerView.ViewHolder viewHolder) {
        ViewCompat.B0(viewHolder.itemView,1f);
    }
}
