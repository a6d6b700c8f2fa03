/*
 * Binds two text views, either over an existing hierarchy or by inflating the layout into a parent
 * and binding over that parent. bind checks the first text and then the second, and throws naming
 * whichever is missing first. The root stays a plain View.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class TwoTextBinding implements ViewBinding {
  /**
   * The view that bind received. inflate passes its parent here, so this is not a view of the
   * layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TwoTextBinding(@NonNull View root, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Bind viewBinding over a given view
   * @throws NullPointerException if rootView does not contain necessary childs
   */
  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup when the block is exited by break.
    int id;
    missingId:
    {
      id = ViewIds.twoTextFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.twoTextSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected up front because the views are attached into parent and then looked up beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.twoText, parent);
    return bind(parent);
  }
}
