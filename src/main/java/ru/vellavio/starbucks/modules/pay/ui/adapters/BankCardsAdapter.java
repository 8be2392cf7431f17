/*
 * Shows a selectable list of payment options in a RecyclerView: saved bank cards plus "new_card"
 * and "google_pay" entries, told apart by their id. Tapping a row makes it the selected entry and
 * rebinds the list, and each bind reports the current selection to the select listener. setItems
 * drops repeated masked numbers and appends the new-card row unless the adapter works in
 * auto-reload mode. setGooglePay adds or removes the Google Pay row. Deleting goes through a
 * confirmation dialog that sends the delete request with the card's bill number.
 */
package ru.vellavio.starbucks.modules.pay.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.BankCardItemBinding;
import ru.vellavio.starbucks.helpers.StringsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.DeleteCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.OnSelectBankCardListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;

public class BankCardsAdapter extends RecyclerView.Adapter<BankCardsAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list as given, with no filtering and no new-card row.
     * Only setItems replaces it with a filtered copy.
     */
    private ArrayList<PCardViewModel> items;

    private final Context context;
    private OnSelectBankCardListener selectCardListener;
    private DeleteCardListener deleteCardListener;
    /**
     * When true, setItems appends no "new_card" row, so the list holds only real cards and any
     * Google Pay entry.
     */
    private final boolean isAutoReload;

    public void setDeleteCardListener(DeleteCardListener listener) { this.deleteCardListener = listener; }

    public Context getContext() {
        return context;
    }

    public BankCardsAdapter(Context context, ArrayList<PCardViewModel> items, boolean isAutoReload) {
        this.context = context;
        this.items = items;
        this.isAutoReload = isAutoReload;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each card's flag is set from equals with the tapped card, so the result follows
     * PCardViewModel's own equality. The full refresh then redraws every checkbox and fires the
     * select listener again.
     */
    private void selectItem(PCardViewModel selectedCard) {
        selectedCard.selected = true;
        for(PCardViewModel card : items) {
            card.selected = card.equals(selectedCard);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final PCardViewModel pCardViewModel = items.get(position);

        holder.binding.setCard(pCardViewModel);
        holder.binding.getRoot().setOnClickListener(v -> { selectItem(pCardViewModel); });

        // The id must be non-null, since it is the receiver of equals.
        if (pCardViewModel.id.equals("new_card")) {
            holder.binding.maskNumber.setText(context.getResources().getString(R.string.new_card_text));
            holder.binding.cardImage.setImageResource(R.drawable.ic_new_card);
        } else if (pCardViewModel.id.equals("google_pay")) {
            holder.binding.maskNumber.setText(context.getResources().getString(R.string.google_pay));
            holder.binding.cardImage.setImageResource(R.drawable.google_pay_logo);
        } else {
            final String maskNumber = pCardViewModel.maskNumber;
            holder.binding.cardImage.setImageResource(R.drawable.ic_bank_card);
            // A null or empty mask shows blank text. Otherwise the row shows "*" followed by what
            // StringsHelper.getLastOctetCard returns.
            if (maskNumber != null && !maskNumber.isEmpty()) {
                String lastDigitalCard = StringsHelper.getLastOctetCard(maskNumber);
                holder.binding.maskNumber.setText("*" + lastDigitalCard);
            } else {
                holder.binding.maskNumber.setText("");
            }
        }

        if (pCardViewModel.selected) {
            holder.binding.cardCheckbox.setImageResource(R.drawable.ic_check_on);
        } else {
            holder.binding.cardCheckbox.setImageResource(R.drawable.ic_check_off);
        }

        // This fires for every bound row, each time a row is bound or rebound, so the listener can
        // re-check the form. It is told the card selected now, or null when none is.
        if (selectCardListener != null) { selectCardListener.onBankCardSelected(getSelectedCard()); }

    }

    /**
     * Does nothing while no delete listener is set. The card and the position are captured when
     * the dialog opens, not when the button is pressed.
     */
    public void showDeleteBankCardDialog(final int position) {
        if (deleteCardListener != null) {
            final PCardViewModel card = items.get(position);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
            alertDialogBuilder.setTitle(R.string.delete_card_text);
            alertDialogBuilder.setMessage(R.string.delete_card_desc_text);
            alertDialogBuilder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                Log.d("Bank Card", "delete card click");
                RequestHelper.deleteBankCardRequest(context, card.billNumber, deleteCardListener);
            });
            // Choosing No rebinds just that row, so it is drawn from its data again.
            alertDialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> { notifyItemChanged(position); });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * filterUniques builds a new list, so appending the new-card row never changes the caller's
     * list. Example: [A "*1234", B "*1234", C null] without auto reload becomes [A, C, new_card].
     */
    public void setItems(ArrayList<PCardViewModel> items) {
        this.items = filterUniques(items);
        if (!isAutoReload) {
            this.items.add(new PCardViewModel("new_card", null, null, null, false));
        }
        notifyDataSetChanged();
    }

    /**
     * The first card with a given mask is kept and later ones are dropped. Cards with a null mask
     * are always kept and are never recorded, so they cannot exclude another card.
     */
    private ArrayList<PCardViewModel> filterUniques(ArrayList<PCardViewModel> items) {
        final ArrayList<PCardViewModel> result = new ArrayList<>();
        ArrayList<String> uniquesArray = new ArrayList<>();

        for(PCardViewModel card : items) {
            if (card.maskNumber == null || !uniquesArray.contains(card.maskNumber)) {
                result.add(card);
            }

            if (card.maskNumber != null)
                uniquesArray.add(card.maskNumber);
        }
        return result;
    }

    /**
     * Works on whatever list is current, which is still the caller's list if setItems was never
     * called. Finding and removing the fresh "google_pay" model depends on PCardViewModel.equals.
     * A new entry goes to the end of the list.
     */
    public void setGooglePay(boolean isAdd) {
        PCardViewModel pCardViewModel = new PCardViewModel("google_pay", null, null, null, false);

        if (isAdd) {
            if (!items.contains(pCardViewModel)) items.add(pCardViewModel);
        } else
            items.remove(pCardViewModel);

        notifyDataSetChanged();
    }

    public void setSelectCardListener(OnSelectBankCardListener listener) {
        this.selectCardListener = listener;
    }

    /**
     * Returns the first selected card in list order, or null when none is selected or the list is
     * empty.
     */
    public PCardViewModel getSelectedCard() {
        for(PCardViewModel card : items) {
            if (card.selected)
                return card;
        }
        return null;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BankCardItemBinding itemBinding = DataBindingUtil.inflate(
                inflater, R.layout.bank_card_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemBinding.getRoot());
        // onBindViewHolder reads holder.binding, so the binding must be attached here before the
        // holder is bound.
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private BankCardItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(BankCardItemBinding binding) {
            this.binding = binding;
        }
    }

}
