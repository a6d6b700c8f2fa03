/*
 * Binds a button card layout to typed fields so callers can skip repeated lookups. inflate places
 * the layout straight into a parent that must already exist. bind then searches that parent for
 * four required child views in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The binding's root is the view passed to bind, so after inflate it
 * is the parent itself rather than a separate layout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.ui.base.component.RoundRectCornerImageView;

import res.LayoutIds;
import res.ViewIds;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundRectCornerImageView imageView;

  @NonNull
  public final TextView subtitleText;

  private ButtonCardBinding(@NonNull View root, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull RoundRectCornerImageView imageView,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Uses the two-argument inflate, which attaches the layout to parent, so the children sit
   * directly under parent and bind receives parent as the root. A null parent is rejected up front
   * with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_upgrade_available, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a lookup returns null and the block is
    // left, it still holds the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.cardActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      RoundRectCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ButtonCardBinding((View) rootView, actionButton, titleText, imageView, subtitleText);
    }
    // Reached only by a break. For example, if the title text is absent, id holds
    // ViewIds.cardTitleText and the message ends with that id's resource name; the image and
    // subtitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
