/*
 * Card settings screen for the stored loyalty card: it shows the card's image, balance and last
 * four digits, and offers refresh, make-default, add, reload, auto-reload and block actions. All
 * card data lives in the Card singleton. The listeners write server results back into it or into
 * UserData, then redraw through updateUiCardInfo or through the ManageCardViewModel bound to the
 * layout. Settings changes are announced with a sticky PersonalDataUpdatedEvent on EventBus.
 * Without a stored card, onCreate closes the secondary screens and onCreateView does not create
 * the view model.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentManageCardsBinding;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.interfaces.ManageCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.PCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.ManageCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;
import ru.vellavio.starbucks.singletons.UserData;

public class ManageCardsFragment extends Fragment {

    FragmentManageCardsBinding binding;

    /**
     * Created in onCreateView only when a card exists; showWaiter, hideWaiter and updateUiCardInfo
     * all write to it.
     */
    public ManageCardViewModel manageCardViewModel;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no stored card there is nothing to manage, so every secondary screen is closed.
        if(!Card.cardExist()){
            ScreensHelper.closeAllSecondaryFragments(getActivity());
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_cards, container, false);
        binding.toolbar.setTitle(getActivity().getString(R.string.manage_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.goToBack(getActivity());
            }
        });

        View view = binding.getRoot();
        // The card is checked again here before the view model is built and filled from Card.
        if(Card.cardExist()) {
            manageCardViewModel = new ManageCardViewModel();
            updateUiCardInfo();
        }
        binding.updateCardDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The waiter is shown before the request and hidden in both callbacks of
                // updateCardListener.
                showWaiter();
                RequestHelper.getCardsRequest(getActivity(), updateCardListener);
            }
        });
        binding.setDefaultCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWaiter();
                RequestHelper.bindDefaultCardRequest(getActivity(), bindDefaultCardListener);
            }
        });

        binding.addCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.showAddNewCardFragment(getActivity());

            }
        });

        binding.autoReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Auto-reload needs a linked bank card. An empty list brings up a dialog pointing
                // to the reload section instead of opening the auto-reload screen. No waiter is
                // shown here, and the error callback does nothing.
                RequestHelper.getBankCardsRequest(getActivity(), new PCardsListener() {
                    @Override
                    public void onSuccess(ArrayList<PCardViewModel> pCardViewModels) {
                        if(pCardViewModels.isEmpty()){
                            showNoCardMessage();
                        }
                        else {
                            ScreensHelper.showAutoReloadCardFragment(getActivity());
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
            }
        });

        binding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreensHelper.showReloadCardFragment(getActivity());
            }
        });

        binding.blockCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the card by the id held in Card; on success blockCardListener leaves the
                // screen.
                RequestHelper.blockCardRequest(getActivity(), Card.getInstance(getActivity()).getId(), blockCardListener);
            }
        });

        // The auto-reload label is read from UserData once, here. updateCardListener stores a new
        // flag but does not call this method again.
        showAutoReloadStatus();

        AppsFlyerHelper.trackScreen(this.getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.CardSettings, Card.getInstance(getActivity()).getId());

        return view;
    }

    /**
     * After a block, the sticky event lets screens that show personal data refresh even if they
     * subscribe later, and all secondary screens close.
     */
    ManageCardListener blockCardListener = new ManageCardListener() {
        @Override
        public void onSuccess(String message) {
            EventBus.getDefault().postSticky(new PersonalDataUpdatedEvent());
            ScreensHelper.closeAllSecondaryFragments(getActivity());
        }

        @Override
        public void onError(VolleyError error) {
            Log.d("Card", error.toString());
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };


    /**
     * Refreshes the stored card from the server list, using the stored number as the key. The
     * first card whose number matches has its balance, image, number, id and assist identifier
     * copied into Card, and the UI is redrawn. If no card matches, or the list is null or empty,
     * Card and the screen stay as they were.
     */
    LCardsListener updateCardListener = new LCardsListener() {
        @Override
        public void onSuccess(ArrayList<LCardViewModel> cards) {
            hideWaiter();
            if(cards == null || cards.size() == 0){
                return;
            }

            for (int i = 0; i < cards.size(); i++) {
                LCardViewModel card = cards.get(i);
                if(card.number.equals(Card.getInstance(getActivity()).getNumber())){
                    Card.getInstance(getActivity()).setBalance(card.sum);
                    Card.getInstance(getActivity()).setImageUrl(card.imagePath);
                    Card.getInstance(getActivity()).setNumber(card.number);
                    Card.getInstance(getActivity()).setId(card.id);
                    Card.getInstance(getActivity()).setAssistIdentifier(card.assistIdentifier);

                    // Auto-reload counts as on when the card has an assist identifier that is
                    // neither null nor the literal text "null". For example, the text "null" from
                    // the server turns it off.
                    if(card.assistIdentifier != null && !card.assistIdentifier.equals("null")){
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), true);
                    }
                    else {
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), false);
                    }

                    updateUiCardInfo();
                    break;
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();

            // A null error still hides the waiter but shows no message.
            if(error == null){
                return;
            }

            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };


    /**
     * Makes the current Card the user's default: its id is saved in UserData, the sticky event
     * tells other screens, a dialog confirms the change and the event is tracked.
     */
    RequestListener bindDefaultCardListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {

            hideWaiter();

            String cardId = Card.getInstance(getActivity()).getId();
            UserData.getInstance(getActivity());
            UserData.setCardId(getActivity(), cardId);

            // здесь надо разослать сообщение о том, что пользователь поменял настройки
            EventBus.getDefault().postSticky(new PersonalDataUpdatedEvent());

            UiHelper.showDialog(getResources().getString(R.string.this_card_from_now_is_default_text), getActivity());

            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.BindDefaultCard, Card.getInstance(getActivity()).getId());
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();

            if(error == null){
                return;
            }

            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };



    /**
     * Returns the last four characters, e.g. "1234567812345678" gives "5678". A number shorter
     * than four characters makes substring throw.
     */
    private String getLastOctetCard(String cardNumber){
        return cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * Copies the balance into the view model, along with a label made of the my_card_text string
     * and the last four digits in brackets. It then loads the card image and sets the currency
     * sign from HTML; setManage pushes the values to the layout.
     */
    private void updateUiCardInfo() {
        manageCardViewModel.balance = Card.getInstance(getActivity()).getBalance();
        manageCardViewModel.number = getResources().getString(R.string.my_card_text) +
                " (" +
                getLastOctetCard(Card.getInstance(getActivity()).getNumber())
                + ")";
        PicturesLoader.getInstance(getActivity()).loadImageWithUrl(binding.cardImage, Card.getInstance(getActivity()).getImageUrl());
        binding.currency.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));

        binding.setManage(manageCardViewModel);
    }

    /**
     * Picks the on or off text according to the flag stored in UserData.
     */
    public void showAutoReloadStatus() {

        UserData.getInstance(getActivity());
        if(UserData.getAutoreloadEnabled(getActivity())){
            binding.autoreloadStatus.setText(getResources().getString(R.string.on_text));
        }
        else {
            binding.autoreloadStatus.setText(getResources().getString(R.string.off_text));
        }
    }

    /**
     * The view model is bound again so the layout reads the new flag.
     */
    public void showWaiter() {
        manageCardViewModel.showWaiter = true;
        binding.setManage(manageCardViewModel);
    }

    public void hideWaiter(){
        manageCardViewModel.showWaiter = false;
        binding.setManage(manageCardViewModel);
    }

    /**
     * Not cancelable, so it can only be dismissed with OK.
     */
    private void showNoCardMessage(){
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .content("Привяжите банковскую карту в разделе «Пополнение»")
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .build();

        dialog.show();
    }
}
