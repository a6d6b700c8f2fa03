/*
 * A Runnable that draws into a Window held only weakly, so the task never keeps a window alive.
 * setWindow must supply the reference, because the initial one is empty and run then does nothing.
 */
package analytics.events;

import android.view.Window;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class WindowDrawTask implements Runnable {
    private WeakReference<Window> window = new WeakReference<>(null);

    public final WeakReference<Window> getWindow() {
        return this.window;
    }

    public abstract void onDraw(Window window);

    @Override
    public void run() {
        // Reads the reference once so the null check and onDraw see the same window, even if it is
        // collected in between.
        Window window2 = this.window.get();
        if (window2 != null) {
            onDraw(window2);
        }
    }

    public final void setWindow(WeakReference<Window> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.window = weakReference;
    }
}
