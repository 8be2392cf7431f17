/*
 * Shows a two-column grid of designs for one loyalty card and loads the list of card types from
 * the server. Call setCard before the fragment is created: onCreate builds the adapter around that
 * card and an empty list, then fires the request. onCreateView attaches the adapter and shows the
 * waiter. The shared listener later hands the received types to the adapter and hides the waiter,
 * or hides it and shows the error.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentChangeDesignBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.CardTypesListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.ui.adapters.DesignsAdapter;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.CardTypeViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;

public class ChangeDesignsFragment extends Fragment {

    FragmentChangeDesignBinding binding;

    private LCardViewModel card;
    DesignsAdapter designsAdapter;

    private boolean enableMock = false;

    /**
     * Call this before onCreate, because the adapter receives the card reference held at that
     * moment and a later call does not reach it.
     */
    public void setCard(LCardViewModel card){
        this.card = card;
    }

    private ArrayList<CardTypeViewModel> cardsTypes = new ArrayList<>();

    /**
     * Both outcomes hide the waiter that onCreateView showed.
     */
    private CardTypesListener cardTypesListener = new CardTypesListener() {
        @Override
        public void onSuccess(ArrayList<CardTypeViewModel> cardTypes) {

            // The field is replaced with the received list and handed to the adapter; the empty
            // list given to the adapter in onCreate is not filled in place.
            cardsTypes = cardTypes;
            designsAdapter.setCardTypes(cardsTypes);

            hideWaiter();
        }

        @Override
        public void onError(VolleyError error) {

            hideWaiter();

            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerHelper.trackScreen(this.getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.CardDesign);

        getArguments();

        designsAdapter = new DesignsAdapter(getContext(), card, cardsTypes);

        RequestHelper.getTypesCardRequest(getActivity(), cardTypesListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_change_design, container, false);

        toolbarConfig();

        // Two designs per row. The adapter comes from onCreate, so a rebuilt view reuses the types
        // already loaded.
        GridLayoutManager  lLayout = new GridLayoutManager(getActivity(), 2);

        lLayout.setSmoothScrollbarEnabled(true);

        binding.designsList.setLayoutManager(lLayout);
        binding.designsList.setAdapter(designsAdapter);

        showWaiter();

        return binding.getRoot();
    }

    public void toolbarConfig() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.goToBack(getActivity());
            }
        });

        binding.toolbar.setTitle(getResources().getString(R.string.change_design));
    }


    public void showWaiter(){

        binding.waiter.setVisibility(View.VISIBLE);
    }

    public void hideWaiter(){

        // INVISIBLE keeps the waiter's space in the layout, unlike GONE.
        binding.waiter.setVisibility(View.INVISIBLE);
    }

}
