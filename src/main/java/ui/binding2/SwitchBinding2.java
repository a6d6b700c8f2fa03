/*
 * Binds a back button, a SwitchCompat toggle and three texts. inflate attaches
 * LayoutIds.switchLayout to the caller's parent and binds against that parent. bind checks the
 * five ids in order and either builds the binding or throws with the first missing id's resource
 * name.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class SwitchBinding2 implements ViewBinding {
  /**
   * When created by inflate this is the caller's parent, so getRoot returns that container.
   */
  private final View rootView;

  public final @NonNull ImageButton backButton;

  /**
   * The lookup is typed as SwitchCompat, so the view under ViewIds.switchToggleSwitchId must be
   * that class or a subclass for the assignment to succeed.
   */
  public final @NonNull SwitchCompat toggleSwitch;

  public final @NonNull TextView firstText;

  public final @NonNull TextView secondText;

  public final @NonNull TextView thirdText;

  /**
   * Three TextView parameters follow one another, so a swapped argument would still compile. bind
   * passes them in the same first, second, third order used for the lookups.
   */
  private SwitchBinding2(@NonNull View rootView, @NonNull ImageButton backButton,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toggleSwitch = toggleSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull SwitchBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The back button is resolved first and the toggle second. If both are missing, only the
      // back button's id is reported.
      id = ViewIds.switchBackButtonId;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.switchToggleSwitchId;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.switchFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.switchSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The third text is checked last, so it is reported missing only when the four earlier views
      // were all found.
      id = ViewIds.switchThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // No cast is made, so the root may be any View that contains all five ids.
      return new SwitchBinding2(rootView, backButton, toggleSwitch, firstText, secondText,
          thirdText);
    }
    // Example: if secondText is the first absent view, id holds ViewIds.switchSecondTextId and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull SwitchBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent becomes the root passed to
    // bind.
    inflater.inflate(LayoutIds.switchLayout, parent);
    return SwitchBinding2.bind(parent);
  }
}
