/*
 * Form for writing a text review of one store, with title and message fields. Sending starts from
 * the toolbar menu: the fields are checked, a waiter is shown, and RequestsHelper.createReview is
 * called with the store's id and both texts; createReviewListener then hides the waiter and either
 * clears the form and thanks the user or shows the error. setStore must be called before the user
 * can send, since the request reads the store's id.
 */
package ru.vellavio.starbucks.modules.stores.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentReviewBinding;
import ru.vellavio.starbucks.helpers.DialogsHelpers;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.modules.stores.rest.RequestsHelper;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.ReviewViewModel;

public class ReviewFragment extends Fragment {
    /**
     * Holds the waiter flag; it is bound to the layout again after each change so the view picks
     * up the new value.
     */
    ReviewViewModel reviewViewModel;
    FragmentReviewBinding binding;
    private Store store;

    public void setStore(Store store){
        this.store = store;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review, container, false);
        toolbarConfig();
        View view = binding.getRoot();
        reviewViewModel = new ReviewViewModel();
        binding.setReview(reviewViewModel);
        return view;
    }

    public void toolbarConfig(){
        binding.toolbar.setTitle(R.string.review_text);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.goToBack(getActivity());
            }
        });
        binding.toolbar.inflateMenu(R.menu.review_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.send:
                        // Invalid input shows a dialog and sends nothing; in both branches the
                        // menu event is reported as handled.
                        if(validateFields()){
                            showWaiter();
                            RequestsHelper.createReview(store.getId(), binding.title.getText().toString(), binding.message.getText().toString(), getActivity(), createReviewListener);
                        } else {
                            UiHelper.showDialog(getActivity().getResources().getString(R.string.please_fill_all_fields_text), getActivity());
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Both fields must be non-empty; a field holding only spaces passes, e.g. a title of " " has
     * length 1.
     */
    private boolean validateFields(){
        return binding.message.getText().length() != 0 && binding.title.getText().length() != 0 ;
    }

    private void showWaiter(){
        reviewViewModel.showWaiter = true;
        binding.setReview(reviewViewModel);
    }

    private void hideWaiter(){
        reviewViewModel.showWaiter = false;
        binding.setReview(reviewViewModel);
    }

    RequestListener createReviewListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            // The form is cleared only after the server accepts the review, so a failed send keeps
            // the typed text for another try.
            hideWaiter();
            binding.title.setText("");
            binding.message.setText("");
            DialogsHelpers.showSimpleDialog(getActivity(), R.string.thanks_text, R.string.thanks_for_your_review_text);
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
