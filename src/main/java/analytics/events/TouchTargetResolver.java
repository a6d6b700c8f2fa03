/*
 * Declares a single operation that turns a touch request into a TouchTarget. The request bundles
 * the captured target list with the touch coordinates and has value semantics: two requests with
 * equal lists and the same point compare equal and hash alike.
 */
package analytics.events;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public interface TouchTargetResolver {
    TouchTarget resolve(Request request);

    final class Request {

        /**
         * Stored exactly as given, with no range check against the views in the list.
         */
        public final int touchX;

        public final int touchY;

        public final TargetList<View> capturedTargetsList;

        /**
         * The list comes first in the parameter order, ahead of the x and y coordinates.
         */
        public Request(TargetList<View> targetList, int touchX, int touchY) {
            Intrinsics.h(targetList, "capturedTargetsList");
            this.capturedTargetsList = targetList;
            this.touchX = touchX;
            this.touchY = touchY;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            return Intrinsics.c(this.capturedTargetsList, request.capturedTargetsList)
                    && this.touchX == request.touchX
                    && this.touchY == request.touchY;
        }

        @Override
        public final int hashCode() {
            // Standard 31-based combination: with list hash h, x = 10 and y = 20, the result is
            // (h*31+10)*31+20.
            return (((this.capturedTargetsList.hashCode() * 31) + this.touchX) * 31) + this.touchY;
        }

        @Override
        public final String toString() {
            return "Request(capturedTargetsList="
                    + this.capturedTargetsList
                    + ", touchX="
                    + this.touchX
                    + ", touchY="
                    + this.touchY
                    + ")";
        }
    }
}
