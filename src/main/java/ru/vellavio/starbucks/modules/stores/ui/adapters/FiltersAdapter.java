/*
 * Shows a checkable list of facilities and tracks which ones the user ticks. Each Facility yields
 * a FilterItemViewModel whose checked flag holds the selection state; the adapter binds those view
 * models to rows, flips the flag on tap, and maps checked view models back to Facility objects by
 * facility id when getSelectedFacilities is called. setItems rebuilds the view model list from the
 * new facilities, so selectItems has to run after it to restore a prior selection.
 */
package ru.vellavio.starbucks.modules.stores.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FilterItemBinding;
import ru.vellavio.starbucks.modules.stores.models.Facility;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.FilterItemViewModel;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Facility> items;
    /**
     * One view model per facility, in the same order as items; the row count comes from this list.
     */
    private ArrayList<FilterItemViewModel> vms;

    public FiltersAdapter(Context context, ArrayList<Facility> items){
        this.context = context;
        this.items = items;
        setVms();
    }

    private void setVms(){
        vms = new ArrayList<>();
        for(int i = 0; i < items.size(); i++){
            vms.add(items.get(i).getVM());
        }
    }

    /**
     * Resolves a view model back to its facility by matching ids, returning the first match or
     * null.
     */
    private Facility getItem(FilterItemViewModel vm){
        for(int i = 0 ; i < items.size(); i++){
            if(items.get(i).getId().equals(vm.getFacilityId()))
                return items.get(i);
        }
        return null;
    }

    public ArrayList<Facility> getSelectedFacilities(){
        ArrayList<Facility> selectedFacilities = new ArrayList<>();
        for(int i = 0; i < vms.size(); i++){
            if(vms.get(i).checked){
                selectedFacilities.add(getItem(vms.get(i)));
            }
        }
        return selectedFacilities;
    }

    @Override
    public int getItemCount() {
        return vms.size();
    }

    @Override
    public void onBindViewHolder(FiltersAdapter.ViewHolder holder, final int pos) {
        FilterItemViewModel vm = vms.get(pos);
        holder.binding.name.setText(vm.name);
        if (vm.checked){
            holder.binding.checkbox.setImageResource(R.drawable.ic_check_on);
        } else {
            holder.binding.checkbox.setImageResource(R.drawable.ic_check_off);
        }
        // The listener captures pos at bind time and toggles that row's flag; notifyDataSetChanged
        // then rebinds every row so the check icon follows the new state.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vms.get(pos).checked){
                    vms.get(pos).checked = false;
                } else {
                    vms.get(pos).checked = true;
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setItems(ArrayList<Facility> items){
        this.items = items;
        setVms();
        notifyDataSetChanged();
    }

    /**
     * Only ever sets flags to true and never clears them, so ticks already present stay; e.g. with
     * rows A, B, C and items holding just B, row B becomes checked while A and C keep their
     * current state.
     */
    public void selectItems(ArrayList<Facility> items){
        for(int i = 0; i < vms.size(); i++){
            FilterItemViewModel vm = vms.get(i);
            for(int y = 0; y < items.size(); y++){
                if(vm.getFacilityId().equals(items.get(y).getId())){
                    vms.get(i).checked = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.filter_item, parent, false);
        ViewHolder vh = new ViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FilterItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
        }
        public void setBinding(FilterItemBinding binding){
            this.binding = binding;
        }
    }
}
