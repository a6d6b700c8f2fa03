/*
 * Binds a layout holding a LinearLayout container and a message text. inflate adds the layout into
 * a required parent and binds the parent itself. bind requires the container and then the message
 * text, and throws with the missing view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  private LinearTextBinding(@NonNull View root, @NonNull LinearLayout container,
      @NonNull TextView messageText) {
    this.root = root;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the layout is merged into it and the
    // parent becomes the binding's root.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_offline_multi_list_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LinearTextBinding((View) rootView, container, messageText);
    }
    // Reached only after a break, with id still set to the view that was not found. If the
    // container is absent, the message text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
