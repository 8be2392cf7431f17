/*
 * Dialog fragment that shows a titled list from resources and writes the tapped item's text into a
 * TextView of the host activity. The three ids travel in the arguments bundle, so they survive the
 * fragment being recreated, and the target view is looked up only when an item is tapped.
 */
package ru.vellavio.starbucks.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.vellavio.starbucks.R;

/**
 * A list to pick from; the choice is written into the view with the given id.
 */
public class SpinnerFragment extends DialogFragment {

    private static final String LABEL_ID = "label_id";
    private static final String LIST_ID = "list_id";
    private static final String VIEW_ID = "view_id";

    /**
     * labelId is a string resource for the title, listId an array resource for the items, and
     * viewId the id of the target view.
     */
    public static SpinnerFragment newInstance(int labelId, int listId, int viewId) {
        SpinnerFragment fragment = new SpinnerFragment();
        Bundle args = new Bundle();
        args.putInt(LABEL_ID, labelId);
        args.putInt(LIST_ID, listId);
        args.putInt(VIEW_ID, viewId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int viewId = args.getInt(VIEW_ID);
        return new MaterialDialog.Builder(requireActivity())
                .title(args.getInt(LABEL_ID))
                .items(args.getInt(LIST_ID))
                .backgroundColorRes(R.color.colorWhiteBg)
                .titleColorRes(R.color.gray_middle_dark)
                .contentColorRes(R.color.gray_text_thin)
                .itemsCallback((dialog, itemView, position, text) -> {
                    TextView target = requireActivity().findViewById(viewId);
                    // If the activity has no view with that id, the choice is dropped without
                    // notice.
                    if (target != null) target.setText(text);
                })
                .build();
    }
}
