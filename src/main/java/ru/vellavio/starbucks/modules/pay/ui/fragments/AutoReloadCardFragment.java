/*
 * Shows and changes the automatic reload of the current loyalty card, funded by one of the user's
 * linked bank cards. Creating the view shows a waiter and requests the loyalty cards.
 * updateCardListener copies the matching entry into the Card singleton, sets the on or off state
 * from its assist identifier, then requests bank cards. bankCardsListener fills the list and finds
 * the bank card tied to that identifier. The enable button sends an existing-card or new-card
 * request; the new-card reply opens a payment screen whose result comes back as a sticky event
 * while the fragment is registered between onStart and onStop.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentAutoReloadCardBinding;
import ru.vellavio.starbucks.events.WebActivityCloseEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DummyDataHelper;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.SizeHelper;
import ru.vellavio.starbucks.helpers.StringsHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.pay.helpers.DialogsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.DeleteCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.interfaces.OnSelectBankCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.PCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.modules.pay.ui.adapters.BankCardsAdapter;
import ru.vellavio.starbucks.modules.pay.ui.util.RecyclerTouchListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.AutoReloadCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;
import ru.vellavio.starbucks.singletons.UserData;

public class AutoReloadCardFragment extends Fragment {
    FragmentAutoReloadCardBinding binding;
    /**
     * Replaced as a whole by each successful bank-card response and shared with the adapter. Its
     * size sets the list's minimum height and the rows that cannot be swiped.
     */
    private ArrayList<PCardViewModel> bankCards = new ArrayList<>();
    private BankCardsAdapter bankCardsAdapter;
    /**
     * Bank card whose bill number equals the Card singleton's assist identifier, or null if none
     * matches. Its billNumber is what the disable request sends.
     */
    private PCardViewModel autoReloadBankCard;
    private AutoReloadCardViewModel autoReloadCardViewModel;
    private RecyclerTouchListener onTouchListener;
    /**
     * When true, a failed bank-card request falls back to dummy cards; nothing in this class sets
     * it to true.
     */
    private boolean mockEnabled = false;

    /**
     * Handles the loyalty-card list: only the first entry whose number equals the singleton's
     * number is used. If none matches, the bank cards are not requested.
     */
    LCardsListener updateCardListener = new LCardsListener() {
        @Override
        public void onSuccess(ArrayList<LCardViewModel> cards) {
            hideWaiter();
            if (cards == null || cards.size() == 0) return;
            for (int i = 0; i < cards.size(); i++) {
                LCardViewModel cardViewModel = cards.get(i);
                if (cardViewModel.number.equals(Card.getInstance(getActivity()).getNumber())) {
                    Card.getInstance(getActivity()).setBalance(cardViewModel.sum);
                    Card.getInstance(getActivity()).setImageUrl(cardViewModel.imagePath);
                    Card.getInstance(getActivity()).setNumber(cardViewModel.number);
                    Card.getInstance(getActivity()).setId(cardViewModel.id);
                    Card.getInstance(getActivity()).setAssistIdentifier(cardViewModel.assistIdentifier);
                    // A literal "null" string counts the same as a missing identifier, so either
                    // one turns autoreload off both in UserData and in the view model.
                    if (cardViewModel.assistIdentifier != null && !cardViewModel.assistIdentifier.equals("null")) {
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), true);
                        autoReloadCardViewModel.autoreloadEnabled = true;
                    } else {
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), false);
                        autoReloadCardViewModel.autoreloadEnabled = false;
                    }
                    // Bank cards are requested only after the singleton is updated, because
                    // setupAutoReloadBankCard matches against the assist identifier stored there.
                    RequestHelper.getBankCardsRequest(getActivity(), bankCardsListener);
                    break;
                }
            }

        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    PCardsListener bankCardsListener = new PCardsListener() {
        @Override
        public void onSuccess(ArrayList<PCardViewModel> cards) {
            hideWaiter();
            bankCards = cards;
            bankCardsAdapter.setItems(bankCards);

            // Each row is given 86 dp; with 3 cards the minimum height is 258 dp converted to
            // pixels.
            binding.bankCardsList.setMinimumHeight((int) SizeHelper.convertDpToPixel((bankCards.size() * 86), getActivity()));
            setupAutoReloadBankCard();
            // Marks the two positions just past the last card as not swipeable; with 3 cards,
            // positions 3 and 4.
            onTouchListener.setUnSwipeableRows(bankCards.size(), bankCards.size() + 1);

        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            // The adapter is reset to the list it already had, which is empty if no request has
            // succeeded yet.
            bankCardsAdapter.setItems(bankCards);
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
            if (mockEnabled) {
                bankCards = DummyDataHelper.getDummyBankCards();
                bankCardsAdapter.setItems(bankCards);
                binding.bankCardsList.setMinimumHeight((int) SizeHelper.convertDpToPixel((bankCards.size() * 86), getActivity()));
                setupAutoReloadBankCard();
            }
            onTouchListener.setUnSwipeableRows(bankCards.size(), bankCards.size() + 1);
        }
    };

    RequestListener enableAutoReloadListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject result) {
            hideWaiter();
            // The user may have left the screen before the answer came; there is then no activity.
            if (getActivity() == null) return;
            Map<String, Object> eventValues = new HashMap<>();
            // The sum is attached to the analytics event only when the field is not empty; the
            // event is tracked either way.
            if (binding.autoreloadSum.getText().length() != 0)
                eventValues.put("value", binding.autoreloadSum.getText().toString());
            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.AutoReloadEnableFromUsedCard, Card.getInstance(getActivity()).getId(), eventValues);
            ((MainActivity) getActivity()).getManageCardsFragment().showAutoReloadStatus();
            ScreensHelper.goToBack(getActivity());
            DialogsHelper.simpleDialog(getActivity(), "Обработка платежа может занять некоторое время");
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    RequestListener enableAutoReloadNewCardListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject result) {
            hideWaiter();
            if (getActivity() == null) return;
            Map<String, Object> eventValues = new HashMap<>();
            if (binding.autoreloadSum.getText().length() != 0)
                eventValues.put("value", binding.autoreloadSum.getText().toString());
            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.AutoReloadEnableFromNewCard, Card.getInstance(getActivity()).getId(), eventValues);
            // Both the threshold and the balance are parsed as doubles. If either fails, the
            // error is shown and the payment screen is not opened.
            double minAutoreloadOverdraft = 0;
            double cardBalance = 0;
            try {
                minAutoreloadOverdraft = Double.parseDouble(binding.balanceLowBound.getText().toString());
                cardBalance = Double.parseDouble(autoReloadCardViewModel.balance);
            } catch (Exception e) {
                e.printStackTrace();
                UiHelper.showErrorDialog(getString(R.string.server_request_error_text), getActivity());
                return;
            }
            try {
                // optString gives an empty string when the reply has no "OrderNumber" key.
                String assistId = result.optString("OrderNumber");
                // The reload sum is charged only when the balance is already below the threshold
                String assistAmount = cardBalance < minAutoreloadOverdraft ? binding.autoreloadSum.getText().toString() : "1";
                ScreensHelper.showPaymentAssistScreen(getActivity(), assistId, assistAmount);
            } catch (Exception e) {
                e.printStackTrace();
                UiHelper.showErrorDialog(getString(R.string.server_request_error_text), getActivity());
            }

        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    RequestListener disableAutoReloadListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject result) {
            hideWaiter();
            // The analytics event is sent only while attached, but the state below is reset either
            // way.
            if (getActivity() != null) AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.AutoReloadDisable, Card.getInstance(getActivity()).getId());
            autoReloadCardViewModel.autoreloadEnabled = false;
            // Clearing the bank card means a later disable needs a fresh match from
            // setupAutoReloadBankCard.
            autoReloadBankCard = null;
            UserData.getInstance(getActivity());
            UserData.setAutoreloadEnabled(getActivity(), false);
            // Re-binding the view model makes the layout pick up the changed flag.
            binding.setAutoreload(autoReloadCardViewModel);
            if (getActivity() != null) ((MainActivity) getActivity()).getManageCardsFragment().showAutoReloadStatus();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auto_reload_card, container, false);
        // With no loyalty card the secondary screens are closed, but this view is still built and
        // returned.
        if (!Card.cardExist()) ScreensHelper.closeAllSecondaryFragments(getActivity());
        binding.toolbar.setTitle(getActivity().getString(R.string.auto_reload_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(view -> ScreensHelper.goToBack(getActivity()));
        binding.currency.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.currencyTopLabel.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.currencyBottomLabel.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The adapter starts with the empty list; each response later replaces its items.
        bankCardsAdapter = new BankCardsAdapter(getActivity(), bankCards, true);
        bankCardsAdapter.setDeleteCardListener(new DeleteCardListener() {
            @Override
            public void onSuccess(String message) {
                // After a deletion the bank cards are fetched again, so the list and the
                // autoreload match are rebuilt.
                RequestHelper.getBankCardsRequest(getActivity(), bankCardsListener);
            }

            @Override
            public void onError(VolleyError error) {
                UiHelper.showErrorDialog(getString(R.string.delete_card_error), getActivity());
            }
        });

        bankCardsAdapter.setSelectCardListener(selectBankCardListener);
        autoReloadCardViewModel = new AutoReloadCardViewModel();
        // Both defaults are set before initViewListeners adds the text watchers, so they do not
        // call validateForm.
        binding.autoreloadSum.setText("500");
        binding.balanceLowBound.setText("500");
        binding.setAutoreload(autoReloadCardViewModel);
        initViewListeners();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.bankCardsList.setLayoutManager(layoutManager);
        binding.bankCardsList.setAdapter(bankCardsAdapter);

        onTouchListener = new RecyclerTouchListener(getActivity(), binding.bankCardsList);
        onTouchListener
                .setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                    switch (viewID) {
                        case R.id.delete:
                            bankCardsAdapter.showDeleteBankCardDialog(position);
                            break;
                    }
                });
        // On a move gesture the outer scroll view is told not to intercept, so the swipe reaches
        // the list; returning false keeps normal handling.
        binding.bankCardsList.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                binding.scrollview.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        // The waiter is hidden by the card listener, the bank-card listener or an error callback.
        showWaiter();
        // Starts the chain: loyalty cards, then bank cards, then the header refresh.
        RequestHelper.getCardsRequest(getActivity(), updateCardListener);
        AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.CardAutoreload, Card.getInstance(getActivity()).getId());
        return binding.getRoot();
    }

    private void initViewListeners() {
        binding.updateCardDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaiter();
                RequestHelper.getCardsRequest(getActivity(), updateCardListener);
            }
        });

        binding.disableAutoreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaiter();
                // Sends the loyalty card number and the bill number of the matched bank card.
                RequestHelper.disableAutoReload(Card.getInstance(getActivity()).getNumber(), autoReloadBankCard.billNumber, getActivity(), disableAutoReloadListener);
            }
        });

        binding.enableAutoreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PCardViewModel selectedCard = bankCardsAdapter.getSelectedCard();
                if (selectedCard == null) return;
                // A sum of "100" stops here with a dialog; "150" or more goes on.
                if (Integer.parseInt(binding.autoreloadSum.getText().toString()) < 150) {
                    DialogsHelper.simpleDialog(getActivity(), "Сумма пополнения не должна быть меньше 150 рублей");
                    return;
                }
                // A "new_card" row means funding from a new bank card: the second argument is null
                // and the reply opens the payment screen. An existing card passes the loyalty card
                // number there and simply goes back on success.
                if (selectedCard.id.equals("new_card")) {
                    showWaiter();
                    RequestHelper.enableAutoReload(binding.autoreloadSum.getText().toString(), null, selectedCard.billNumber, binding.balanceLowBound.getText().toString(),
                            Card.getInstance(getActivity()).getNumber(), getActivity(), enableAutoReloadNewCardListener);
                } else {
                    showWaiter();
                    RequestHelper.enableAutoReload(binding.autoreloadSum.getText().toString(), Card.getInstance(getActivity()).getNumber(),
                            selectedCard.billNumber, binding.balanceLowBound.getText().toString(), Card.getInstance(getActivity()).getNumber(), getActivity(), enableAutoReloadListener);
                }
            }
        });


        binding.balanceLowBound.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.autoreloadSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Selecting a bank card re-checks whether the enable button can be used.
     */
    OnSelectBankCardListener selectBankCardListener = new OnSelectBankCardListener() {
        @Override
        public void onBankCardSelected(PCardViewModel card) {
            validateForm();
        }
    };

    private void updateUiCardInfo() {
        if (!Card.cardExist()) ScreensHelper.closeAllSecondaryFragments(getActivity());
        // Copies balance and number from the singleton; the label ends with the last four digits,
        // e.g. "(1234)", or "(-)" when the number is null.
        autoReloadCardViewModel.balance = Card.getInstance(getActivity()).getBalance();
        autoReloadCardViewModel.number = getResources().getString(R.string.my_card_text) + " (" + getLastOctetCard(Card.getInstance(getActivity()).getNumber()) + ")";
        PicturesLoader.getInstance(getActivity()).loadImageWithUrl(binding.cardImage, Card.getInstance(getActivity()).getImageUrl());
        binding.setAutoreload(autoReloadCardViewModel);
    }

    private String getLastOctetCard(String cardNumber) {
        if (cardNumber == null) return "-";
        // Takes the last four characters: "1234567890123456" gives "3456".
        return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
    }

    /**
     * Rows with the "new_card" id are skipped. If several rows match, the last one wins. The field
     * is cleared first, so it is null when none is found.
     */
    private void getAutoReloadBankCard() {
        String assistIdentifier = Card.getInstance(getActivity()).getAssistIdentifier();
        autoReloadBankCard = null;
        for (int i = 0; i < bankCards.size(); i++) {
            PCardViewModel card = bankCards.get(i);
            // The two conditions are nested: the placeholder row is skipped before bill numbers
            // are compared.
            if (card.id == null || !card.id.equals("new_card"))
                if (card.billNumber.equals(assistIdentifier)) autoReloadBankCard = card;
        }
    }

    private void setupAutoReloadBankCard() {
        getAutoReloadBankCard();
        // No match turns autoreload off in the view model even when the assist identifier just set
        // it on.
        if (autoReloadBankCard == null) {
            autoReloadCardViewModel.autoreloadEnabled = false;
        } else {
            // Without a mask number the label keeps its earlier value; otherwise it becomes "*"
            // plus the last digits.
            if (autoReloadBankCard.maskNumber != null)
                autoReloadCardViewModel.numberAutoreloadBankCard = "*" + StringsHelper.getLastOctetCard(autoReloadBankCard.maskNumber);
        }
        binding.setAutoreload(autoReloadCardViewModel);
        // Refreshes the loyalty-card header, so the header is rebuilt after every bank-card
        // response.
        updateUiCardInfo();
    }

    private void validateForm() {
        // The button is usable only when both fields are filled and a bank card is selected;
        // values are not checked here, so the 150 minimum is enforced on click.
        if (binding.autoreloadSum.getText().length() == 0 || binding.balanceLowBound.getText().length() == 0 || bankCardsAdapter.getSelectedCard() == null) {
            binding.enableAutoreload.setBackgroundColor(getResources().getColor(R.color.gray_button));
            binding.enableAutoreload.setTextColor(getResources().getColor(R.color.gray_button_text));
            binding.enableAutoreload.setEnabled(false);
        } else {
            binding.enableAutoreload.setBackgroundColor(getResources().getColor(R.color.colorGreenButton));
            binding.enableAutoreload.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.enableAutoreload.setEnabled(true);
        }
    }

    /**
     * Rebinds the whole view model so the layout shows the waiter.
     */
    public void showWaiter() {
        autoReloadCardViewModel.showWaiter = true;
        binding.setAutoreload(autoReloadCardViewModel);
    }

    public void hideWaiter() {
        autoReloadCardViewModel.showWaiter = false;
        binding.setAutoreload(autoReloadCardViewModel);
    }

    @Override
    public void onStart() {
        // Registering here delivers the sticky payment-result event when the user returns from the
        // payment screen.
        EventBus.getDefault().register(this);
        super.onStart();

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The swipe handler is attached only while resumed and removed in onPause, so the list
        // does not get it twice.
        binding.bankCardsList.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bankCardsList.removeOnItemTouchListener(onTouchListener);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebActivityClosed(WebActivityCloseEvent event) {
        // A processing notice is shown first, then a success or failure dialog chosen by the
        // event.
        DialogsHelper.simpleDialog(getActivity(), "Обработка платежа может занять некоторое время");
        if (event.isSuccessful()) DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_is_successful));
        else
            DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_not_successful));
        // Removing the sticky event stops it from being delivered again at the next registration.
        EventsHelper.unregisterStickyEvent(WebActivityCloseEvent.class);
    }
}
