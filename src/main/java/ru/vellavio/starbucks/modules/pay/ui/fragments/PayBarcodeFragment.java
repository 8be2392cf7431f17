/*
 * Payment screen that shows the stored card's balance, number and a PDF417 barcode built from
 * Card's barcode string. encodeAsBitmap draws the barcode pixel by pixel from the ZXing bit
 * matrix, and a failed or null result ends in an error dialog. The Done button tracks the payment,
 * shows the waiter and requests auth extra data through the settings RequestHelper.
 * updateDataListener then hides the waiter and either goes back or shows the error.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentPayBarcodeBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.SizeHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayBarcodeViewModel;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;

public class PayBarcodeFragment extends Fragment {

    FragmentPayBarcodeBinding binding;

    PayBarcodeViewModel pbvm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_barcode, container, false);

        View v = binding.getRoot();

        pbvm = new PayBarcodeViewModel();

        // Balance and number are copied from Card once, when the view is created.
        pbvm.sum = Card.getInstance(getActivity()).getBalance();
        pbvm.cardNumber = Card.getInstance(getActivity()).getNumber();

        binding.currency.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // If encoding fails, the stack trace is printed and the barcode stays empty. A null bitmap
        // from encodeAsBitmap also leaves it empty. Either way the user is told.
        Bitmap bitmap = null;
        try {
            bitmap = encodeAsBitmap(Card.getInstance(getActivity()).getBarcode());
            binding.barcode.setImageBitmap(bitmap);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        if (bitmap == null) UiHelper.showErrorDialog("Не удалось показать штрихкод карты", getActivity());

        binding.doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.Pay, Card.getInstance(getActivity()).getId());

                showWaiter();

                RequestHelper.AuthExtraDataRequest(getActivity(), updateDataListener);
            }
        });

        binding.setPay(pbvm);

        AppsFlyerHelper.trackScreen(this.getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.CardPay, Card.getInstance(getActivity()).getId());

        return v;
    }

    /**
     * Requests a PDF417 barcode of 239 by 54 dp converted to pixels. Contents that ZXing rejects
     * with IllegalArgumentException give null, while a WriterException reaches the caller.
     */
    Bitmap encodeAsBitmap(String contents) throws WriterException {
        BitMatrix result;
        Bitmap bitmap;

        try {
            MultiFormatWriter writer = new MultiFormatWriter();

            result = writer.encode(contents, BarcodeFormat.PDF_417, (int)SizeHelper.convertDpToPixel(239.0F, getActivity()), (int)SizeHelper.convertDpToPixel(54.0F, getActivity()), null);

        }
        catch (IllegalArgumentException iae) {
            // Unsupported contents
            return null;
        }
        // The size comes from the returned matrix, not from the requested dp values.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major order, matching setPixels with stride width: with width 300, pixel (5, 2)
            // goes to index 2 * 300 + 5 = 605.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become black and the rest white, giving an opaque bitmap.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * pbvm is created in onCreateView, so this must run after it; rebinding lets the layout read
     * the new flag.
     */
    private void showWaiter() {
        pbvm.showWaiter = true;
        binding.setPay(pbvm);
    }

    private void hideWaiter(){
        pbvm.showWaiter = false;
        binding.setPay(pbvm);
    }

    /**
     * On success the waiter hides and the screen goes back. On error the waiter hides and the
     * error is shown, leaving the user on the barcode screen.
     */
    MultiRequestListener updateDataListener = new MultiRequestListener() {
        @Override
        public void onSuccess() {
            hideWaiter();
            ScreensHelper.goToBack(getActivity());
        }

        @Override
        public void onError(VolleyError error) {

            hideWaiter();

            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };
}
