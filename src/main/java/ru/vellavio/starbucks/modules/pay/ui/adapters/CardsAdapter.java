/*
 * Supplies a ViewPager with one page per card view model, each page inflated through data binding.
 * A page loads the card picture and greys it out, with the design button disabled, when the card
 * is blocked. The design button opens the change-design screen for that card. The update button
 * posts a sticky PersonalDataUpdatedEvent. Each page's root view is itself the page object.
 */
package ru.vellavio.starbucks.modules.pay.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.CardPageItemBinding;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.OnUpdatedCardListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class CardsAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<LCardViewModel> data;

    /**
     * The context must be an Activity, because the design button casts it to open a screen.
     */
    public CardsAdapter(ArrayList<LCardViewModel> data, Context context){
        this.data = data;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * getItemPosition reports every page as changed, so the pages already created are built again
     * from the new data.
     */
    public void setData(ArrayList<LCardViewModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        CardPageItemBinding cardPageItemBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.card_page_item, container, false);

        final LCardViewModel cardViewModel = data.get(position);
        cardPageItemBinding.setCard(cardViewModel);

        // Tags the root with its index; nothing in this adapter reads the tag back.
        cardPageItemBinding.getRoot().setTag(position);

        // The currency resource is parsed as HTML, so any markup or entity in it shows as the
        // symbol.
        cardPageItemBinding.currency.setText(HtmlCompat.fromHtml(container.getContext()
                .getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));

        PicturesLoader.getInstance(context)
                .loadImageWithUrl(cardPageItemBinding.cardImage, cardViewModel.imagePath);

        if (cardViewModel.isBlocked) {
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 turns the image to greyscale. Each page is freshly inflated, so
            // the unblocked branch has no filter to clear.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            cardPageItemBinding.cardImage.setColorFilter(filter);

            cardPageItemBinding.changeDesignBtn.setEnabled(false);
        } else {
            cardPageItemBinding.changeDesignBtn.setEnabled(true);
        }

        cardPageItemBinding.changeDesignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreensHelper.showChangeDesignFragment((Activity) context, cardViewModel);
            }
        });
        cardPageItemBinding.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted sticky, so a subscriber that registers later still receives
                // the latest one.
                EventBus.getDefault().postSticky(new PersonalDataUpdatedEvent());
            }
        });

        container.addView(cardPageItemBinding.getRoot());
        return cardPageItemBinding.getRoot();
    }

    /**
     * Shows a short toast on success and does nothing on error.
     */
    private OnUpdatedCardListener updatedCardListener = new OnUpdatedCardListener() {
        @Override
        public void onSuccess(String card) {
            Toast.makeText(context, "Успешно", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(VolleyError error) {

        }
    };

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Removes exactly the root view that instantiateItem returned. isViewFromObject therefore
     * compares by identity.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
