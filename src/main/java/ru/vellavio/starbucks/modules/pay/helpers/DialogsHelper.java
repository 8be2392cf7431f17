/*
 * Builds and shows Material Dialogs popups with the app's white background and black text.
 * inputSumDialog asks for a whole-number amount and hands the typed text to the caller's
 * InputCallback. simpleDialog shows a plain message with an Ok button. Both are static and build a
 * new dialog on each call, keeping no state between calls.
 */
package ru.vellavio.starbucks.modules.pay.helpers;

import android.content.Context;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.vellavio.starbucks.R;

public class DialogsHelper {

    public static void inputSumDialog(Context context, MaterialDialog.InputCallback callback) {

        // The input has an empty prefill and an empty hint. It uses TYPE_CLASS_NUMBER with no
        // signed or decimal flags, so only digits can be typed, but the callback still receives a
        // string that may be empty.
        new MaterialDialog.Builder(context)
                .content(R.string.enter_the_amount_of_replenishment_text)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("", "", callback)
                .negativeText(R.string.cancel)
                .positiveText("Ok")
                .callback(new MaterialDialog.ButtonCallback() {
                    // Both buttons only dismiss; the typed amount reaches the caller solely
                    // through the InputCallback given to input.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .negativeColorRes(R.color.colorPrimary)
                .show();
    }

    public static void simpleDialog(Context context, String text) {
        // text is shown as given, and only a positive button is defined, so Ok is the one answer
        // offered.
        new MaterialDialog.Builder(context)
                .content(text)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .positiveText("Ok")
                .negativeColorRes(R.color.colorPrimary)
                .show();
    }

}
