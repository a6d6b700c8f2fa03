/*
 * Turns raw accelerometer readings into shake events for one listener. start registers this object
 * with a SensorManager for the default accelerometer at the given rate, and stop unregisters it.
 * Each reading is marked as above or below a magnitude threshold and put into a SampleQueue, which
 * keeps about the last half second of readings. When that window spans at least a quarter second
 * and about three quarters of its samples are above the threshold, the queue is emptied and
 * onShake fires. Queue nodes are reused through a free-list pool, so steady readings do not
 * allocate a new object each time.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public interface ShakeListener {
        void onShake();
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Accelerometer units are m/s². The threshold is squared before the comparison, so no square
     * root is needed: 13 gives 169, and a reading of (10, 8, 3) sums to 173 and counts as above.
     * Gravity alone at rest is about 96, which stays below.
     */
    private int accelerationThreshold = 13;
    private final SampleQueue queue = new SampleQueue();
    private final ShakeListener listener;
    private boolean isAccelerating(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        return (double)((x * x) + (y * y) + (z * z)) > ((double) (this.accelerationThreshold * this.accelerationThreshold));
    }

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    /**
     * The second argument is the sampling rate passed to registerListener. Returns whether an
     * accelerometer is in use. A repeat call while started does not register again. If the device
     * has no accelerometer, nothing is registered, false is returned, and a later call tries
     * again.
     */
    public boolean start(SensorManager sensorManager, int i) {
        if (this.accelerometer == null) {
            this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (this.accelerometer != null) {
                this.sensorManager = sensorManager;
                this.sensorManager.registerListener(this, this.accelerometer, i);
            }
        }
        return this.accelerometer != null;
    }

    public void stop() {
        if (this.accelerometer != null) {
            // Emptying the queue here stops old samples from counting toward a shake after a later
            // start.
            this.queue.clear();
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.sensorManager = null;
            this.accelerometer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean exceedsThreshold = isAccelerating(event);
        long timeNs = event.timestamp;
        this.queue.add(timeNs, exceedsThreshold);
        if (this.queue.isShaking()) {
            // Emptying the queue first means the next shake needs a whole new window. Without it,
            // every later reading in the same window would fire onShake again.
            this.queue.clear();
            this.listener.onShake();
        }
    }

    /**
     * A free list linked through Sample.next. obtain pops the head or makes a new Sample when the
     * list is empty, and recycle pushes onto it. The list has no size cap.
     */
    static class SamplePool {
        private Sample head;

        Sample obtain() {
            if (this.head == null) {
                return new Sample();
            }
            Sample sample = this.head;
            this.head = sample.next;
            return sample;
        }

        void recycle(Sample sample) {
            sample.next = this.head;
            this.head = sample;
        }
    }

    static class SampleQueue {
        private Sample head;
        private Sample tail;
        private int size;
        private int aboveCount;
        private final SamplePool pool = new SamplePool();

        void add(long timeNs, boolean isAbove) {
            // Drops samples older than 0.5 s before appending the new one
            trimBefore(timeNs - 500000000);
            Sample sample = this.pool.obtain();
            sample.timeNs = timeNs;
            sample.isAbove = isAbove;
            // Recycled samples still point into their old chain, so next must be cleared before
            // the sample becomes the tail.
            sample.next = null;
            if (this.tail != null) {
                this.tail.next = sample;
            }
            this.tail = sample;
            if (this.head == null) {
                this.head = sample;
            }
            this.size++;
            if (isAbove) {
                this.aboveCount++;
            }
        }

        void clear() {
            while (this.head != null) {
                Sample sample = this.head;
                this.head = sample.next;
                this.pool.recycle(sample);
            }
            this.tail = null;
            this.size = 0;
            this.aboveCount = 0;
        }

        // Shaking when the samples span at least 0.25 s and at least 3/4 of them exceed the threshold
        boolean isShaking() {
            if (this.tail == null || this.head == null || this.tail.timeNs - this.head.timeNs < 250000000) {
                return false;
            }
            // (size >> 2) + (size >> 1) is floor(n/4) + floor(n/2). For 10 samples that is 2 + 5 =
            // 7, so at least 7 must be above the threshold.
            return this.aboveCount >= (this.size >> 2) + (this.size >> 1);
        }

        // Removes samples older than the given time, always keeping at least 4
        void trimBefore(long timeNs) {
            // Each removal updates size, aboveCount and tail to match, so the ratio in isShaking
            // stays right. The removed sample goes back to the pool.
            while (this.size >= 4 && this.head != null && timeNs - this.head.timeNs > 0) {
                Sample sample = this.head;
                if (sample.isAbove) {
                    this.aboveCount--;
                }
                this.size--;
                this.head = sample.next;
                if (this.head == null) {
                    this.tail = null;
                }
                this.pool.recycle(sample);
            }
        }
    }

    /**
     * A sample sits in either the queue or the pool, never both, so one next field serves both
     * lists.
     */
    static class Sample {
        long timeNs;
        boolean isAbove;
        Sample next;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
