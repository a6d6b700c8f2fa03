/*
 * Binds a RecyclerView inside a FrameLayout root, for hierarchies that are already inflated.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class RecyclerBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recycler;

  private RecyclerBinding2(@NonNull FrameLayout root, @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // This is the sole required child, so when it is absent the exception names this id.
      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout. Otherwise ClassCastException is
      // thrown after the lookup succeeds.
      return new RecyclerBinding2((FrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
