/*
 * Lists the available designs for one card in a RecyclerView. Each row loads its design image and
 * gets a dark green background when its name equals the card's current type, and a light one
 * otherwise. Tapping a row sends an update request with the card's id and the chosen design's id.
 * One shared listener handles every row's result. The context is cast to Activity in several
 * places, so it must be one.
 */
package ru.vellavio.starbucks.modules.pay.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.DesignItemBinding;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.OnUpdatedCardListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.CardTypeViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class DesignsAdapter extends RecyclerView.Adapter<DesignsAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setCardTypes, which rebinds every row.
     */
    private ArrayList<CardTypeViewModel> cardTypes;
    /**
     * The card whose design changes: its id goes into the request and its cardType picks the
     * highlighted row.
     */
    private LCardViewModel card;
    private Context context;

    /**
     * On success it posts a sticky refresh event, then closes the secondary screens; on error it
     * shows the message. The context must be an Activity for these casts.
     */
    private final OnUpdatedCardListener listener = new OnUpdatedCardListener() {
        @Override
        public void onSuccess(String card) {
            EventBus.getDefault().postSticky(new PersonalDataUpdatedEvent());

            ScreensHelper.closeAllSecondaryFragments((Activity) context);
        }

        @Override
        public void onError(VolleyError error) {
            VolleyErrorsHelper.showErrorMessage((Activity) context, error);
        }
    };

    public DesignsAdapter(Context context, LCardViewModel card, ArrayList<CardTypeViewModel> cardTypes) {
        this.context = context;
        this.card = card;
        this.cardTypes = cardTypes;
    }

    public void setCardTypes(ArrayList<CardTypeViewModel> cardTypes) {
        this.cardTypes = cardTypes;
        notifyDataSetChanged();
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DesignItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.design_item, parent, false);
        // No binding is kept; the ViewHolder finds its views by id instead.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the holder's current adapter position, which matches the position argument during
        // a normal bind.
        holder.updateItem(cardTypes.get(holder.getAdapterPosition()));
        // The position is read again at tap time, so a row that moved since binding sends its
        // current design's id.
        holder.itemView.setOnClickListener(view -> {
            RequestHelper.updateCard((Activity) context, card.id,
                    cardTypes.get(holder.getAdapterPosition()).id, listener);
        });
    }

    @Override
    public int getItemCount() {
        return cardTypes.size();
    }

    /**
     * An inner class, so updateItem can read the adapter's card and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cardImage;
        private final CardView item;

        public ViewHolder(View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.image_design);
            item = itemView.findViewById(R.id.design_item);
        }

        public void updateItem(CardTypeViewModel item) {
            Log.d("CardType", item.name);
            // card.cardType must be non-null. The match is against the design's name, not its id.
            if (card.cardType.equals(item.name))
                this.item.setCardBackgroundColor(Color.parseColor("#0E7A4D"));
            else
                this.item.setCardBackgroundColor(Color.parseColor("#eceae6"));
            // The image is requested again on every bind, including when a recycled row is bound
            // again.
            PicturesLoader.getInstance(context)
                    .loadImageWithUrl(cardImage, item.cardTypeImageURL);
        }
    }
}
