/*
 * Screen where the user picks facility filters for the store list. On view creation it shows a
 * waiter and requests the available facilities; when they arrive, filtersListener fills the
 * adapter and re-ticks the facilities saved in the Filters singleton. Tapping apply passes the
 * ticked facilities to the FiltersUsageListener, stores them in Filters for the next visit, and
 * navigates back. The usage listener has to be set through setFiltersUsageListener before apply is
 * pressed.
 */
package ru.vellavio.starbucks.modules.stores.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentFiltersBinding;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersListener;
import ru.vellavio.starbucks.modules.stores.interfaces.FiltersUsageListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;
import ru.vellavio.starbucks.modules.stores.rest.RequestsHelper;
import ru.vellavio.starbucks.modules.stores.singletons.Filters;
import ru.vellavio.starbucks.modules.stores.ui.adapters.FiltersAdapter;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.FiltersViewModel;

public class FiltersFragment extends Fragment {

    private FiltersAdapter filtersAdapter;
    FragmentFiltersBinding binding;
    /**
     * Starts empty, so the list has no rows until the facility request answers.
     */
    private ArrayList<Facility> facilities = new ArrayList<>();
    private FiltersViewModel fvm;
    private FiltersUsageListener filtersUsageListener;

    public static FiltersFragment newInstance() {

        Bundle args = new Bundle();

        FiltersFragment fragment = new FiltersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Built once per fragment instance in onCreate, so the same adapter and its selection
        // state are reattached if the view is created again.
        filtersAdapter = new FiltersAdapter(getActivity(), facilities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters, container, false);
        toolbarConfig();
        fvm = new FiltersViewModel();
        binding.setFilters(fvm);
        View view = binding.getRoot();
        LinearLayoutManager filtersLayoutManager = new LinearLayoutManager(getActivity());
        filtersLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filtersLayoutManager.setSmoothScrollbarEnabled(true);
        binding.filtersList.setLayoutManager(filtersLayoutManager);
        binding.filtersList.setAdapter(filtersAdapter);
        // The waiter is shown before the request starts, and both listener callbacks hide it
        // again.
        showWaiter();
        RequestsHelper.getFilters(getActivity(), filtersListener);
        return view;
    }

    public void toolbarConfig(){
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setTitle(R.string.filters_text);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.goToBack(getActivity());
            }
        });
        binding.toolbar.inflateMenu(R.menu.filters_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.apply:
                        // The selection is read from the adapter's view models at the moment of
                        // the tap; the usage listener gets it before it is saved, and the same
                        // list object is kept in Filters.
                        ArrayList<Facility> selectedFilters = filtersAdapter.getSelectedFacilities();
                        filtersUsageListener.onApply(selectedFilters);
                        Filters.getInstance().setFacilities(selectedFilters);
                        ScreensHelper.goToBack(getActivity());
                        return true;
                }
                return false;
            }
        });
    }

    private void showWaiter(){
        fvm.showWaiter = true;
        binding.setFilters(fvm);
    }

    private void hideWaiter(){
        fvm.showWaiter = false;
        binding.setFilters(fvm);
    }

    FiltersListener filtersListener = new FiltersListener() {
        @Override
        public void onSuccess(ArrayList<Facility> response) {
            hideWaiter();
            // setItems rebuilds the rows from the response, and selectItems then ticks each
            // facility whose id matches one saved by a previous apply; selectItems only walks the
            // view models present when it is called, so it has to come after setItems.
            filtersAdapter.setItems(response);
            filtersAdapter.notifyDataSetChanged();
            filtersAdapter.selectItems(Filters.getInstance().getFacilities());
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            // A null error only hides the waiter and shows no message.
            if(error == null)
                return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    public void setFiltersUsageListener(FiltersUsageListener f){
        this.filtersUsageListener = f;
    }
}
