/*
 * Binds a barrier, an image button and two text views, either from a view hierarchy already built
 * or by inflating the layout into a parent. inflate attaches the layout's views to the parent and
 * then runs bind over that parent, so the parent becomes the root. bind looks up the four ids in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class BarrierButtonBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private BarrierButtonBinding(@NonNull View root, @NonNull Barrier barrier,
      @NonNull ImageButton button, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BarrierButtonBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block reports the exact id that failed.
    // For example, if the button is absent, id still equals barrierButtonButton when the break
    // runs.
    int id;
    missingId:
    {
      id = ViewIds.barrierButtonBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.barrierButtonButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.barrierButtonFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.barrierButtonSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new BarrierButtonBinding(rootView, barrier, button, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarrierButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, which is why bind receives parent and not a return
    // value.
    inflater.inflate(LayoutIds.barrierButton, parent);
    return bind(parent);
  }
}
