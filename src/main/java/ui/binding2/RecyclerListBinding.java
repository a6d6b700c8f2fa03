package ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout whose root is a single {@link RecyclerView}.
 */
public final class RecyclerListBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * The root view, the same as {@link #getRoot()}.
   */
  public final RecyclerView recyclerView;

  private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Nothing is looked up. The root must itself be a RecyclerView or the cast throws
   * ClassCastException, and both fields hold that one object.
   */
  public static RecyclerListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new RecyclerListBinding((RecyclerView) rootView, recyclerView);
  }
}
