/*
 * Exposes the MaterialCardView root and thirteen required child views of a card layout as public
 * final fields, two of them custom countdown and suspended-room components. Its IDs, field types
 * and lookup order are the same as CarouselCardBinding's. Instances are built only through bind,
 * which checks the IDs one at a time. It either returns a binding with every field filled or
 * throws, naming the first missing ID.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.tiles.carousel.components.CountDownComponent;
import fr.taltanix.apps.maitre.tiles.carousel.components.SuspendedRoomComponent;

@SuppressWarnings("unused")
public final class CarouselCardFullBinding implements ViewBinding {
    /**
     * Holds the rootView given to bind after its cast; getRoot returns it unchanged.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    /**
     * Barrier is a ConstraintLayout helper that lines up other views; it is still a required
     * lookup, so binding stops if it is absent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final CountDownComponent countdown;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView caption;

    /**
     * The last lookup in bind; the binding is created only after this component is found.
     */
    @NonNull
    public final SuspendedRoomComponent suspendedRoom;

    /**
     * Private, so only bind can supply the arguments, and bind has already checked every view for
     * null.
     */
    private CarouselCardFullBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull androidx.constraintlayout.widget.Barrier barrier, @NonNull android.widget.TextView title,
            @NonNull android.widget.ImageView image, @NonNull com.google.android.material.button.MaterialButton button,
            @NonNull android.widget.ImageView icon, @NonNull CountDownComponent countdown, @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView price, @NonNull android.widget.TextView label,
            @NonNull android.view.View divider, @NonNull android.widget.TextView caption,
            @NonNull SuspendedRoomComponent suspendedRoom) {
        this.root = root;
        this.barrier = barrier;
        this.title = title;
        this.image = image;
        this.button = button;
        this.icon = icon;
        this.countdown = countdown;
        this.subtitle = subtitle;
        this.badge = badge;
        this.price = price;
        this.label = label;
        this.divider = divider;
        this.caption = caption;
        this.suspendedRoom = suspendedRoom;
    }

    /**
     * Expects a MaterialCardView whose descendants carry all thirteen IDs; no binding is kept
     * between calls.
     */
    @NonNull
    public static CarouselCardFullBinding bind(@NonNull android.view.View rootView) {
        // Each step stores its ID in id before the lookup, so the exception below names the lookup
        // that just failed and no later ID.
        int id = app.tiles.ids.ViewTypeIds.barrier;
        androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = app.tiles.ids.ViewTypeIds.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = app.tiles.ids.ViewTypeIds.image;
                android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = app.tiles.ids.ViewTypeIds.button;
                    com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = app.tiles.ids.ViewTypeIds.icon;
                        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = app.tiles.ids.ViewTypeIds.countdown;
                            // Assigning to CountDownComponent casts the lookup result, so a view
                            // of another class with this ID throws ClassCastException here.
                            CountDownComponent countdown = ViewBindings.findChildViewById(rootView, id);
                            if (countdown != null) {
                                id = app.tiles.ids.ViewTypeIds.subtitle;
                                android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = app.tiles.ids.ViewTypeIds.badge;
                                    android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                    if (badge != null) {
                                        id = app.tiles.ids.ViewTypeIds.price;
                                        android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
                                        if (price != null) {
                                            id = app.tiles.ids.ViewTypeIds.label;
                                            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
                                            if (label != null) {
                                                id = app.tiles.ids.ViewTypeIds.divider;
                                                android.view.View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = app.tiles.ids.ViewTypeIds.caption;
                                                    android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                    if (caption != null) {
                                                        id = app.tiles.ids.ViewTypeIds.suspendedRoom;
                                                        SuspendedRoomComponent suspendedRoom = ViewBindings.findChildViewById(rootView, id);
                                                        if (suspendedRoom != null) {
                                                            // Runs only after thirteen successful lookups; the
                                                            // cast to MaterialCardView throws ClassCastException
                                                            // for any other root type.
                                                            return new CarouselCardFullBinding(
                                                                    (com.google.android.material.card.MaterialCardView) rootView,
                                                                    barrier, title, image, button, icon, countdown,
                                                                    subtitle, badge, price, label, divider, caption,
                                                                    suspendedRoom);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to label is found but divider is missing, id holds the divider
        // ID and the message gives its resource name; an ID with no name makes getResourceName
        // throw Resources.NotFoundException.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the root typed as MaterialCardView instead of the interface's plain View.
     */
    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
