/*
 * Binds a collapsing toolbar layout: an image container with a background image, a toolbar
 * container with a toolbar, and the collapsing layout. inflate attaches the layout into a required
 * parent and binds that parent, so the parent is the root. bind looks up the five views in field
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingBackgroundToolbarLayout;

import res.LayoutIds;
import res.ViewIds;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final CollapsingBackgroundToolbarLayout collapsingLayout;

  private ToolbarBinding(@NonNull View root, @NonNull FrameLayout imageContainer,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout toolbarContainer,
      @NonNull Toolbar appToolbar,
      @NonNull CollapsingBackgroundToolbarLayout collapsingLayout) {
    this.root = root;
    this.imageContainer = imageContainer;
    this.backgroundImage = backgroundImage;
    this.toolbarContainer = toolbarContainer;
    this.appToolbar = appToolbar;
    this.collapsingLayout = collapsingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refused before inflating, because the layout is added to parent and bind then searches
    // parent.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.pwa_page_not_exist, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path names the missing view.
    int id;
    missingId: {
      id = ViewIds.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds.appToolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Found by searching from the root like the other views. findChildViewById looks through the
      // root's descendants, so how these views nest inside each other does not affect the lookup.
      id = ViewIds.collapsingLayout;
      CollapsingBackgroundToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      return new ToolbarBinding((View) rootView, imageContainer, backgroundImage, toolbarContainer, appToolbar, collapsingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the toolbar is missing, id equals ViewIds.appToolbar and collapsingLayout is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
