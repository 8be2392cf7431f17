/*
 * Shows modal MaterialDialog pop-ups that have one positive button, which dismisses them. The
 * error variant adds a fixed title and title color, and both variants share the background and
 * content colors. Each call builds and shows a new dialog, so the context must be able to host a
 * window.
 */
package ru.vellavio.starbucks.helpers;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.vellavio.starbucks.R;

public class UiHelper {

    public static void showDialog(String message, Context context) {
        new MaterialDialog.Builder(context)
                .content(message)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.gray_text_thin)
                .positiveText("ок")
                .show();
    }

    public static void showErrorDialog(String message, Context context) {
        new MaterialDialog.Builder(context)
                .title("Ошибка")
                .content(message)
                .backgroundColorRes(R.color.colorWhiteBg)
                .titleColorRes(R.color.gray_middle_dark)
                .contentColorRes(R.color.gray_text_thin)
                .positiveText("ок")
                .show();
    }
}
