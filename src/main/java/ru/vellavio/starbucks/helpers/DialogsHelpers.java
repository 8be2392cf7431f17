/*
 * Shows dialogs for an activity. A click on an EditText opens a SpinnerFragment through a new
 * fragment transaction. showSimpleDialog opens a MaterialDialog with fixed colour resources and a
 * single positive button.
 */
package ru.vellavio.starbucks.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.ui.dialogs.SpinnerFragment;

public class DialogsHelpers {

    public static void initCustomSpinner(final EditText et, final int listId, final int labelId, final FragmentActivity context) {
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText's own view id is read at click time and handed to the fragment
                // together with the two ids given at setup.
                showCustomSpinnerDialog(listId, labelId, et.getId(), context);
            }
        });
    }

    private static void showCustomSpinnerDialog(int listId, int labelId, int viewId, FragmentActivity context) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        // newInstance takes labelId before listId, the reverse of this method's parameter order.
        SpinnerFragment customSpinner = SpinnerFragment.newInstance(labelId, listId, viewId);
        customSpinner.show(ft, "customSpinner");
    }

    public static void showSimpleDialog(Activity context, int title, int content) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .backgroundColorRes(R.color.colorWhiteBg)
                .titleColorRes(R.color.gray_middle_dark)
                .contentColorRes(R.color.gray_text_thin)
                .positiveText("ок")
                .show();
    }

    public static void showSimpleDialog(Activity context, int content) {
        // Same as the overload above but without a title; the title colour is still set.
        new MaterialDialog.Builder(context)
                .content(content)
                .backgroundColorRes(R.color.colorWhiteBg)
                .titleColorRes(R.color.gray_middle_dark)
                .contentColorRes(R.color.gray_text_thin)
                .positiveText("ок")
                .show();
    }
}
