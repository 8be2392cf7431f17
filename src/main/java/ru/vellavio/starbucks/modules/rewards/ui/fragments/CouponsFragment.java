/*
 * Loads the user's coupons into a pull-to-refresh list and shows only the unused ones. Building
 * the view wires up the adapter made in onCreate, shows the waiter and sends the first request,
 * and each swipe sends the same request with the same couponsListener. On success the listener
 * filters out used coupons, toggles the empty-state container, feeds the adapter and posts a
 * sticky rewards-status event; on error it shows a dialog. showWaiter and hideWaiter drive the
 * progress indicator through the view model bound to the layout.
 */
package ru.vellavio.starbucks.modules.rewards.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentCouponsBinding;
import ru.vellavio.starbucks.events.NewRewardsStatusChangeEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DummyDataHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.modules.rewards.interfaces.CouponsListener;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;
import ru.vellavio.starbucks.modules.rewards.rest.RequestHelper;
import ru.vellavio.starbucks.modules.rewards.ui.adapters.CouponsAdapter;
import ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponsViewModel;

public class CouponsFragment extends Fragment {

    FragmentCouponsBinding binding;
    CouponsViewModel cvm;
    CouponsAdapter couponsAdapter;
    ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * When true and no unused coupons come back, the adapter gets dummy coupons instead; it starts
     * false and nothing here sets it.
     */
    private Boolean enableMock = false;

    public static CouponsFragment newInstance() {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Made once per fragment with an empty list, so the same adapter outlives view recreation
        // and keeps the list it last received.
        couponsAdapter = new CouponsAdapter(getActivity(), new ArrayList<Coupon>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_coupons, container, false);

        // A new view model for each view, so the waiter flag starts false every time the view is
        // rebuilt.
        cvm = new CouponsViewModel();

        binding.refreshContainer.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorGreenDark));
        binding.refreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RequestHelper.CouponsRequest(getActivity(), couponsListener);
            }
        });

        binding.setCoupon(cvm);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.setSmoothScrollbarEnabled(true);

        binding.couponsList.setLayoutManager(llm);
        binding.couponsList.setAdapter(couponsAdapter);

        showWaiter();
        RequestHelper.CouponsRequest(getActivity(), couponsListener);

        AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.Coupons);

        return binding.getRoot();
    }

    /**
     * Responses can arrive after the fragment has left its activity; the getActivity null checks
     * drop them then, since both branches need the activity or its views.
     */
    CouponsListener couponsListener = new CouponsListener() {
        @Override
        public void onSuccess(ArrayList<Coupon> items) {

            if(getActivity() == null)
                return;

            hideWaiter();

            // Фильтруем только активные купоны
            coupons = new ArrayList<>();
            for(int i = 0; i < items.size(); i++) {
                if(!items.get(i).getUsed())
                    coupons.add(items.get(i));
            }

            if (coupons.size() == 0)
                binding.noRewardsContainer.setVisibility(View.VISIBLE);
            else
                binding.noRewardsContainer.setVisibility(View.GONE);

            couponsAdapter.setItems(coupons);

            // Runs after the real list is set, so with the flag on an empty result shows dummy
            // coupons while the empty-state container has just been made visible.
            if (enableMock && coupons.size() == 0) {
                couponsAdapter.setItems(DummyDataHelper.getDummyCoupons());
            }

            EventBus.getDefault().postSticky(new NewRewardsStatusChangeEvent());

        }

        @Override
        public void onError(VolleyError error) {

            if(getActivity() == null)
                return;

            hideWaiter();
            // A null error only stops the waiter and shows no dialog.
            if (error == null)
                return;
            UiHelper.showErrorDialog(getActivity().getResources().getString(R.string.get_coupons_error_text), getActivity());
        }
    };

    /**
     * Отобразить индикатор активности
     */
    public void showWaiter() {
        // Setting the binding variable again makes the layout re-read the plain showWaiter field,
        // which sends no change notifications itself.
        cvm.showWaiter = true;
        binding.setCoupon(cvm);
    }

    /**
     * Скрыть индикатор активности
     */
    public void hideWaiter() {
        cvm.showWaiter = false;
        binding.setCoupon(cvm);
        // Also ends the swipe spinner, so a pull-to-refresh stops animating whether the request
        // succeeds or fails.
        binding.refreshContainer.setRefreshing(false);
    }

}
