/*
 * Binds a back button, a RecyclerView and two texts. inflate attaches LayoutIds.recyclerLayout
 * into the caller's parent and calls bind on that parent, making it the root. bind resolves the
 * four children in order and throws with the resource name of the first missing one. The binding
 * only stores references and configures none of the views.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class RecyclerBinding3 implements ViewBinding {
  /**
   * For inflate-made bindings this is the parent container, not a view from the layout.
   */
  private final View rootView;

  public final @NonNull ImageButton backButton;

  /**
   * This binding sets nothing on the list: any adapter or layout manager must be supplied by the
   * caller.
   */
  public final @NonNull RecyclerView recyclerView;

  public final @NonNull TextView firstText;

  public final @NonNull TextView secondText;

  private RecyclerBinding3(@NonNull View rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull RecyclerBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The back button is checked first, so if every child is missing the error names
      // ViewIds.recyclerBackButtonId.
      id = ViewIds.recyclerBackButtonId;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.recyclerRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.recyclerSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is stored as a plain View without a cast, so any container type holding these ids
      // works.
      return new RecyclerBinding3(rootView, backButton, recyclerView, firstText,
          secondText);
    }
    // id is the last identifier assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull RecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails fast with the message "parent" on a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the views to parent, so binding against parent finds them.
    inflater.inflate(LayoutIds.recyclerLayout, parent);
    return RecyclerBinding3.bind(parent);
  }
}
