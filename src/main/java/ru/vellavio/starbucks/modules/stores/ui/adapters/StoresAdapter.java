/*
 * Lists stores in a RecyclerView, binding each Store's item view model to a row and opening the
 * store screen on tap. Distance to the user is recomputed on every bind from the store's
 * coordinates and the last known device location, so the figure follows the latest location
 * whenever a row is rebound. A tap goes through the Stores singleton and only opens the store
 * screen if the same id is found in its cached store list.
 */
package ru.vellavio.starbucks.modules.stores.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.StoreItemBinding;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.modules.stores.helpers.LocationHelper;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.ViewHolder> {


    private Activity context;
    private GoogleMap map;
    private ArrayList<Store> items;

    public StoresAdapter(Activity context, ArrayList<Store> items, GoogleMap map){
        this.context = context;
        this.items = items;
        this.map = map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Store> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Store store = items.get(position);
        Double lat = store.getLat();
        Double lon = store.getLon();
        // Distance is set to null when either coordinate is missing or no last location is known;
        // it is set before the view model is built on the next line, so anything derived from the
        // store there sees the new value.
        if(lat != null && lon != null && LocationHelper.getLastBestLocation(context) != null){
            store.setDistance(LocationHelper.getDistance(lat, lon, context));
        } else {
            store.setDistance(null);
        }
        StoreItemViewModel vm = items.get(position).getStoreItemVM(context);
        holder.binding.setStore(vm);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Stores.getInstance().getStore(store.getId()) != null) {
                    ScreensHelper.showStoreFragment(context, store);
                }
            }
        });
    }

    /**
     * Replaces the list reference rather than copying it, then refreshes every row.
     */
    public void setItems(ArrayList<Store> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_item, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private StoreItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(StoreItemBinding binding){
            this.binding = binding;
        }
    }
}
