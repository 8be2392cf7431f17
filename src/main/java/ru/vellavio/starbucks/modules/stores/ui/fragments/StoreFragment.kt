/*
 * Shows one store's details: a data-bound view model, a working-hours list loaded over the
 * network, a map with the store's marker, and buttons for favourites, route, review, rating, email
 * and phone. The store must be handed in through setStore before the view is created; when it is
 * missing, initBindings calls goToBack and onCreateView sends no requests. Each network request
 * sets the view model's waiter flag, and its listener clears it. Adding or removing a favourite
 * first calls getFavoritesIds, then reads the favourite state from the Stores singleton. The map
 * is requested in onActivityCreated, and onMapReady places the marker and moves the camera.
 */
package ru.vellavio.starbucks.modules.stores.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.ArrayList
import org.json.JSONObject
import ru.vellavio.starbucks.R
import ru.vellavio.starbucks.databinding.FragmentStoreBinding
import ru.vellavio.starbucks.helpers.AppsFlyerHelper
import ru.vellavio.starbucks.helpers.DialogsHelpers
import ru.vellavio.starbucks.helpers.DinamicPermissionsHelper
import ru.vellavio.starbucks.helpers.ScreensHelper
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper
import ru.vellavio.starbucks.interfaces.RequestListener
import ru.vellavio.starbucks.modules.stores.helpers.DialogsHelper
import ru.vellavio.starbucks.modules.stores.helpers.LocationHelper
import ru.vellavio.starbucks.modules.stores.interfaces.RatingListener
import ru.vellavio.starbucks.modules.stores.interfaces.WorktimeListener
import ru.vellavio.starbucks.modules.stores.models.Store
import ru.vellavio.starbucks.modules.stores.models.Worktime
import ru.vellavio.starbucks.modules.stores.rest.RequestsHelper
import ru.vellavio.starbucks.modules.stores.singletons.Stores
import ru.vellavio.starbucks.modules.stores.ui.adapters.WorkingHoursAdapter
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreViewModel
import ru.vellavio.starbucks.singletons.Settings

class StoreFragment : Fragment(), OnMapReadyCallback {
    /**
     * Null until setStore is called. Handlers that use store!! (add to favourites,
     * favoritesListener, showStoreFromMap) require it to be set by then.
     */
    private var store :Store? = null
    private lateinit var binding :FragmentStoreBinding
    /**
     * Stays null when no store was given. showWaiter then returns early, but hideWaiter still
     * binds whatever is here.
     */
    private var storeViewModel : StoreViewModel?=null
    private var workingHoursAdapter : WorkingHoursAdapter? = null
    private var mapFragment : SupportMapFragment? = null
    private var map : GoogleMap? = null

    /**
     * Read only in onCreateView, initBindings and the later callbacks, so it has to be called
     * before the fragment's view is created to take effect on screen.
     */
    fun setStore(store :Store?) {
        this.store = store
    }

    override fun onCreateView(inflater :LayoutInflater, container :ViewGroup?, savedInstanceState :Bundle?) :View? {
        val view = initBindings(inflater, container)
        setListener()
        // Starts empty. worktimeListener fills it when the working-hours request succeeds.
        workingHoursAdapter = WorkingHoursAdapter(ArrayList())


        //Список часов работы
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLayoutManager.isSmoothScrollbarEnabled = true
        binding.worktimeList.layoutManager = mLayoutManager
        binding.worktimeList.adapter = workingHoursAdapter

        // With no store, initBindings has already asked to go back, so the view is returned
        // without starting any request.
        if (store == null) {
            return view
        } else {
            // Shown before the request. worktimeListener hides it on both success and error.
            showWaiter()
            RequestsHelper
                    .getWorktimes(activity, store?.id, worktimeListener)
            AppsFlyerHelper.trackScreen(activity?.applicationContext, AppsFlyerHelper.ScreenName.Store, store?.id ?: "")
        }
        return view
    }

    private fun initBindings(inflater :LayoutInflater, container :ViewGroup?) :View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false)
        toolbarConfig()
        val view = binding.root

        // The view model is built from the store with the activity as context. Without a store the
        // binding receives null.
        if (store != null) {
            storeViewModel = store?.getStoreVM(activity)
        } else {
            ScreensHelper.goToBack(activity)
        }

        binding.setStore(storeViewModel)

        return view
    }

    private fun setListener() {
        binding.addToFavoritesBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                // Anonymous users get a dialog instead of a request. Remove, review and rating use
                // the same check.
                if (Settings
                                .getInstance(activity)
                                .isAnonymous
                ) {
                    DialogsHelpers.showSimpleDialog(activity, R.string.registered_only_action_text)
                    return
                }
                showWaiter()
                // The waiter stays on through addFavListener and the follow-up favourites fetch,
                // and is only hidden by favoritesListener or on an error.
                RequestsHelper.addToFavorites(store!!.id, addFavListener, activity)
                AppsFlyerHelper.trackEvent(activity!!.applicationContext, AppsFlyerHelper.KeyEvent.FavouritesAdd)
            }
        })
        binding.removeFromFavoritesBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                if (Settings
                                .getInstance(activity)
                                .isAnonymous
                ) {
                    DialogsHelpers.showSimpleDialog(activity, R.string.registered_only_action_text)
                    return
                }
                showWaiter()
                RequestsHelper.removeFromFavorites(store?.id, removeFavListener, activity)
                AppsFlyerHelper.trackEvent(activity?.applicationContext, AppsFlyerHelper.KeyEvent.FavouritesRemove)
            }
        })
        binding.placeBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                // Route from the last known location (if any) to the store
                val location = LocationHelper.getLastBestLocation(requireContext())

                // For a store at 55.75,37.62 and a last location of 55.70,37.50, the URL becomes
                // MAPS_URL followed by daddr=55.75,37.62&saddr=55.70,37.50. With no known location
                // only daddr is sent, and the maps app picks the start.
                val builder = StringBuilder(MAPS_URL)
                builder.append("daddr=")
                builder.append(store?.lat)
                builder.append(",")
                builder.append(store?.lon)
                if (location != null) {
                    builder.append("&saddr=")
                    builder.append(location.latitude)
                    builder.append(",")
                    builder.append(location.longitude)
                }

                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(builder.toString()))
                startActivity(intent)
                AppsFlyerHelper.trackEvent(activity!!.applicationContext,
                        AppsFlyerHelper.KeyEvent.Route, store?.id ?: "")
            }
        })
        binding.writeReviewBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                if (Settings.getInstance(activity).isAnonymous) {
                    DialogsHelpers.showSimpleDialog(activity, R.string.registered_only_action_text)
                    return
                }

                ScreensHelper.showReviewFragment(activity, store)
                AppsFlyerHelper.trackEvent(activity?.applicationContext, AppsFlyerHelper.KeyEvent.CaseCreate)
            }
        })
        binding.rateThisStoreBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                if (Settings.getInstance(activity).isAnonymous) {
                    DialogsHelpers.showSimpleDialog(activity, R.string.registered_only_action_text)
                    return
                }

                // The dialog hands the chosen value to ratingListener, which sends it with the
                // store id.
                DialogsHelper.showRatingDialog(activity, ratingListener)
                AppsFlyerHelper.trackEvent(activity?.applicationContext, AppsFlyerHelper.KeyEvent.RatingCreate)
            }
        })
        binding.emailBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                // A mailto URI built from the contact_email resource, opened through a chooser
                // titled from helps_mailto.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", resources.getString(R.string.contact_email), null))
                startActivity(Intent.createChooser(intent, getString(R.string.helps_mailto)))
            }
        })
        binding.phoneBtn.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                // Calls only when checkPermissionPhone returns true. Otherwise nothing more
                // happens in this handler.
                if (DinamicPermissionsHelper.checkPermissionPhone(activity)) {
                    callPhone()
                }
            }
        })


    }

    private fun toolbarConfig() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener(object :View.OnClickListener {
            override fun onClick(v :View?) {
                ScreensHelper.goToBack(activity)
            }
        })
    }

    /**
     * Shared by the add and remove flows. The favourite state is taken from the Stores singleton,
     * not from the response r, and the view model is bound again so the view picks up the new
     * flag.
     */
    private val favoritesListener = object :RequestListener {
        override fun onSuccess(r :JSONObject) {
            hideWaiter()
            if (Stores.getInstance().isFavorite(store!!.id)) {
                storeViewModel?.isFavorite = true
                binding.setStore(storeViewModel)
            } else {
                storeViewModel?.isFavorite = false
                binding.setStore(storeViewModel)
            }
        }

        override fun onError(e :VolleyError?) {
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, e)
        }
    }

    /**
     * On success the waiter is left on, and favoritesListener hides it once the ids arrive. Only
     * an error hides it here.
     */
    private val addFavListener = object :RequestListener {
        override fun onSuccess(r :JSONObject) {
            RequestsHelper.getFavoritesIds(activity, favoritesListener)
        }

        override fun onError(e :VolleyError) {
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, e)
        }
    }

    private val removeFavListener = object :RequestListener {
        override fun onSuccess(r :JSONObject) {
            RequestsHelper.getFavoritesIds(activity, favoritesListener)
        }

        override fun onError(e :VolleyError) {
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, e)
        }
    }

    /**
     * Shows the waiter before sending. ratingRequestListener hides it on either outcome.
     */
    private val ratingListener = object :RatingListener {
        override fun onRate(rating :Int?) {
            showWaiter()
            RequestsHelper.rateStore(store?.id, rating, activity, ratingRequestListener)
        }

    }

    /**
     * A success shows a thank-you dialog. An error shows the Volley error message.
     */
    private val ratingRequestListener = object :RequestListener {
        override fun onSuccess(r :JSONObject) {
            hideWaiter()
            DialogsHelpers.showSimpleDialog(activity, R.string.thanks_text, R.string.thanks_for_the_feedback_text)
        }

        override fun onError(e :VolleyError) {
            hideWaiter()
            VolleyErrorsHelper.showErrorMessage(activity, e)
        }
    }

    /**
     * A failure hides the whole working-hours container instead of showing an error message.
     */
    private val worktimeListener = object :WorktimeListener {
        override fun onSuccess(r :ArrayList<Worktime>) {
            hideWaiter()
            binding.workinghoursContainer.visibility = View.VISIBLE
            workingHoursAdapter?.setItems(r)
        }

        override fun onError(e :VolleyError?) {
            hideWaiter()
            binding.workinghoursContainer.visibility = View.GONE
        }
    }

    /**
     * Without a view model there is nothing to flag, so nothing is bound.
     */
    private fun showWaiter() {
        if (storeViewModel == null) {
            return
        }
        storeViewModel?.showWaiter = true

        // The binding is refreshed by passing the view model again after each change to its
        // fields.
        binding.setStore(storeViewModel)
    }

    private fun hideWaiter() {
        storeViewModel?.showWaiter = false
        binding.setStore(storeViewModel)
    }

    /**
     * ACTION_CALL dials right away and needs call permission. Any exception, such as no app to
     * handle it or a refused call, is told to the user in a dialog.
     */
    private fun callPhone() {
        try {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse(getString(R.string.phone_number))
            startActivity(intent)
        } catch (e :Exception) {
            DialogsHelpers.showSimpleDialog(activity, R.string.call_failed_text)
        }
    }


    override fun onActivityCreated(savedInstanceState :Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The map is a child fragment found by its id in the layout. If it is not there,
        // mapFragment is null and getMapAsync is skipped.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun showStoreFromMap() {
        // Clearing first means repeated calls leave a single marker.
        map?.clear()

        val icon :BitmapDescriptor
        // The marker icon depends on whether the Stores singleton lists this store as a favourite.
        if (Stores.getInstance().isFavorite(store!!.id)) {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_favorite_marker)
        } else {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker)
        }

        // A marker is added only when both coordinates are non-null.
        if (store?.lat != null && store?.lon != null) {
            map?.addMarker(MarkerOptions()
                    .position(LatLng(store!!.lat, store!!.lon))
                    .icon(icon))
        }
    }

    override fun onMapReady(map :GoogleMap) {
        // The map is kept even when there is no store, so later calls can reach it.
        this.map = map
        if (store == null) {
            return
        }
        showStoreFromMap()
        if (activity != null) {
            // The my-location layer is turned on only with location permission, and the map's own
            // my-location button is turned off.
            if (DinamicPermissionsHelper.checkPermissionLocation(activity)) {
                this.map?.isMyLocationEnabled = true
                this.map?.uiSettings?.isMyLocationButtonEnabled = false
            }
        }
        // Keep the scroll view from stealing touches while the map is being moved
        map.setOnCameraMoveListener(object :GoogleMap.OnCameraMoveListener {
            override fun onCameraMove() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
        })

        val lat = store?.lat
        val lon = store?.lon
        // Centres on the store when it has both coordinates. Otherwise it centres on the current
        // location from LocationHelper.
        if (store != null && lat != null && lon != null) {
            LocationHelper.goToPoint(map, LatLng(lat, lon))
        } else {
            LocationHelper.goToPoint(map, LocationHelper.getCurrentLocation(activity))
        }
    }

    companion object {
        /**
         * Base URL only. The placeBtn handler appends the daddr and saddr parameters.
         */
        private const val MAPS_URL = "http://maps.google.com/maps?"
    }
}
