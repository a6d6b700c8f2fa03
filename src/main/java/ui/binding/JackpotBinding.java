/*
 * Binds a row holding a left image, a jackpot component and a right image. inflate inserts the
 * layout directly into an existing parent and binds that parent, so the parent is the root. bind
 * looks up the three children in left, jackpot, right order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.HeaderJackpotComponent;

import res.LayoutIds;
import res.ViewIds;

public final class JackpotBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final HeaderJackpotComponent jackpotView;

  @NonNull
  public final ImageView rightImage;

  private JackpotBinding(@NonNull View root, @NonNull ImageView leftImage,
      @NonNull HeaderJackpotComponent jackpotView, @NonNull ImageView rightImage) {
    this.root = root;
    this.leftImage = leftImage;
    this.jackpotView = jackpotView;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static JackpotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since the layout is attached to parent and parent then becomes the
    // root that bind searches.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_selection_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static JackpotBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the missing view. For example, if the
    // left image exists but the jackpot component does not, the message names jackpot_view.
    int id;
    missingId: {
      id = ViewIds.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.jackpot_view;
      HeaderJackpotComponent jackpotView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotView == null) {
        break missingId;
      }

      id = ViewIds.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new JackpotBinding((View) rootView, leftImage, jackpotView, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
