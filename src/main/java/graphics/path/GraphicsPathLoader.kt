package graphics.path

abstract class GraphicsPathLoader {

    /**
     * Runs once, when GraphicsPathLoader is first initialised; a missing library throws
     * UnsatisfiedLinkError.
     */
    private companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
