/*
 * Builds a screen where the user enters a card number and a digit code, then binds the card
 * through two chained network requests. The toolbar's add-card menu item starts the bind request
 * with bindCardListener; on its success an extra auth data request runs with updateDataListener,
 * whose success closes the secondary screens. A waiting indicator is shown before the first
 * request and hidden by whichever listener finishes the chain or reports an error.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentAddCardBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.AddCardViewModel;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;

public class AddNewCardFragment extends Fragment {

    FragmentAddCardBinding binding;
    private AddCardViewModel addCardViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking happens once per fragment creation, not on each view recreation.
        AppsFlyerHelper.trackScreen(
                getActivity().getApplicationContext(),
                AppsFlyerHelper.ScreenName.CardAdd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_card, container, false);

        // A fresh view model is made each time the view is created, so the waiter flag starts from
        // its default then.
        addCardViewModel = new AddCardViewModel();
        // The binding needs this view model before showWaiter or hideWaiter run, since both rebind
        // the same object.
        binding.setAddcard(addCardViewModel);
        binding.toolbar.setTitle(getActivity().getString(R.string.new_card_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreensHelper.goToBack(getActivity());
            }
        });
        binding.toolbar.inflateMenu(R.menu.add_card_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.add_card) {

                    String cardNumber = binding.cardNumber.getText().toString();
                    String digitCodeNumber = binding.digitCodeNumber.getText().toString();

                    // Only emptiness is checked: a card number "1234" with an empty code shows the
                    // error dialog and sends nothing.
                    if(!cardNumber.isEmpty() && !digitCodeNumber.isEmpty()) {
                        // The waiter goes on before the request so that every listener path can
                        // turn it off.
                        showWaiter();
                        ru.vellavio.starbucks.modules.pay.rest.RequestHelper.bindCardRequest(cardNumber, digitCodeNumber, getActivity(), bindCardListener);
                    } else {
                        UiHelper.showErrorDialog(getActivity().getResources().getString(R.string.please_fill_all_fields_text), getActivity());
                    }

                }

                // Returning false reports the click as not consumed, even for the handled item.
                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * Assigned at construction, so it is never null when the menu click passes it to the request.
     */
    RequestListener bindCardListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            AppsFlyerHelper.trackEvent(
                    getActivity().getApplicationContext(),
                    AppsFlyerHelper.KeyEvent.AddCard);
            // The waiter stays visible through this second request and is hidden only by
            // updateDataListener.
            RequestHelper.AuthExtraDataRequest(getActivity(), updateDataListener);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            // A null error still hides the waiter but shows no message.
            if (error == null) {
                return;
            }
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    MultiRequestListener updateDataListener = new MultiRequestListener() {

        @Override
        public void onSuccess() {
            hideWaiter();
            ScreensHelper.closeAllSecondaryFragments(getActivity());
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    public void showWaiter() {
        // The flag is a plain field, so the object is rebound to push the change to the layout.
        addCardViewModel.showWaiter = true;
        binding.setAddcard(addCardViewModel);
    }

    public void hideWaiter() {
        addCardViewModel.showWaiter = false;
        binding.setAddcard(addCardViewModel);
    }

}
