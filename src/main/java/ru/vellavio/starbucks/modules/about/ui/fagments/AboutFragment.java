/*
 * Builds the About screen, whose buttons open the feedback screen, the terms of use, the privacy
 * policy or, after a network request, the rewards help pages. The rewards button shows the waiter
 * view and sends the campaign request through RequestHelper. The shared listener rl hides the
 * waiter on either answer, then opens RewardsHelpDetailActivity or shows the error. Screen visits
 * are logged through the tracking helper on create and again when feedback is opened.
 */
package ru.vellavio.starbucks.modules.about.ui.fagments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentAboutBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.feedback.ui.FeedbackActivity;
import ru.vellavio.starbucks.modules.helprewards.rest.RequestHelper;
import ru.vellavio.starbucks.modules.helprewards.ui.activities.RewardsHelpDetailActivity;

public class AboutFragment extends Fragment {

    FragmentAboutBinding binding;
    /**
     * Shared by every tap on the rewards button; it touches binding, so it relies on onCreateView
     * having run before any request is sent.
     */
    RequestListener rl = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            binding.waiter.setVisibility(View.GONE);
            // A response that comes after the fragment has left its activity opens nothing.
            if (!isAdded()) return;
            Intent intent = new Intent(getActivity(), RewardsHelpDetailActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            binding.waiter.setVisibility(View.GONE);
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged in onCreate, so once per fragment instance rather than each time the view is
        // rebuilt.
        AppsFlyerHelper.trackScreen(requireActivity(), AppsFlyerHelper.ScreenName.About);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToParent false, since the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.fragment_about, container, false);

        binding.feedbackAppBtn.setOnClickListener(view -> {
            AppsFlyerHelper.trackScreen(requireActivity(), AppsFlyerHelper.ScreenName.Feedback);

            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        });

        binding.lpDescrBtn.setOnClickListener(view -> {
            binding.waiter.setVisibility(View.VISIBLE);
            RequestHelper.HelpRewardsInfoRequest(getActivity(), rl);
        });

        binding.rightUseAppBtn.setOnClickListener(view -> ScreensHelper.showTermOfUsesScreen(getActivity()));

        binding.policyBtn.setOnClickListener(view -> ScreensHelper.showPrivacyPolicyScreen(getActivity()));

        return binding.getRoot();
    }
}
