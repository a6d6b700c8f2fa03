/*
 * Binds the button, title, pack component and two side texts of the multi_chance_pack layout to
 * final fields under a LinearLayout root. inflate builds the tree without attaching it, adds it to
 * the parent on request and calls bind. bind looks up each of the five views in turn and throws a
 * NullPointerException naming the first missing id. Otherwise it casts the root and builds the
 * binding.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.BetMultiChancePackComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

/**
 * A view binding class for the {@code multi_chance_pack} layout.
 */
public final class MultiChancePackBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The {@code button} subview.
   */
  public final MaterialButton button;

  /**
   * The {@code leftText} subview.
   */
  public final TextView leftText;

  /**
   * The {@code packs} subview.
   */
  public final BetMultiChancePackComponent packs;

  /**
   * The {@code rightText} subview.
   */
  public final TextView rightText;

  /**
   * The {@code titleText} subview.
   */
  public final TextView titleText;

  private MultiChancePackBinding(LinearLayout rootView,
      MaterialButton button, TextView titleText,
      BetMultiChancePackComponent packs, TextView leftText,
      TextView rightText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.packs = packs;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The button field is bound from the pack_button id, not from an id named button. The lookup
   * order is pack_button, title_text, packs, left_text, right_text, and only the first missing one
   * is reported.
   */
  public static MultiChancePackBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = ViewIds.pack_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.packs;
      BetMultiChancePackComponent packs = ViewBindings.findChildViewById(rootView, id);
      if (packs == null) {
        break missingId;
      }

      id = ViewIds.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewIds.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and fails only here, with
      // ClassCastException.
      return new MultiChancePackBinding((LinearLayout) rootView, button, titleText, packs,
          leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. inflate itself
   * never attaches, so the root is added at most once.
   */
  public static MultiChancePackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.multi_chance_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MultiChancePackBinding.bind(root);
  }
}
