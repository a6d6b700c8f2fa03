/*
 * Shows selling points on a Google map, with an all/amigo filter pair in a header, a bottom sheet
 * for the selected point, and a permissions component that hides the map until its checks pass.
 * CalvoRiaPresenter drives the screen: the activity forwards clicks to it, and it calls back the
 * CalvoRiaView methods here. onCreate injects dependencies, attaches the view, reads the filter
 * from the intent and loads it. onMapReady then starts the permission checks, and onChecksDone
 * swaps in the map, enables location and reloads. Permission actions lead to a runtime request, a
 * location-settings dialog or the app settings screen, and each result resumes or reruns the
 * checks.
 */
package fr.taltanix.apps.maitre.myspace.selling.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import app.permission.PermissionActionType
import app.tracking5.TrackingEvent
import app.ui.common.DialogUtils
import app.ui.common.PermissionSettings
import bindings.PermissionsBinding
import checks.ChecksListener
import di.ServiceProvider
import calvoria.CalvoRiaPresenter
import contract.SellingPointsView as CalvoRiaView
import model.SellingPointModel
import model.SellingPointsFilter
import model.SellingPointsState
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import permissions.PermissionsComponent2
import myspace.R
import common.StringIds
import timber.log.Timber

/*
 * Activité dédiée à la recherche de points de vente.
 */
class CalvoRiaActivity : fr.taltanix.apps.maitre.ui.activities.BaseActivity2(), CalvoRiaView,
    ChecksListener, OnMapReadyCallback {

    /**
     * Stays null until onMapReady; every map method below uses ?.let, so a call made before the
     * map is ready does nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in onCreate from bottomSheet; setBottomSheetVisible would throw if called before
     * that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var headerAllFilter: View
    private lateinit var headerAmigoFilter: View
    private lateinit var headerContainer: ViewGroup
    /**
     * Built in onCreate around binding.permissionsComponent; callers use ?. so they skip it while
     * it is null.
     */
    private var permissionHandler: PermissionsComponent2? = null
    private lateinit var binding: PermissionsBinding

    /**
     * A single listener instance is kept and added to every location-settings task.
     */
    private val locationTaskListener =
        OnCompleteListener<LocationSettingsResponse> { task -> onLocationTaskComplete(task) }

    /*
     * ------------------------------------------------------------------------
     * ------------------------------------------------------------------------
     * ----- VUE (INTERFACE)
     * ------------------------------------------------------------------------
     * ------------------------------------------------------------------------
     */

    override fun inflateLayout(inflater: LayoutInflater): View {
        // onDestroy tests whether binding is initialized to tell if setup ran, because onCreate
        // can return early.
        binding = PermissionsBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews() {
        // requireViewById throws if an id is missing, so the inflated layout must contain every
        // one of these views.
        enseigne = ActivityCompat.requireViewById(this, R.id.enseigne)
        address = ActivityCompat.requireViewById(this, R.id.address)
        bottomSheet = ActivityCompat.requireViewById(this, R.id.bottomSheet)
        headerAllFilter = ActivityCompat.requireViewById(this, R.id.allFilterHeader)
        headerAmigoFilter = ActivityCompat.requireViewById(this, R.id.amigoFilterHeader)
        headerContainer = ActivityCompat.requireViewById(this, R.id.headerContainer)
        progressBar = ActivityCompat.requireViewById(this, R.id.progress)

        ActivityCompat.requireViewById<View>(this, R.id.currentStoreButton).setOnClickListener { onButtonClick(it) }
        headerAllFilter.setOnClickListener { onAllFilterClick(it) }
        headerAmigoFilter.setOnClickListener { onAmigoFilterClick(it) }
    }

    override fun showStores(model: SellingPointsState) {
        // Markers are cleared before the new ones are added, so each call replaces the set instead
        // of adding to it; the camera then moves to model.location at DEFAULT_ZOOM_LEVEL, keeping
        // the current tilt and bearing.
        this.googleMap?.let { googleMap ->
            googleMap.clear()

            model.markers.forEach { googleMap.addMarker(it) }

            val currentCamera = googleMap.cameraPosition
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(model.location.latitude, model.location.longitude),
                    DEFAULT_ZOOM_LEVEL,
                    currentCamera.tilt,
                    currentCamera.bearing
                )
            )
            // Animates over 1000 ms with no completion callback.
            googleMap.animateCamera(cameraUpdate, 1000, null)
        }
    }

    override fun setAllFilterSelected(selected: Boolean) {
        headerAllFilter.isSelected = selected
    }

    override fun setAmigoFilterSelected(selected: Boolean) {
        headerAmigoFilter.isSelected = selected
    }

    override fun setFiltersEnabled(enabled: Boolean) {
        // Both headers are enabled or disabled together.
        headerAllFilter.isEnabled = enabled
        headerAmigoFilter.isEnabled = enabled
    }

    override fun showStoreDetails(model: SellingPointModel) {
        enseigne.text = model.name
        address.text = model.address

        // The name and address are set even when the map is null; only the camera move is skipped.
        this.googleMap?.let { googleMap ->
            val currentCamera = googleMap.cameraPosition
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    model.position,
                    DEFAULT_ZOOM_LEVEL,
                    currentCamera.tilt,
                    currentCamera.bearing
                )
            )
            // Uses the default animation duration, unlike the fixed 1000 ms in showStores.
            googleMap.animateCamera(cameraUpdate)
        }
    }

    override fun setBottomSheetVisible(visible: Boolean) {
        // false always hides the sheet; true sets STATE_EXPANDED only when the sheet is not
        // already expanded.
        val state = bottomSheetBehavior.state
        if (!visible) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun setContentVisible(visible: Boolean) {
        // true shows the permissions component and hides the headers and map container; false does
        // the reverse, which is how onChecksDone reveals the map.
        if (visible) {
            binding.permissionsComponent.visibility = View.VISIBLE
            headerContainer.visibility = View.GONE
            binding.container.visibility = View.GONE
        } else {
            binding.permissionsComponent.visibility = View.GONE
            headerContainer.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun reload() {
        presenter.refresh()
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        progressBar.visibility = View.INVISIBLE
    }

    override fun showErrorState() {
        DialogUtils.createDefaultDialog(this, getString(R.string.error_generic), getString(R.string.close))
    }

    /**
     * The missing-permission lint warning is suppressed; this method is reached from onChecksDone,
     * after the permission checks pass.
     */
    @SuppressLint("MissingPermission")
    override fun enableMyLocation() {
        this.googleMap?.let { googleMap ->
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Marker and map click listeners are only registered here, so clicks reach the
            // presenter only after location is enabled.
            googleMap.setOnMarkerClickListener { marker -> handleMarkerClick(marker) }
            googleMap.setOnMapClickListener { latLng -> handleMapClick(latLng) }
        }
    }

    /**
     * The activity is passed as the listener through bindPermissionChecksListener in onMapReady
     * and onActivityResult.
     */
    override fun onChecksDone() {
        // Every permission check passed: the map replaces the permissions component and the
        // selling points are loaded again with the location now available.
        setContentVisible(false)
        enableMyLocation()
        reload()
    }

    override fun openUri(uri: String) {
        // Wraps the ACTION_VIEW intent in a chooser with an empty title.
        startActivity(
            Intent.createChooser(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            ), "")
        )
    }

    override fun showSettingsDialog() {
        // The yes and no buttons forward to presenter.onSettingsConfirmed and onSettingsDismissed.
        DialogUtils.createYesNoDialog(this,
            getString(R.string.settings_dialog_title),
            getString(StringIds.yes),
            getString(StringIds.no),
            { dialog, which -> onSettingsDialogPositive(dialog, which) },
            { dialog, which -> onSettingsDialogNegative(dialog, which) })
    }

    override fun handlePermissionAction(action: PermissionActionType, vararg permissions: String) {
        // LOCATION checks the device location settings, PERMISSIONS asks for the given runtime
        // permissions (the answer comes back in onRequestPermissionsResult), and SETTINGS opens
        // the app settings screen under REQUEST_SETTINGS.
        when (action) {
            PermissionActionType.LOCATION -> requestLocationSettings()
            PermissionActionType.PERMISSIONS -> ActivityCompat.requestPermissions(this,
                permissions,
                PERMS_GRANT_REQUEST_CODE)
            PermissionActionType.SETTINGS -> {
                Timber.tag(logTag)
                    .i("Settings Request for permission")
                launchSettingsIntent()
            }
        }
    }


    /*
     * ------------------------------------------------------------------------
     * ------------------------------------------------------------------------
     * ----- CONTROLLEUR
     * ------------------------------------------------------------------------
     * ------------------------------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returning here skips injection, super.onCreate and all setup below, which leaves binding
        // uninitialized.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }

        (applicationContext as ServiceProvider).service().injectCalvoRiaActivity(this)
        // Injection runs first, so presenter and trackers are already set when super.onCreate
        // runs.
        super.onCreate(savedInstanceState)

        // If the fragment is not found, getMapAsync is never called and googleMap stays null.
        val mapFragment: SupportMapFragment? = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // The view is attached before loadFilter so the presenter can call back into it.
        presenter.attachView(this)

        title = getString(R.string.points_de_vente_page_title)

        val filterValue = intent?.getStringExtra(SELLING_POINTS_FILTER_KEY)

        // Only the exact, case-sensitive value "amigo" selects AMIGO; a missing extra, "Amigo" or
        // any other string gives ALL_GAMES.
        val filter = if (filterValue == null || filterValue != AMIGO_FILTER_KEY) {
            SellingPointsFilter.ALL_GAMES
        } else {
            SellingPointsFilter.AMIGO
        }

        // Needs binding, which is only inflated by this point, after super.onCreate.
        permissionHandler = PermissionsComponent2(this, binding.permissionsComponent)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        presenter.loadFilter(filter)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skipped when onCreate returned early, since the presenter was never attached and no
        // permission listener was bound.
        if (::binding.isInitialized) {
            presenter.detachView()
            clearPermissionListener()
        }
    }

    override fun onResume() {
        super.onResume()

        // On every resume, the same PDV_VIEW segments are sent to each tracker, along with the PDV
        // batch event.
        trackers.apply {
            AnalyticsScreen.PDV_VIEW.segments.let {
                pianoAnalytics.sendPageView(it)
                eulerian.trackPageChapters(it)
                batch.trackEnumEvent(TrackingEvent.PDV)
                solraren.sendPageView(it)
            }
        }
    }


    /*
     * --------------------------------------------------------------------
     * ----- AUTRES MÉTHODES
     * --------------------------------------------------------------------
     */

    private fun onAllFilterClick(view: View) {
        presenter.onAllFilterClick()
    }

    private fun onAmigoFilterClick(view: View) {
        presenter.onAmigoFilterClick()
    }

    private fun onSettingsDialogPositive(dialog: DialogInterface, which: Int) {
        presenter.onSettingsConfirmed()
    }

    private fun onSettingsDialogNegative(dialog: DialogInterface, which: Int) {
        presenter.onSettingsDismissed()
    }

    /**
     * The tapped coordinates are ignored; the presenter is only told that the map was clicked.
     */
    private fun handleMapClick(latLng: LatLng) {
        presenter.onMapClicked()
    }

    /**
     * @return true => event consumed by marker
     */
    private fun handleMarkerClick(marker: Marker): Boolean {
        presenter.onMarkerClicked(marker)
        // Returning true consumes the tap, so the map does not run its default marker behaviour of
        // centering and opening an info window.
        return true
    }

    private fun onButtonClick(view: View) {
        presenter.onButtonClick()
    }

    private fun launchSettingsIntent() {
        val intent = PermissionSettings.appSettingsIntent(this)
        // The result comes back in onActivityResult under REQUEST_SETTINGS, which reruns the
        // permission checks.
        startActivityForResult(intent, REQUEST_SETTINGS)
    }

    private fun requestLocationSettings() {
        // Asks for high-accuracy location with a 10 s interval and a 5 s fastest interval; the
        // request is only used to check whether the device settings can satisfy it.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(UPDATE_INTERVAL)
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL)

        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        val settingsClient = LocationServices.getSettingsClient(this)
        // The check runs asynchronously, and its result reaches onLocationTaskComplete through
        // locationTaskListener.
        val task = settingsClient.checkLocationSettings(settingsRequest)

        task.addOnCompleteListener(locationTaskListener)
    }

    private fun onLocationTaskComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the settings are not satisfied; on success the
            // paused checks resume.
            task.getResult(ApiException::class.java)
            Timber.tag(logTag)
                .i("All location settings are satisfied.")
            onLocationEnabled()
        } catch (exception: ApiException) {
            Timber.tag(logTag)
                .d(exception,
                    "Location task completed with exception")

            // RESOLUTION_REQUIRED shows the system dialog, whose answer returns under
            // REQUEST_CHECK_SETTINGS; SETTINGS_CHANGE_UNAVAILABLE and any other code only log,
            // leaving the checks paused.
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Timber.tag(logTag)
                        .i("Location settings are not satisfied. Show upgrade location settings dialog")
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        val resolvable = exception as ResolvableApiException
                        resolvable.startResolutionForResult(this@CalvoRiaActivity,
                            REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: Exception) {
                        // If the resolution dialog cannot be launched, this is only logged, and
                        // the checks stay paused.
                        Timber.tag(logTag)
                            .i("PendingIntent unable to execute request.")
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    Timber.tag(logTag)
                        .i(
                            "Location settings are inadequate, and cannot be fixed here. Dialog not created."
                        )
            }
        }
    }

    private fun onLocationEnabled() {
        // Called after location settings are satisfied; permissionHandler also resumes the checks
        // directly once permissions are granted.
        permissionHandler?.resumeChecks()
    }


    /*
     * ----- METHODES DE BASE
     */

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result decides: with grantResults [GRANTED, DENIED], the request counts
        // as granted; an empty array falls through to the denial path.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Timber.tag(logTag).i("permissions granted")
            permissionHandler?.resumeChecks()
            return
        }

        var shouldShowRequestPermissionRationale = false
        // The flag is ORed over all permissions, so it is true if any of them may still show a
        // rationale.
        permissions.forEach { permission ->
            Timber.tag(logTag).i("%s denied", permission)
            shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale or ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission)
        }


        //if user selects "never ask again", rationale is set to false
        if (!shouldShowRequestPermissionRationale) {
            Timber.tag(logTag).i("permissions rejected")
            // Reached only when no permission can show a rationale; when one can, nothing more
            // happens here.
            permissionHandler?.showCurrentCheck()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                when (resultCode) {
                    // Any other result, such as the user declining the dialog, does nothing, and
                    // the checks stay paused.
                    RESULT_OK -> onLocationEnabled()
                    else -> {
                    }
                }
            }

            REQUEST_SETTINGS,
            PERMS_GRANT_REQUEST_CODE -> {
                // Rebinds this activity as listener and runs the checks again from the start,
                // picking up changes made in the settings screen.
                permissionHandler?.bindPermissionChecksListener(this)?.processChecks()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The raw style resource is applied as soon as the map exists, before any permission
        // check.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.piano_maps_style))

        // Checks only start once the map is ready, so enableMyLocation in onChecksDone has a map
        // to act on.
        permissionHandler?.bindPermissionChecksListener(this)?.processChecks()
        presenter.onMapReady()
    }

    override fun getLogTag() = "CalvoRiaActivity"

    @get:JvmName("logTagValue")
    private val logTag get() = getLogTag()

    override val headerLayout: HeaderLayout get() = binding.header

    /**
     * Both are set by injectCalvoRiaActivity in onCreate, before super.onCreate.
     */
    lateinit var trackers: TrackerCollection
    lateinit var presenter: CalvoRiaPresenter

    /**
     * Assigned in setupViews.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var enseigne: TextView
    private lateinit var address: TextView
    private lateinit var bottomSheet: View

    companion object {
        /**
         * The intent extra read in onCreate; only the value AMIGO_FILTER_KEY selects the AMIGO
         * filter.
         */
        private const val SELLING_POINTS_FILTER_KEY = "fr.taltanix.apps.maitre.myspace.selling.view.calvoRiaFilterKey"
        private const val AMIGO_FILTER_KEY = "amigo"
        /**
         * Distinct request codes let onActivityResult tell the app settings screen, permission
         * requests and the location dialog apart.
         */
        private const val REQUEST_SETTINGS = 642
        private const val PERMS_GRANT_REQUEST_CODE = 902
        private const val REQUEST_CHECK_SETTINGS = 903
        /**
         * Milliseconds, passed to the LocationRequest in requestLocationSettings.
         */
        private const val UPDATE_INTERVAL = 10000L
        private const val FASTEST_UPDATE_INTERVAL = 5000L
        /**
         * Shared by both camera moves, so a full reload and a single selected store are shown at
         * the same zoom.
         */
        private const val DEFAULT_ZOOM_LEVEL = 15.5f
    }
}
