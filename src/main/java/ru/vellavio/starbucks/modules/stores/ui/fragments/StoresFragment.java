/*
 * Shows store locations as a list and as markers on a map, and lets the user search, filter and
 * toggle favorites. Every load goes through the request helpers and lands in the sl listener. That
 * listener cleans and sorts the stores into the shared stores list, moves the camera, and then
 * draws the markers, either at once or after the favorite ids request returns. The map arrives
 * asynchronously and may come before or after the stores, so each map step checks map for null and
 * onMapReady repeats them. The waiter flag is turned on before each request and off in the
 * callbacks.
 */
package ru.vellavio.starbucks.modules.stores.ui.fragments;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentStoresBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DinamicPermissionsHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.stores.helpers.LocationHelper;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersUsageListener;
import ru.vellavio.starbucks.modules.stores.interfaces.StoresListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.modules.stores.rest.RequestsHelper;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;
import ru.vellavio.starbucks.modules.stores.ui.adapters.StoresAdapter;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoresViewModel;
import ru.vellavio.starbucks.singletons.Settings;

public class StoresFragment extends Fragment implements OnMapReadyCallback {
	private static final String TAG = "StoresFragment";
	FragmentStoresBinding binding;
	StoresViewModel storesViewModel;
	/**
	 * Cleaned and sorted result of the last load, filled only by handleStores; searches build
	 * subsets of it for the adapter and leave it unchanged.
	 */
	private ArrayList<Store> stores = new ArrayList<>();
	private StoresAdapter storesAdapter;
	private SearchView searchView;
	GoogleMap map;
	SupportMapFragment mapFragment;
	/**
	 * Edge padding for newLatLngBounds, which the Maps API measures in pixels.
	 */
	private int paddingMapBounds = 60;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stores, container, false);
		toolbarConfig();
		View v = binding.getRoot();
		storesViewModel = new StoresViewModel();

		binding.setStore(storesViewModel);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		binding.storesList.setLayoutManager(layoutManager);

		// map is normally still null here; onMapReady hands the map to the adapter later through
		// setMap.
		storesAdapter = new StoresAdapter(getActivity(), stores, map);
		binding.storesList.setAdapter(storesAdapter);

		binding.favoritesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the favorites mode and reloads either all stores or only favorites; both
				// requests report to sl, which also updates the button icon from this flag.
				if (storesViewModel.favoritesActive) {
					storesViewModel.favoritesActive = false;
					showWaiter();
					RequestsHelper.getAllStores(getActivity(), sl);
					AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.FavouritesHide);

				} else {
					storesViewModel.favoritesActive = true;
					showWaiter();
					RequestsHelper.getFavoritesStores(getActivity(), sl);
					AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.FavouritesShow);

				}
			}
		});

		binding.locationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLocationOnMap();
			}
		});

		// Anonymous users get no favorites button, and sl skips the favorite ids request for them.
		if (Settings.getInstance(getActivity()).isAnonymous()) {
			binding.favoritesBtn.setVisibility(View.GONE);
		}
		AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.Stores);

		return v;
	}
	/**
	 * Runs from onCreateView before the view model exists, but its listeners only use
	 * storesViewModel and the adapter later, when they fire.
	 */
	public void toolbarConfig(){
		binding.toolbar.setNavigationIcon(R.drawable.ic_back);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScreensHelper.goToBack(getActivity());
			}
		});
		binding.toolbar.inflateMenu(R.menu.stores_menu);
		binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				int id = menuItem.getItemId();
				if (id == R.id.filter) {
					ScreensHelper.showFiltersFragment(getActivity(), ful);
					return true;
				}
				return false;
			}
		});
		searchView = binding.search;

		searchView.setIconifiedByDefault(true);
		searchView.setQueryHint(getActivity().getResources().getString(R.string.search_stores_text));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Submitting does not search again; it only frames whatever the adapter already
				// holds from the last text change.
				showCitySearchResult();
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// The not-found label is decided after the search, so it reflects the filtered
				// list, not the full one.
				search(newText);
				if (storesAdapter.getItems().size() == 0) {
					binding.storesNotFound.setVisibility(View.VISIBLE);
				} else {
					binding.storesNotFound.setVisibility(View.GONE);
				}
				return true;
			}

		});



	}

	/**
	 * Builds a new filtered list each time and gives it to the adapter, so stores keeps the full
	 * set. An empty query matches every store, because contains("") is true.
	 */
	private void search(String newText) {
		// Drops every '-', '+' and '^' before matching; for example "a-b+c" becomes "abc".
		newText = newText.replaceAll("[-+^]*", "");

		ArrayList<Store> ms = new ArrayList<>();
		Map<String, String> eventValue = new HashMap<String, String>();
		eventValue.put("searchString", newText);
		AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.StoresSearch,eventValue);

		for(int i = 0; i<stores.size(); i++){
			Store item = stores.get(i);
			newText = newText.toLowerCase();
			// A store matches when the query is a case-insensitive substring of either its full
			// name or its stations text.
			if(item.getFullname().toLowerCase().contains(newText) || item.getStations().toLowerCase().contains(newText)){
				ms.add(item);
			}
		}
		storesAdapter.setItems(ms);
	}

	/**
	 * If anything throws, the error is logged and the adapter is left showing its previous items.
	 */
	private void handleStores(ArrayList<Store> stores) {
		try {
			this.stores.clear();
			for (Store store : stores) {
				// Stores whose address is null or the literal text "null" are dropped, so
				// compareParts can split every address that remains.
				if (store.getAddress() != null && !store.getAddress().equals("null")) {
					this.stores.add(store);
				}
			}
			Location lastLocation = null;

			if (getActivity() != null)
				lastLocation = LocationHelper.getLastBestLocation(getActivity());

			for (Store store : this.stores) {
				// Distances are set only when a last location exists; without one they stay as the
				// store delivered them.
				if (lastLocation != null && store.getLat() != null && store.getLon() != null)
					store.setDistance(LocationHelper.getDistance(store.getLat(), store.getLon(), lastLocation));
			}

			// With no known location the list is ordered by address. When there is no activity,
			// the distance sort runs instead; with no distances set it keeps the incoming order.
			if (getActivity() != null && LocationHelper.getLastBestLocation(getActivity()) == null) {
				sortStoresAlphabetically(this.stores);
			} else {
				sortStores(this.stores);
			}
			storesAdapter.setItems(this.stores);
		} catch (Exception e) {
			Log.e("DRE", "handleStores", e);
		}

	}

	/**
	 * Сортировка, если местоположение еще не вычислено (GPS)
	 */
	private ArrayList<Store> sortStoresAlphabetically(ArrayList<Store> stores) {
		// Compares comma-separated address parts 1, then 2, then 3, and moves to the next part
		// only on a tie. Part 0, before the first comma, is never compared.
		Collections.sort(stores, (lhs, rhs) -> {
			int res = compareParts(lhs, rhs, 1);

			if (res == 0) {
				res = compareParts(lhs, rhs, 2);
				if (res == 0) {
					res = compareParts(lhs, rhs, 3);
				}
			}

			return res;
		});
		return stores;
	}

	/**
	 * Parts keep their surrounding spaces, so " Street" is compared as written. If either address
	 * has no part at index i, the result is 0 and that level counts as a tie.
	 */
	private int compareParts(Store lhs, Store rhs, int i) {
		String[] tokensl = lhs.getAddress().split(",");
		String[] tokensr = rhs.getAddress().split(",");
		int res = 0;
		if (tokensl.length > i && tokensr.length > i) {
			res = tokensl[i].compareTo(tokensr[i]);
		}
		return res;
	}

	/**
	 * Selection sort in place, quadratic in the list size. At each i it finds the nearest
	 * remaining store and swaps it forward. A null distance is treated as 9999999 only for the
	 * starting value and is never picked as a new minimum. For example, [5, null, 2] becomes [2,
	 * null, 5] and then [2, 5, null].
	 */
	private ArrayList<Store> sortStores(ArrayList<Store> stores) {
		for (int i = 0; i < stores.size(); i++) {
			int pos = i;
			float min = (stores.get(i).getDistance() == null) ? 9999999 : stores.get(i).getDistance();

			for (int j = pos; j < stores.size(); j++) {
				if (stores.get(j).getDistance() != null) {
					float distance = stores.get(j).getDistance();
					if (distance < min) {
						min = distance;
						pos = j;
					}
				}
			}

			Store temp = stores.get(i);
			stores.set(i, stores.get(pos));
			stores.set(pos, temp);
		}

		return stores;
	}


	/**
	 * Answers the favorite ids request sent by sl. Markers are drawn only on success, after the
	 * ids request has finished, so favorites can get their own icon; on error no markers are
	 * drawn.
	 */
	RequestListener favoritesListener = new RequestListener() {
		@Override
		public void onSuccess(JSONObject response) {
			Log.d(TAG, "onSuccess: Favor");
			hideWaiter();
			showStoresFromMap();
		}

		@Override
		public void onError(VolleyError error) {
			Log.d(TAG, "onError: Favor");
			hideWaiter();
			if(error == null) return;
			VolleyErrorsHelper.showErrorMessage(getActivity(), error);

		}
	};


	/**
	 * Single landing point for the all, favorites and filter requests. It resets the not-found
	 * label, rebuilds the list and positions the camera before the markers are drawn.
	 */
	StoresListener sl = new StoresListener() {
		@Override
		public void onSuccess(ArrayList<Store> stores) {
			Log.d(TAG, "onSuccess: Stores Listener");
			binding.storesNotFound.setVisibility(View.GONE);
			handleStores(stores);
			showLocationOnMap();

			if (!Settings.getInstance(getActivity()).isAnonymous()) {
				RequestsHelper.getFavoritesIds(getActivity(), favoritesListener);
				if (storesViewModel.favoritesActive) {
					binding.favoritesBtn.setImageResource(R.drawable.ic_favorites_active);
				} else {
					binding.favoritesBtn.setImageResource(R.drawable.ic_favorites);
				}
			} else {
				showStoresFromMap();
				hideWaiter();
			}
		}

		@Override
		public void onError(VolleyError error) {
			Log.d(TAG, "onError: Stores Listener");
			hideWaiter();
			if(error == null) return;
			VolleyErrorsHelper.showErrorMessage(getActivity(), error);
			// On a failed load the camera jumps to a fixed coordinate, and only if the map already
			// exists.
			if (map != null)
				map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(66.25, 94.15)));
		}
	};

	/**
	 * Applying filters leaves favorites mode and reloads through the filter request, so the next
	 * sl success shows the inactive favorites icon.
	 */
	FiltersUsageListener ful = new FiltersUsageListener() {
		@Override
		public void onApply(ArrayList<Facility> facilities) {
			showWaiter();
			storesViewModel.favoritesActive = false;

			RequestsHelper.getStoresByFilter(getActivity(), facilities, sl);
		}
	};

	/**
	 * The view model fields are plain, so the model is set on the binding again to make the layout
	 * read showWaiter afresh.
	 */
	private void showWaiter() {
		storesViewModel.showWaiter = true;
		binding.setStore(storesViewModel);
	}
	private void hideWaiter() {
		storesViewModel.showWaiter = false;
		binding.setStore(storesViewModel);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The map lives in a child fragment of this layout. When it is missing, no map callbacks
		// arrive and all map steps stay no-ops.
		mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
			Log.e("map", "exist");
		}

		Log.e("send", "request");
		showWaiter();
		// The first load starts here, regardless of whether the map is ready.
		RequestsHelper.getAllStores(getActivity(), sl);
	}

	/**
	 * Clears the whole map and draws one marker for each store in stores that has coordinates, not
	 * for the search subset. The marker icon depends on whether the Stores singleton reports the
	 * id as a favorite.
	 */
	public void showStoresFromMap(){
		Log.d(TAG, "showStoresFromMap: ");
		if(map == null) return;
		map.clear();
		for(int i = 0; i<stores.size(); i++){
			Store sr = stores.get(i);

			BitmapDescriptor bd;
			if(Stores.getInstance().isFavorite(sr.getId())){
				bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_favorite_marker);
			} else {
				bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_marker);
			}
			if(sr.getLat() != null && sr.getLon() != null)
			map.addMarker(new MarkerOptions()
					.position(new LatLng(sr.getLat(), sr.getLon())).icon(bd));

		}


		// Returning true consumes the marker click, so the map's default info window and camera
		// move do not happen.
		map.setOnMarkerClickListener(marker -> {
			Log.d("DRE", marker.getPosition().toString());

			return true;
		});
	}

	@SuppressLint("MissingPermission")
	@Override
	public void onMapReady(GoogleMap googleMap) {
		Log.d(TAG, "onMapReady: ");
		map = googleMap;
		storesAdapter.setMap(googleMap);
		// Tapping empty map toggles the list, which lets the user see the whole map.
		googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				if (binding.storesList.getVisibility() == View.GONE) {
					binding.storesList.setVisibility(View.VISIBLE);
				} else {
					binding.storesList.setVisibility(View.GONE);
				}

			}

		});
		// The blue location dot is enabled only with location permission. Its built-in button is
		// hidden because locationBtn calls showLocationOnMap instead.
		if (getActivity() != null && DinamicPermissionsHelper.checkPermissionLocation(getActivity())) {
			map.setMyLocationEnabled(true);
			map.getUiSettings().setMyLocationButtonEnabled(false);
		}
		// Stores that arrived before the map are drawn now.
		showStoresFromMap();
		showLocationOnMap();
	}

	/**
	 * Если результатом поиска несколько точек - показывает их все
	 * Если одна - приближает камеру
	 */
	private void showCitySearchResult() {
		// No results, or no map yet, does nothing. Several results are fitted into view. A single
		// result with coordinates is centered with newLatLng, which keeps the current zoom.
		if (map != null && storesAdapter.getItems().size() >= 1) { // Если магазин нашли
			if (storesAdapter.getItems().size() > 1) { // Если их много
				showAllStoresMap();
			} else {
				Store store = storesAdapter.getItems().get(0); // Только первый в списке
				if (store.getLat() != null && store.getLon() != null)
					map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(store.getLat(), store.getLon())));
			}
		}
	}

	private void showLocationOnMap() {
		Log.d(TAG, "showLocationOnMap: ");
		// An empty list, or a map not ready yet, leaves the camera where it is; onMapReady calls
		// this again.
		if(map != null && stores.size()>=1) {
			// stores is sorted nearest first when a location exists, so element 0 is the closest
			// store.
			Store store = stores.get(0);

			Log.d(TAG, "showLocationOnMap: " + store.getDistance());
			// When the closest store is under the threshold of 100 in getDistance's units, the
			// camera frames the user and that store together; otherwise it frames all stores. If
			// the current location is null, the camera stays where it is.
			if (store.getDistance() != null && store.getDistance() < 100) {
				Location location = LocationHelper.getCurrentLocation(getActivity());
				if (location != null)
					showStoresInBounds(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(store.getLat(), store.getLon()));
			} else {
				showAllStores();
			}
		}
	}

	/**
	 * Показать обе точки в границах карты
	 */
	private void showStoresInBounds(LatLng location1, LatLng location2) {
		// Both points are included, so build() always has data, and the padding keeps both points
		// away from the edges.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(location1);
		builder.include(location2);
		LatLngBounds bounds = builder.build();
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingMapBounds));
	}

	/**
	 * LatLngBounds.Builder.build() throws IllegalStateException when no point was included, so the
	 * camera stays where it is when no listed store has coordinates.
	 */
	private void showAllStoresMap() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		boolean included = false;
		// Uses the adapter's items, which hold the current search results, rather than the full
		// stores list.
		for (Store station : storesAdapter.getItems()) {
			if (station.getLat() != null && station.getLon() != null) {
				LatLng location = new LatLng(station.getLat(), station.getLon());
				builder.include(location);
				included = true;
			}
		}
		if (!included) return;
		LatLngBounds bounds = builder.build();
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingMapBounds));
	}

	/**
	 * As in showAllStoresMap, build() needs at least one store with coordinates; without one the
	 * camera stays where it is.
	 */
	private void showAllStores() {
		Log.d(TAG, "showAllStores: "+stores.size());
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		boolean included = false;
		// Frames every store in the full list that has coordinates, whatever the search shows.
		for (Store station : stores) {
			if (station.getLat() != null && station.getLon() != null) {
				Log.d(TAG, "showAllStores: "+station.getLat()+" "+station.getLon());
				LatLng location = new LatLng(station.getLat(), station.getLon());
				builder.include(location);
				included = true;
			}
		}
		if (!included) return;
		LatLngBounds bounds = builder.build();
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingMapBounds));
	}
}
