/*
 * Queues removals, additions, moves and changes as A, x, z and y report them, and v then starts
 * them. Removals start at once. Moves and changes go to a1_2.p0 with o() when removals are
 * pending. Additions go to a1_2.p0 with computeCombinedDelay when any other kind is pending.
 * Otherwise each batch runs inline. A started animation keeps its holder in a running list until
 * its b handler removes it and calls dispatchIfIdle, which calls i() once p() finds all lists
 * empty. j ends all work for one holder, k for every holder, and subclasses supply the build and
 * reset hooks.
 */
package animation.recycler;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.a1_2;
import androidx.core.view.k1_2;
import androidx.core.view.l1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator that queues pending removals, moves, changes and additions and
 * runs them in batches with the animators built by subclasses.
 */
public abstract class BaseItemAnimator<T> extends t_2 {
  /**
   * Shared by every instance and filled on the first resetAnimation call with the interpolator
   * that a new ValueAnimator reports.
   */
  private static TimeInterpolator sDefaultInterpolator;

  Interpolator interpolator;
  /**
   * Filled by A. v starts every holder here through animateRemoveImpl and then clears the list, so
   * removals never enter a batch.
   */
  private ArrayList<RecyclerView.e0_2> pendingRemovals = new ArrayList<>();
  /**
   * Filled by x after prepareForAdd. When j or k pull a holder from here, they call
   * dispatchAddFinished and B for it.
   */
  private ArrayList<RecyclerView.e0_2> pendingAdditions = new ArrayList<>();
  /**
   * Filled by z only for moves with a nonzero delta. The stored from values already include the
   * view's a1_2.O and a1_2.P.
   */
  private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
  /**
   * Filled by y when the old and new holders differ. Entries lose a holder through endChangeFor
   * and are dropped once both are null.
   */
  private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
// The following lists hold the batches taken from the pending lists that wait to be animated.
  private ArrayList<ArrayList<RecyclerView.e0_2>> additionsBatches = new ArrayList<>();
  private ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
  private ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();
  // The following lists contain the ViewHolders whose items are currently being animated.
  private ArrayList<RecyclerView.e0_2> addAnimations = new ArrayList<>();
  private ArrayList<RecyclerView.e0_2> moveAnimations = new ArrayList<>();
  private ArrayList<RecyclerView.e0_2> removeAnimations = new ArrayList<>();
  private ArrayList<RecyclerView.e0_2> changeAnimations = new ArrayList<>();

  /**
   * The returned k1_2 gets animateAddImpl's listener through h, and then l is called on it.
   */
  public abstract k1_2 buildAddAnimator(RecyclerView.e0_2 holder);

  public abstract k1_2 buildNewChangeAnimator(RecyclerView.e0_2 holder);

  /**
   * Also receives the ChangeInfo, so the old holder's animation can use the recorded from and to
   * coordinates.
   */
  public abstract k1_2 buildOldChangeAnimator(RecyclerView.e0_2 holder, ChangeInfo changeInfo);

  public abstract k1_2 buildRemoveAnimator(RecyclerView.e0_2 holder);

  /**
   * Called from the add listener and also when j or k drop an addition that is still queued or
   * batched.
   */
  abstract void dispatchAddFinished(RecyclerView.e0_2 holder);

  /**
   * Called by x after resetAnimation and before queueing, so a subclass can prepare the view
   * before v reaches it.
   */
  public abstract void prepareForAdd(RecyclerView.e0_2 holder);

  /**
   * The holder joins addAnimations before l is called, so p() reports work until the b handler
   * removes it.
   */
  private void animateAddImpl(final RecyclerView.e0_2 holder) {
    k1_2 animation = buildAddAnimator(holder);
    addAnimations.add(holder);

    animation.h(new EmptyAnimatorListener() {
      @Override
      public void a(View view) {
        dispatchAddFinished(holder);
      }

      @Override
      public void b(View view) {
        animation.h(null);
        B(holder);
        addAnimations.remove(holder);
        // Runs after the holder leaves addAnimations. In the opposite order, p() would still count
        // this holder and the last add would never reach i().
        dispatchIfIdle();

        dispatchAddFinished(holder);

      }

      @Override
      public void c(View view) {
        C(holder);
      }
    }).l();
  }

  /**
   * Animates each side of a change separately. A side whose holder is null, because endChangeFor
   * already ended it, is skipped. The old side passes true to E and D and the new side passes
   * false, matching endChangeFor's flag.
   */
  private void animateChangeImpl(final ChangeInfo changeInfo) {
    final RecyclerView.e0_2 holder = changeInfo.oldHolder;

    final View view = holder == null ? null : holder.itemView;

    final RecyclerView.e0_2 newHolder = changeInfo.newHolder;

    final View newView = newHolder != null ? newHolder.itemView : null;
    if (view != null) {
      final k1_2 oldViewAnim = buildOldChangeAnimator(holder, changeInfo);

      changeAnimations.add(changeInfo.oldHolder);

      oldViewAnim.h(new EmptyAnimatorListener() {
        @Override
        public void c(View view) {
          E(changeInfo.oldHolder, true);
        }

        @Override
        public void b(View view) {
          oldViewAnim.h(null);
          // resetChangeHolder, the 0 values through V0 and W0, and D follow the same order as in
          // endChangeFor, so a finished change and an ended change leave the view alike.
          resetChangeHolder(holder);

          a1_2.V0(view, 0);
          a1_2.W0(view, 0);
          D(changeInfo.oldHolder, true);
          changeAnimations.remove(changeInfo.oldHolder);

          dispatchIfIdle();
        }
      }).l();
    }

    if (newView != null) {
      final k1_2 newViewAnimation = buildNewChangeAnimator(newHolder);

      changeAnimations.add(changeInfo.newHolder);
      newViewAnimation.h(new EmptyAnimatorListener() {
        @Override
        public void c(View view) {
          E(changeInfo.newHolder, false);
        }

        @Override
        public void b(View view) {
          newViewAnimation.h(null);
          resetChangeHolder(newHolder);
          a1_2.V0(newView, 0);
          a1_2.W0(newView, 0);

          D(changeInfo.newHolder, false);
          changeAnimations.remove(changeInfo.newHolder);
          dispatchIfIdle();
        }
      }).l();
    }
  }

  /**
   * The view already carries the negated delta set by z. Here m(0) and n(0) are queued only for
   * the axes that moved, and f receives n() before l is called. Example: fromX 10 and toX 40 give
   * deltaX 30, so z passed -30 to V0 and only m(0) is queued.
   */
  private void animateMoveImpl(final RecyclerView.e0_2 holder, int fromX, int fromY, int toX,
      int toY) {
    final View view = holder.itemView;

    final int deltaX = toX - fromX;
    final int deltaY = toY - fromY;
    if (deltaX != 0) {
      a1_2.e(view).m(0);
    }
    if (deltaY != 0) {
      a1_2.e(view).n(0);
    }

    final k1_2 animation = a1_2.e(view);
    moveAnimations.add(holder);
    animation.f(n()).h(new EmptyAnimatorListener() {
      @Override
      public void c(View view) {
        G(holder);
      }

      @Override
      public void a(View view) {
        // In a, only the axes with a nonzero delta get 0 through V0 or W0, the same axes that m
        // and n were queued for above.
        if (deltaX != 0) {
          a1_2.V0(view, 0);
        }
        if (deltaY != 0) {
          a1_2.W0(view, 0);
        }
      }

      @Override
      public void b(View view) {
        animation.h(null);
        F(holder);
        moveAnimations.remove(holder);
        dispatchIfIdle();
      }
    }).l();
  }

  /**
   * Tracks the holder in removeAnimations while running. On b, resetRemoveHolder runs before H,
   * and the holder leaves the list before dispatchIfIdle checks p().
   */
  private void animateRemoveImpl(final RecyclerView.e0_2 holder) {
    final k1_2 animation = buildRemoveAnimator(holder);
    removeAnimations.add(holder);
    animation.h(new EmptyAnimatorListener() {
      @Override
      public void c(View view) {
        I(holder);
      }

      @Override
      public void b(View view) {
        animation.h(null);
        resetRemoveHolder(holder);
        H(holder);
        removeAnimations.remove(holder);
        dispatchIfIdle();
      }
    }).l();
  }

  public abstract void resetChangeHolder(RecyclerView.e0_2 holder);

  abstract public void resetRemoveHolder(RecyclerView.e0_2 holder);

  /**
   * Every end handler and j call this after updating their lists, so i() follows the removal of
   * the last queued, batched or running entry.
   */
  private void dispatchIfIdle() {
    if (!p()) {
      i();
    }
  }

  /**
   * Ends the old side first, then the new one. Afterwards both holder slots of the info are null.
   */
  private void endChangeAnimation(ChangeInfo info) {
    if (info.oldHolder != null) {
      endChangeFor(info, info.oldHolder);
    }
    if (info.newHolder != null) {
      endChangeFor(info, info.newHolder);
    }
  }

  /**
   * Returns false and changes nothing when item is neither holder. Otherwise it nulls the matching
   * slot (checking newHolder first), passes 0 to V0 and W0, and calls D with true only for the old
   * side. Example: for oldHolder A and newHolder B, a call with A clears oldHolder and passes true
   * to D.
   */
  private boolean endChangeFor(ChangeInfo changeInfo, RecyclerView.e0_2 item) {
    boolean oldItem = false;
    if (changeInfo.newHolder == item) {
      changeInfo.newHolder = null;
    } else if (changeInfo.oldHolder == item) {
      changeInfo.oldHolder = null;
      oldItem = true;
    } else {
      return false;
    }

    resetChangeHolder(item);
    a1_2.V0(item.itemView, 0);
    a1_2.W0(item.itemView, 0);

    D(item, oldItem);

    return true;
  }

  /**
   * resetAnimation first runs j on the holder, so any earlier queued or running work for it ends
   * before the removal is queued. Always returns true.
   */
  @Override
  public boolean A(RecyclerView.e0_2 holder) {
    resetAnimation(holder);
    pendingRemovals.add(holder);
    return true;
  }

  /**
   * Returns true whenever payloads are present. With no payloads, super.g decides.
   */
  @Override
  public boolean g(RecyclerView.e0_2 viewHolder, List<Object> payloads) {
    return !payloads.isEmpty() || super.g(viewHolder, payloads);
  }

  /**
   * Drops one holder from every pending, batch and running list. For each entry it makes the same
   * hook calls that the matching animation's end handler makes, then checks for idle.
   */
  @Override
  public void j(RecyclerView.e0_2 item) {
    final View view = item.itemView;
    a1_2.e(view).c();
    final int size = pendingMoves.size();
    // Walks backwards so that remove(i) does not shift entries not yet visited.
    for (int i = size - 1; i >= 0; i--) {
      final MoveInfo moveInfo = pendingMoves.get(i);
      if (moveInfo.holder == item) {
        a1_2.W0(view, 0);
        a1_2.V0(view, 0);
        F(item);
        pendingMoves.remove(i);
      }
    }
    // Ends this holder's side of each pending change and drops changes left with no holder.
    removeChangesFor(pendingChanges, item);
    // Pending removals and additions are ended with the same calls their animation's b handler
    // makes.
    if (pendingRemovals.remove(item)) {
      resetRemoveHolder(item);
      H(item);
    }
    if (pendingAdditions.remove(item)) {
      dispatchAddFinished(item);
      B(item);
    }

    // Batches are searched too, because v moves pending entries into them before their Runnable
    // runs. A batch emptied here is removed so that p() stops counting it.
    for (int i = changesBatches.size() - 1; i >= 0; i--) {
      final ArrayList<ChangeInfo> changes = changesBatches.get(i);

      removeChangesFor(changes, item);

      if (changes.isEmpty()) {
        changesBatches.remove(i);
      }
    }
    for (int i = movesBatches.size() - 1; i >= 0; i--) {
      final ArrayList<MoveInfo> moves = movesBatches.get(i);

      for (int j = moves.size() - 1; j >= 0; j--) {
        final MoveInfo move = moves.get(j);
        if (move.holder != item) {
          continue;
        }
        a1_2.W0(view, 0);
        a1_2.V0(view, 0);
        F(item);
        moves.remove(j);
        if (moves.isEmpty()) {
          movesBatches.remove(i);
        }

        // Stops at the first match found from the end, so at most one move per batch is ended for
        // this holder.
        break;
      }
    }
    for (int i = additionsBatches.size() - 1; i >= 0; i--) {
      final ArrayList<RecyclerView.e0_2> additions = additionsBatches.get(i);

      if (additions.remove(item)) {
        dispatchAddFinished(item);
        B(item);

        if (additions.isEmpty()) {
          additionsBatches.remove(i);
        }
      }
    }
    // Clears the holder from the running lists in case its b handler has not, so p() no longer
    // counts it.
    removeAnimations.remove(item);
    addAnimations.remove(item);
    changeAnimations.remove(item);
    moveAnimations.remove(item);

    dispatchIfIdle();
  }

  /**
   * Walks from the end so the index stays valid if handlers reached through c() remove holders
   * from the same list.
   */
  void clearViewAnimations(List<RecyclerView.e0_2> viewHolders) {
    for (int i = viewHolders.size() - 1; i >= 0; i--) {
      a1_2.e(viewHolders.get(i).itemView).c();
    }
  }


  /**
   * Ends everything in this order: pending moves, removals, additions and changes first; then, if
   * p() still reports work, the batches; then c() on every running holder's animator; and finally
   * i().
   */
  @Override
  public void k() {
    for (int i = pendingMoves.size() - 1; i >= 0; i--) {
      final MoveInfo item = pendingMoves.get(i);
      final View view = item.holder.itemView;
      a1_2.W0(view, 0);
      a1_2.V0(view, 0);
      F(item.holder);
      pendingMoves.remove(i);
    }

    for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
      final RecyclerView.e0_2 remove = pendingRemovals.get(i);
      H(remove);
      pendingRemovals.remove(i);
    }

    for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
      final RecyclerView.e0_2 addItem = pendingAdditions.get(i);
      final View view = addItem.itemView;
      dispatchAddFinished(addItem);
      B(addItem);
      pendingAdditions.remove(i);
    }
    for (int i = pendingChanges.size() - 1; i >= 0; i--) {
      endChangeAnimation(pendingChanges.get(i));
    }
    pendingChanges.clear();

    // When nothing is batched or running once the pending lists are empty, the method returns
    // here, before the batch and running cleanup.
    if (!p()) {
      return;
    }

    for (int i = movesBatches.size() - 1; i >= 0; i--) {
      final ArrayList<MoveInfo> moves = movesBatches.get(i);
      for (int j = moves.size() - 1; j >= 0; j--) {
        final MoveInfo moveInfo = moves.get(j);
        final View view = moveInfo.holder.itemView;
        a1_2.W0(view, 0);
        a1_2.V0(view, 0);
        F(moveInfo.holder);
        moves.remove(j);
        if (moves.isEmpty()) {
          movesBatches.remove(moves);
        }
      }
    }
    for (int i = additionsBatches.size() - 1; i >= 0; i--) {
      final ArrayList<RecyclerView.e0_2> additions = additionsBatches.get(i);
      for (int j = additions.size() - 1; j >= 0; j--) {
        final RecyclerView.e0_2 holder = additions.get(j);
        final View view = holder.itemView;
        dispatchAddFinished(holder);
        B(holder);
        additions.remove(j);
        if (additions.isEmpty()) {
          additionsBatches.remove(additions);
        }
      }
    }

    for (int i = changesBatches.size() - 1; i >= 0; i--) {
      final ArrayList<ChangeInfo> changes = changesBatches.get(i);
      for (int j = changes.size() - 1; j >= 0; j--) {
        final ChangeInfo change = changes.get(j);
        endChangeAnimation(change);
        if (changes.isEmpty()) {
          changesBatches.remove(changes);
        }
      }
    }

    // Running holders are handled last, after every queued and batched entry has been ended.
    clearViewAnimations(removeAnimations);
    clearViewAnimations(moveAnimations);
    clearViewAnimations(addAnimations);
    clearViewAnimations(changeAnimations);
    i();
  }

  /**
   * An entry is removed only when endChangeFor matched it and both holders are now null. Example:
   * for old A and new B, a call with A keeps the entry holding only B, and a later call with B
   * removes it.
   */
  private void removeChangesFor(List<ChangeInfo> changes,
      RecyclerView.e0_2 item) {
    for (int i = changes.size() - 1; i >= 0; i--) {
      final ChangeInfo change = changes.get(i);
      final boolean removeIt = endChangeFor(change, item);
      if (removeIt && (change.oldHolder == null && change.newHolder == null)) {
        changes.remove(change);
      }
    }
  }

  /**
   * Reads a1_2.O, P and r of the old view before resetAnimation, which runs j and can change them,
   * then puts them back. The new view is offset by the negated remaining distance. Example: fromX
   * 0, toX 100 and prevTranslationX 20 give deltaX 80, so V0 gets -80 for the new view.
   */
  public void setupChangeAnimation(final RecyclerView.e0_2 oldHolder,
      final RecyclerView.e0_2 newHolder,
      final int fromX, final int fromY, final int toX, final int toY) {
    final float prevTranslationX = a1_2.O(oldHolder.itemView);
    final float prevTranslationY = a1_2.P(oldHolder.itemView);
    final float prevRotation = a1_2.r(oldHolder.itemView);

    resetAnimation(oldHolder);

    // The int cast drops the fraction, so a prevTranslationX of 20.5 in the example above yields
    // 79.
    int deltaX = (int) (toX - fromX - prevTranslationX);
    int deltaY = (int) (toY - fromY - prevTranslationY);
    // recover prev translation state after ending animation
    a1_2.V0(oldHolder.itemView, prevTranslationX);
    a1_2.W0(oldHolder.itemView, prevTranslationY);
    a1_2.B0(oldHolder.itemView, prevRotation);
    if (newHolder != null) {
      resetAnimation(newHolder);
      a1_2.V0(newHolder.itemView, -deltaX);
      a1_2.W0(newHolder.itemView, -deltaY);
      a1_2.B0(newHolder.itemView, 0);
    }
  }

  /**
   * True while any of the eleven pending, batch or running lists is non-empty. Both dispatchIfIdle
   * and k depend on it.
   */
  @Override
  public boolean p() {
    return !pendingAdditions.isEmpty()
        || !pendingChanges.isEmpty()
        || !pendingMoves.isEmpty()
        || !pendingRemovals.isEmpty()
        || !moveAnimations.isEmpty()
        || !removeAnimations.isEmpty()
        || !addAnimations.isEmpty()
        || !changeAnimations.isEmpty()
        || !movesBatches.isEmpty()
        || !additionsBatches.isEmpty()
        || !changesBatches.isEmpty();
  }

  /**
   * Returns the first value plus the larger of the other two. Example: 120, 250 and 300 give 420.
   * v passes the m() value as the third argument.
   */
  public long computeCombinedDelay(long removeDuration, long moveDuration, long addDuration) {
    final long totalDelay;
    final long longer = Math.max(moveDuration, addDuration);
    totalDelay = removeDuration + longer;

    return totalDelay;
  }

  public Interpolator getInterpolator2() {
    return interpolator;
  }

  /**
   * Uses the same sum as computeCombinedDelay. Example: 120 plus the larger of 250 and 0 gives
   * 370.
   */
  public long computeChangeDelay(long removeDuration, long moveDuration, long addDuration) {
    final long totalDelay;

    final long longer = Math.max(moveDuration, addDuration);
    totalDelay = removeDuration + longer;

    return totalDelay;
  }

  /**
   * Starts the queued work. Removals start immediately. Moves, changes and additions are each
   * copied into a batch whose Runnable handles every entry, clears the batch and removes it from
   * its batch list.
   */
  @Override
  public void v() {

    // The flags are taken before any list is cleared, because the choices below depend on what was
    // pending on entry.
    boolean removalsPending = !pendingRemovals.isEmpty();
    boolean movesPending = !pendingMoves.isEmpty();
    boolean changesPending = !pendingChanges.isEmpty();
    boolean additionsPending = !pendingAdditions.isEmpty();

    if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
      return;
    }

    for (final RecyclerView.e0_2 holder : pendingRemovals) {
      animateRemoveImpl(holder);
    }
    pendingRemovals.clear();

    if (movesPending) {
      final ArrayList<MoveInfo> moves = new ArrayList<>();
      moves.addAll(pendingMoves);
      movesBatches.add(moves);
      pendingMoves.clear();

      Runnable mover = new Runnable() {
        @Override
        public void run() {
          for (MoveInfo moveInfo : moves) {
            animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX,
                moveInfo.toY);
          }
          moves.clear();
          movesBatches.remove(moves);
        }
      };
      // moves.get(0) exists because movesPending was true. With removals pending, mover is handed
      // to a1_2.p0 with the remove duration instead of running inline.
      if (removalsPending) {
        View view = moves.get(0).holder.itemView;
        a1_2.p0(view, mover, o());
      } else {
        mover.run();
      }
    }

    if (changesPending) {
      final ArrayList<ChangeInfo> changes = new ArrayList<>();
      changes.addAll(pendingChanges);
      changesBatches.add(changes);
      pendingChanges.clear();

      Runnable changer = new Runnable() {
        @Override
        public void run() {
          for (ChangeInfo change : changes) {
            animateChangeImpl(change);
          }
          changes.clear();
          changesBatches.remove(changes);
        }
      };

      // The delay is the remove duration.
      if (removalsPending) {
        // changes.get(0) exists because changesPending was true, and the Runnable is handed over
        // with the old holder's view.
        RecyclerView.e0_2 holder = changes.get(0).oldHolder;

        // Make them run only after the removals are complete.

        long removeDuration = o();

        long moveDuration;

        if (movesPending) {
          moveDuration = n();
        } else {
          moveDuration = 0L;
        }

        long addDuration = m();

        long totalDelay = computeChangeDelay(removeDuration, moveDuration, addDuration);
        a1_2.p0(holder.itemView, changer, removeDuration);

      } else {
        changer.run();
      }
    }

    if (additionsPending) {
      final ArrayList<RecyclerView.e0_2> additions = new ArrayList<>();
      additions.addAll(pendingAdditions);
      additionsBatches.add(additions);
      pendingAdditions.clear();
      Runnable adder = new Runnable() {
        @Override
        public void run() {
          for (RecyclerView.e0_2 holder : additions) {
            animateAddImpl(holder);
          }
          additions.clear();
          additionsBatches.remove(additions);
        }
      };
      // Additions go to a1_2.p0 whenever any other kind was pending. Example: o() 120, no moves
      // and m() 250 with changes pending give 120 + max(0, 250) = 370. With no removals, the first
      // term is 0.
      if (removalsPending || movesPending || changesPending) {
        long removeDuration = removalsPending ? o() : 0;
        long moveDuration = movesPending ? n() : 0;
        long changeDuration = changesPending ? m() : 0;
        long totalDelay = computeCombinedDelay(removeDuration, moveDuration, changeDuration);
        // additions.get(0) exists because additionsPending was true.
        View view = additions.get(0).itemView;
        a1_2.p0(view, adder, totalDelay);
      } else {
        adder.run();
      }
    }
  }

  /**
   * Ends earlier work for the holder, lets the subclass prepare it, and queues it. Always returns
   * true.
   */
  @Override
  public boolean x(RecyclerView.e0_2 holder) {
    resetAnimation(holder);
    prepareForAdd(holder);
    pendingAdditions.add(holder);
    return true;
  }

  /**
   * Puts the cached default interpolator on the view's own animate() animator, then runs j so that
   * every queued, batched or running entry for the holder is ended.
   */
  public void resetAnimation(RecyclerView.e0_2 holder) {
    if (sDefaultInterpolator == null) {
      sDefaultInterpolator = new ValueAnimator().getInterpolator();
    }

    holder.itemView.animate().setInterpolator(sDefaultInterpolator);

    j(holder);

  }

  /**
   * When both holders are the same object, the change is handled as a move through z and its
   * result is returned. Otherwise setupChangeAnimation prepares both views, the change is queued
   * with the given coordinates, and the method returns true.
   */
  @Override
  public boolean y(RecyclerView.e0_2 oldHolder, RecyclerView.e0_2 newHolder,
      int fromLeft, int fromTop, int toLeft, int toTop) {
    if (oldHolder == newHolder) {
      return z(oldHolder, fromLeft, fromTop, toLeft, toTop);
    }
    setupChangeAnimation(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
    return true;
  }

  /**
   * fromX and fromY take in a1_2.O and a1_2.P before resetAnimation can change them. Example:
   * fromX 0 with an O of 15 and toX 100 give deltaX 85, so V0 gets -85. When both deltas are 0, F
   * is called, nothing is queued and false is returned.
   */
  @Override
  public boolean z(RecyclerView.e0_2 holder, int fromX, int fromY, int toX, int toY) {
    final View view = holder.itemView;
    fromX += a1_2.O(holder.itemView);
    fromY += a1_2.P(holder.itemView);

    resetAnimation(holder);

    int deltaX = toX - fromX;
    int deltaY = toY - fromY;
    if (deltaX == 0 && deltaY == 0) {
      F(holder);
      return false;
    }
    if (deltaX != 0) {
      a1_2.V0(view, -deltaX);
    }
    if (deltaY != 0) {
      a1_2.W0(view, -deltaY);
    }
    pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
    return true;
  }

  /**
   * One queued move. Its fromX and fromY already include the view's earlier O and P values.
   */
  private static class MoveInfo {
    public RecyclerView.e0_2 holder;
    public int fromX, fromY, toX, toY;

    private MoveInfo(RecyclerView.e0_2 holder, int fromX, int fromY, int toX, int toY) {
      this.holder = holder;
      this.fromX = fromX;
      this.fromY = fromY;
      this.toX = toX;
      this.toY = toY;
    }
  }

  /**
   * One queued change. endChangeFor nulls each holder as its side ends, and removeChangesFor drops
   * the entry once both are null. The class is protected so subclasses can read it in
   * buildOldChangeAnimator.
   */
  protected static class ChangeInfo {
    public RecyclerView.e0_2 oldHolder, newHolder;
    public int fromX, fromY, toX, toY;

    @Override
    public String toString() {
      return "ChangeInfo{" +
          "oldHolder=" + oldHolder +
          ", newHolder=" + newHolder +
          ", fromX=" + fromX +
          ", fromY=" + fromY +
          ", toX=" + toX +
          ", toY=" + toY +
          '}';
    }

    private ChangeInfo(RecyclerView.e0_2 oldHolder, RecyclerView.e0_2 newHolder) {
      this.oldHolder = oldHolder;
      this.newHolder = newHolder;
    }

    private ChangeInfo(RecyclerView.e0_2 oldHolder, RecyclerView.e0_2 newHolder,
        int fromX, int fromY, int toX, int toY) {
      this(oldHolder, newHolder);
      this.fromX = fromX;
      this.fromY = fromY;
      this.toX = toX;
      this.toY = toY;
    }

  }

  /**
   * Defines only a, with an empty body, so the anonymous listeners above override just the methods
   * they need.
   */
  private static class EmptyAnimatorListener implements l1_2 {
    @Override
    public void a(View view) {
    }
  }
}
