/*
 * Binds a RelativeLayout-rooted layout holding two guidelines and a caption text. Only bind is
 * offered: it looks up the start guideline, the end guideline and then the caption, casts the root
 * to RelativeLayout, and throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class GuidelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView captionText;

  private GuidelineBinding(@NonNull RelativeLayout root, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull RelativeLayout layout,
      @NonNull TextView captionText) {
    this.root = root;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.layout = layout;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error path can name it; each assignment comes before its
    // lookup.
    int id;
    missingId: {
      id = ViewIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // layout and root are the same object. The cast throws ClassCastException when the root is
      // not a RelativeLayout, and because it runs after both guidelines are found, a missing
      // guideline is reported first.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new GuidelineBinding((RelativeLayout) rootView, startGuideline, endGuideline, layout, captionText);
    }
    // For example, a layout without the end guideline reports ViewIds.endGuideline, and the
    // caption is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
