package cameraprovider

/**
 * The CameraX provider that binds the camera use cases to a lifecycle, under the name its callers
 * use.
 */
typealias CameraUseCaseProvider = androidx.camera.lifecycle.ProcessCameraProvider
