package barcode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import bg.j_2;

import java.io.Closeable;
import java.util.List;

/**
 * A common interface for all barcode scanners.
 */
public interface BarcodeScanner extends Closeable, LifecycleObserver {

    /**
     * Process a image.
     *
     * @param image the image to scan
     */
    j_2<List<vj.a_2>> process(yj.a_2 image);

    /**
     * Closes the barcode scanner; also called when the lifecycle owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
