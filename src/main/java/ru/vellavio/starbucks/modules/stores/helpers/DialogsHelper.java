/*
 * Shows a rating dialog with five score buttons and reports the chosen score through a listener.
 * The layout is inflated with data binding and bound to one static RatingViewModel that every
 * dialog shown by this class shares. Each button writes 1 to 5 into its scores field and rebinds,
 * so the layout reflects the choice. On the positive button, a score above 0 is sent to the
 * listener and then reset to 0. Cancel leaves the score unchanged, so the next dialog opens with
 * that score still chosen.
 */
package ru.vellavio.starbucks.modules.stores.helpers;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.RatingDialogBinding;
import ru.vellavio.starbucks.modules.stores.interfaces.RatingListener;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.RatingViewModel;

public class DialogsHelper {
    /**
     * Static and shared, so the score survives from one dialog to the next until a send resets it.
     */
    public static RatingViewModel rvm = new RatingViewModel();

    public static void showRatingDialog(Activity activity, final RatingListener ratingListener) {
        // Inflated with a null parent because the root view is handed to the dialog as its custom
        // view instead of being attached to a layout.
        final RatingDialogBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.rating_dialog, null, false);
        binding.setRating(rvm);

        binding.one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvm.scores = 1;
                // The same object is bound again after each change, so the layout is re-evaluated
                // against the new score; pressing three then five leaves scores at 5.
                binding.setRating(rvm);
            }
        });
        binding.two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvm.scores = 2;
                binding.setRating(rvm);
            }
        });
        binding.three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvm.scores = 3;
                binding.setRating(rvm);
            }
        });
        binding.four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvm.scores = 4;
                binding.setRating(rvm);
            }
        });
        binding.five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvm.scores = 5;
                binding.setRating(rvm);
            }
        });

        View view = binding.getRoot();

        // customView with false puts the layout in the dialog without wrapping it in a scroll
        // view.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.colorWhiteBg)
                .customView(view, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only report a rating once one has been picked, then reset it
                        if (rvm.scores > 0) {
                            // A null listener is allowed; the score is still reset below, so the
                            // choice is dropped rather than sent.
                            if (ratingListener != null) {
                                ratingListener.onRate(rvm.scores);
                            }
                            rvm.scores = 0;
                            // Rebinding after the reset clears the visible choice in this dialog's
                            // layout.
                            binding.setRating(rvm);
                        }
                    }
                }).positiveText(R.string.send_text)
                .negativeText(R.string.cancel).show();
    }
}
