package analytics.events;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.ViewDescriptor;

/**
 * The path string of a view: the formatted container followed by the view's own segments, all
 * separated by ">".
 */
public final class ViewPath implements PathSource {
    /**
     * One formatter is shared by every instance.
     */
    public static final WageringInfo PATH_FORMATTER = new WageringInfo(new DefaultFormatConfig());
    public final String path;

    // The path is the container's path followed by the view's own segments, joined with ">".
    public ViewPath(View view, ViewDescriptor vd) {
        Intrinsics.checkNotNullParameter(view, "containerView");
        Intrinsics.checkNotNullParameter(vd, "view");
        String[] segments = new String[2];
        segments[0] = PATH_FORMATTER.format(view);
        ArrayList list = new ArrayList<>();
        // Fills the list with the descriptor's segments, and the order of the list becomes the
        // order in the path.
        ViewTreeWalker.collectSegments(vd, list);
        segments[1] = CollectionsKt.joinToString$default(list, ">", null, null, 0, null, null, 62, null);
        // For example, container "main" with segments ["list", "item"] gives "main>list>item".
        this.path = ArraysKt.joinToString$default(segments, ">", null, null, 0, null, null, 62, null);
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String getTag() {
        // Returns the four-letter text "null", not a null reference.
        return "null";
    }
}
