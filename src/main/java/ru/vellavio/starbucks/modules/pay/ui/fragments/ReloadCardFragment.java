/*
 * Drives a card top-up screen: it loads the user's saved bank cards and lets them pick a saved
 * card, a new card or Google Pay. It then takes an amount and starts the matching payment flow.
 * Each path first asks the server for an order number and token through RequestHelper, then
 * creates a first or next payment request; a new card opens a payment screen, Google Pay opens the
 * wallet sheet, and a saved card completes on the server. The Google Pay result comes back through
 * fetchTransaction, which hands the wallet token to the Assist pay engine built in
 * initEngineAndData, with order data already written by assemblePaymentData. Shared state includes
 * the card adapter, the view model behind the binding, the orderNumber field and the static
 * googlePayItem, while onStart/onStop and onResume/onPause pair EventBus registration and the
 * swipe touch listener.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.assisttech.sdk.AssistPaymentData;
import ru.assisttech.sdk.AssistSDK;
import ru.assisttech.sdk.engine.AssistPayEngine;
import ru.assisttech.sdk.engine.PayEngineListener;
import ru.assisttech.sdk.storage.AssistTransaction;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentReloadCardBinding;
import ru.vellavio.starbucks.events.WebActivityCloseEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DummyDataHelper;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.SizeHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.pay.googlepay.WalletUtil;
import ru.vellavio.starbucks.modules.pay.helpers.DialogsHelper;
import ru.vellavio.starbucks.modules.pay.interfaces.DeleteCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.GooglePayListener;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.interfaces.OnSelectBankCardListener;
import ru.vellavio.starbucks.modules.pay.interfaces.PCardsListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.modules.pay.ui.adapters.BankCardsAdapter;
import ru.vellavio.starbucks.modules.pay.ui.util.RecyclerTouchListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.ReloadCardViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;
import ru.vellavio.starbucks.singletons.UserData;

/**
 * Фрагмент пополнения карты
 */

public class ReloadCardFragment extends Fragment implements GooglePayListener {

    /**
     * Base addresses for the Assist pay engine; only the one assigned to SERVER_URL reaches the
     * engine, through setServerURL in initEngineAndData.
     */
    public final static String SERVER_URL_TEST = "https://payments.demo.paysecure.ru";
    public static final String SERVER_URL_PROD = "https://payments285.paysecure.ru";

    /**
     * Changing this constant changes the engine server for every payment started from this
     * fragment, since initEngineAndData reads nothing else.
     */
    public static final String SERVER_URL = SERVER_URL_PROD;

    /**
     * Set in onCreateView and read by every callback that updates the UI, so those callbacks
     * assume the view has been created.
     */
    FragmentReloadCardBinding binding;
    private BankCardsAdapter bankCardsAdapter;
    /**
     * Starts empty and is replaced, not appended to, on each successful bank-card fetch; its size
     * sets the list height and which rows cannot be swiped.
     */
    private ArrayList<PCardViewModel> bankCards = new ArrayList<PCardViewModel>();
    private ReloadCardViewModel reloadCardViewModel;
    /**
     * Read only in the bank-card error path, where true swaps in dummy cards from DummyDataHelper.
     */
    private boolean mockEnabled = false;
    private PaymentsClient paymentsClient;
    /**
     * Passed to AutoResolveHelper.resolveTask so the hosting activity can match the wallet result
     * to this flow.
     */
    public static final int REQUEST_CODE_WALLET = 1002;
    /**
     * Written by the asynchronous check in readyToPayRequest; until that check succeeds it stays
     * false, so choosing Google Pay earlier shows the not-available dialog.
     */
    private boolean isGooglePayAvailable = false;

    private String login_assist_test = "YOUR_ASSIST_LOGIN_TEST";
    private String login_assist_prod = "YOUR_ASSIST_LOGIN_PROD";
    private String merchantIDProd = "YOUR_MERCHANT_ID";

    private String merchantIDTest = "YOUR_MERCHANT_ID";
    private String passwordAssistProd = "YOUR_ASSIST_PASSWORD_PROD";
    private String passwordAssistTest = "YOUR_ASSIST_PASSWORD_TEST";

    /**
     * Active credentials taken from the production set; assemblePaymentData writes them into the
     * Assist payment data in the Google Pay branch.
     */
    private String merchantID = merchantIDProd;
    private String login_assist = login_assist_prod;
    private String password_assist = passwordAssistProd;

    /**
     * Order number from the latest getOrderNum reply in the new-card and Google Pay branches;
     * newCardListener reads it to open the payment screen and then sets it to null.
     */
    private String orderNumber;

    /**
     * Both are created by initEngineAndData during onCreateView; payToken and assemblePaymentData
     * dereference them, so they must run after the view is built.
     */
    private AssistPayEngine engine;
    private AssistPaymentData data;

    /**
     * Pulls paymentMethodData.tokenizationData.token out of the wallet JSON and charges it through
     * payToken; if either key is missing the JSON error is printed and an empty token is passed on
     * all the same.
     */
    @Override
    public void fetchTransaction(PaymentData paymentData){
        String paymentInfo = paymentData.toJson();

        String token = "";

        try{
            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");
            token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
        } catch (JSONException e){
            token = "";
            e.printStackTrace();
        }

        payToken(token, "2");
    }

    /**
     * Receives the Assist engine outcome after payToken; onFailure is the only callback that shows
     * anything to the user, and onFinished only writes to the log.
     */
    private class PEngineListener implements PayEngineListener {

        @Override
        public void onFinished(Activity activity, AssistTransaction assistTransaction) {

            String extra = "";

            // With an approval code the log line is prefixed by it, e.g. code 123456 and extra OK
            // give "123456: OK"; without one only the extra text is logged.
            if (assistTransaction.getResult().getApprovalCode() == null){
                extra = assistTransaction.getResult().getExtra();
            }else{
                extra = assistTransaction.getResult().getApprovalCode() + ": " + assistTransaction.getResult().getExtra();
            }
            Log.d("Code", extra);
            Log.d("assist_result", assistTransaction.toString());
        }

        @Override
        public void onFailure(Activity activity, String message){
            UiHelper.showErrorDialog(message, getContext());
        }

        /**
         * Network errors and cancellations are received here but change nothing on screen.
         */
        @Override
        public void onNetworkError(Activity activity, String message){
        }

        @Override
        public void onCanceled(Activity activity, AssistTransaction assistTransaction){
        }
    }

    /**
     * Adds the wallet token and the buyer's first name, last name and e-mail from UserData to
     * data, then starts the token payment; merchant, order number and amount must already be set,
     * which the Google Pay branch does before the wallet sheet opens.
     */
    private void payToken(String paymentToken, String paymentType) {

        data.setPaymentToken(paymentToken);

        data.setFirstname(UserData.getFirstName(getActivity()));
        data.setLastname(UserData.getLastName(getActivity()));
        data.setEmail(UserData.getEmail(getActivity()));

        engine.payToken(getActivity(), data, paymentType);
    }

    /**
     * Writes the merchant login, password and id, the server's order number and the raw amount
     * text such as 500 into data, with the currency always set to roubles.
     */
    private void assemblePaymentData(String merchant_id, String login_assist, String password_assist, String orderNumber, String amount) {

        data.setMerchantId(merchant_id);
        data.setLogin(login_assist);
        data.setPassword(password_assist);

        data.setOrderNumber(orderNumber);
        data.setOrderAmount(amount);
        data.setOrderCurrency(AssistPaymentData.Currency.RUB);
    }

    /**
     * Binds a pay engine to the current activity, attaches PEngineListener and the server URL,
     * then starts from a fresh payment data object.
     */
    private void initEngineAndData () {
        engine = AssistSDK.getPayEngine(getActivity());
        engine.setEngineListener(new PEngineListener());

        engine.setServerURL(SERVER_URL);

        data = new AssistPaymentData();

        // Resetting the new object first means only the flags and key set below carry into it.
        data.clear();

        //Do not show  Yandex.Money payment page
        data.setYMPayment(false);
        //Do not show  WebMoney payment page
        data.setWMPayment(false);
        //Do not show  QIWI account payment page
        data.setQIWIPayment(false);
        //Do not show QIWI Megafon payment page
        data.setQIWIMegafonPayment(false);
        //Do not show QIWI Mts payment page
        data.setQIWIMtsPayment(false);
        //Do not show QIWI Beeline payment page
        data.setQIWIBeelinePayment(false);

        //Generate a temporary RSA key pair for the payment data
        try {
            // A new pair is generated on every call and only its private key is kept; if RSA is
            // unavailable the error is printed and data is left without a private key.
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(1024);
            KeyPair keypair = keyGen.genKeyPair();
            PrivateKey privateKey = keypair.getPrivate();

            data.setPrivateKey(privateKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is built here rather than in onCreateView, so it outlives view recreation; a
        // successful delete refetches bank cards so the list, height and swipe rows refresh.
        super.onCreate(savedInstanceState);

        bankCardsAdapter = new BankCardsAdapter(getActivity(), bankCards, false);
        bankCardsAdapter.setDeleteCardListener(new DeleteCardListener() {
            @Override
            public void onSuccess(String cardId) {
                RequestHelper.getBankCardsRequest(getActivity(), bankCardsListener);
            }

            @Override
            public void onError(VolleyError error) {
                UiHelper.showErrorDialog(getString(R.string.delete_card_error), getActivity());
            }

        });
        bankCardsAdapter.setSelectCardListener(selectBankCardListener);

        // When Card reports no card, ScreensHelper closes all secondary fragments.
        if (!Card.cardExist()){
            ScreensHelper.closeAllSecondaryFragments(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reload_card, container, false);
        binding.toolbar.setTitle(getActivity().getString(R.string.reload_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(view1 -> ScreensHelper.goToBack(getActivity()));
        binding.currencyLabelTop.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.currencyLabelBottom.setText(HtmlCompat.fromHtml(getString(R.string.currency_symbol_ru), HtmlCompat.FROM_HTML_MODE_LEGACY));
        View view = binding.getRoot();

        // A new view model is made for each view; its balance and card label are filled only when
        // Card holds a card.
        reloadCardViewModel = new ReloadCardViewModel();
        if (Card.cardExist()) {
            updateUiCardInfo();
        }

        // Manual refresh: refetches the loyalty cards, and updateCardListener copies the matching
        // one into Card and the UI and hides the waiter.
        binding.updateCardDataBtn.setOnClickListener(v -> {
            showWaiter();
            RequestHelper.getCardsRequest(getActivity(), updateCardListener);

        });

        // The starting amount equals the 500 minimum that the reload button enforces.
        reloadCardViewModel.reloadSum = "500";
        binding.setReload(reloadCardViewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);

        binding.cardsList.setLayoutManager(layoutManager);
        binding.cardsList.setAdapter(bankCardsAdapter);

        // Swiping a row reveals its delete view, and tapping that view asks the adapter to confirm
        // deleting the card at that position; the listener is attached in onResume and removed in
        // onPause.
        onTouchListener = new RecyclerTouchListener(getActivity(), binding.cardsList);
        onTouchListener.setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                    switch (viewID) {
                        case R.id.delete:
                            bankCardsAdapter.showDeleteBankCardDialog(position);
                            break;
                    }});

        binding.remittanceContainer.setOnClickListener((view1) -> showInputSumDialog());
        // The wallet client is fixed to the production environment and is shared by
        // readyToPayRequest and googlePayListener.
        paymentsClient =
                Wallet.getPaymentsClient(getActivity(),
                        new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());

        // Has to run before any reload click, because the Google Pay branch writes into data and
        // fetchTransaction charges through engine.
        initEngineAndData();

        binding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Click flow: validate card and amount, enforce the 500 minimum, show the waiter,
                // then branch on the selected card id.
                if (validateForm()) {
                	// The minimum is read from the autoreloadSum field text, e.g. 300 stops here
                	// with a dialog while 500 passes; Integer.parseInt throws on empty or
                	// non-numeric text.
                	if (Integer.parseInt(binding.autoreloadSum.getText().toString()) < 500){
                		DialogsHelper.simpleDialog(getActivity(), "Сумма пополнения не должна быть меньше 500 рублей");
                		return;
                	}
                    showWaiter();
                    // The id new_card selects paying with an unsaved card: fetch an order number,
                    // create a first payment, then newCardListener opens the payment screen.
                    if (bankCardsAdapter.getSelectedCard().id.equals("new_card")) {
                        RequestHelper.getOrderNum(getActivity(), Card.getInstance(getActivity()).getId(), null, new RequestListener() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                String token = result.optString("Token");
                                // Kept in the field because newCardListener needs it after the
                                // second request returns.
                                orderNumber = result.optString("OrderNumber");
                                RequestHelper.createFirstPaymentRequest(
                                        Integer.parseInt(reloadCardViewModel.reloadSum),
                                        Card.getInstance(getActivity()).getId(),
                                        token,
                                        orderNumber,
                                        newCardListener,
                                        getActivity());
                            }

                            @Override
                            public void onError(VolleyError error) {
                                hideWaiter();
                                // A null error only hides the waiter and shows no message.
                                if (error == null) return;
                                VolleyErrorsHelper.showErrorMessage(getActivity(), error);
                            }
                        });
                    } else if (bankCardsAdapter.getSelectedCard().id.equals("google_pay")) {
                        // Google Pay branch: after the order number arrives, the transaction info
                        // and Assist data are prepared so googlePayListener can open the wallet
                        // sheet and fetchTransaction can later charge the token.
                        if (isGooglePayAvailable){
                            RequestHelper.getOrderNum(getActivity(), Card.getInstance(getActivity()).getId(), null, new RequestListener() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    String token = result.optString("Token");
                                    orderNumber = result.optString("OrderNumber");


                                    // Stored in the static googlePayItem because the static
                                    // getPaymentDataRequest reads it as transactionInfo.
                                    googlePayItem = WalletUtil.getTransactionInfo(WalletUtil.formatPrice(reloadCardViewModel.reloadSum));
                                    assemblePaymentData(merchantID, login_assist, password_assist, orderNumber, reloadCardViewModel.reloadSum);


                                    RequestHelper.createFirstPaymentRequest(
                                            Integer.parseInt(reloadCardViewModel.reloadSum),
                                            Card.getInstance(getActivity()).getId(),
                                            token,
                                            orderNumber,
                                            googlePayListener,
                                            getActivity());

                                }

                                @Override
                                public void onError(VolleyError error) {
                                    hideWaiter();
                                    if (error == null) return;
                                    VolleyErrorsHelper.showErrorMessage(getActivity(), error);
                                }
                            });
                        } else {
                            // When the last isReadyToPay answer was false, no request is sent; the
                            // waiter is hidden and a dialog is shown instead.
                            hideWaiter();
                            UiHelper.showDialog("Google Pay не доступен на Вашем устройстве", getContext());
                        }
                    }
                    else {
                        // Any other id is a saved bank card: its billNumber goes into both the
                        // order request and the next-payment request, and paymentCompleteListener
                        // finishes the flow without a payment screen.
                        RequestHelper.getOrderNum(getActivity(), Card.getInstance(getActivity()).getId(), bankCardsAdapter.getSelectedCard().billNumber, new RequestListener() {

                            @Override
                            public void onSuccess(JSONObject result) {
                                String token = result.optString("Token");
                                String orderNumber = result.optString("OrderNumber");
                                RequestHelper.createNextPaymentRequest(
                                        Integer.parseInt(reloadCardViewModel.reloadSum),
                                        Card.getInstance(getActivity()).getId(),
                                        bankCardsAdapter.getSelectedCard().billNumber,
                                        token,
                                        orderNumber,
                                        paymentCompleteListener,
                                        getActivity());
                            }

                            @Override
                            public void onError(VolleyError error) {
                                hideWaiter();
                                if (error == null) return;
                                VolleyErrorsHelper.showErrorMessage(getActivity(), error);
                            }
                        });

                    }
                }
            }
        });

        // Records this screen view together with the current card id.
        AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.CardReload, Card.getInstance(getActivity()).getId());
        return view;
    }

    /**
     * Every resume refetches bank cards, which in turn rechecks Google Pay and refreshes the
     * loyalty card, so the screen reloads its data each time it comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        showWaiter();
        RequestHelper.getBankCardsRequest(getActivity(), bankCardsListener);
        binding.cardsList.addOnItemTouchListener(onTouchListener);
    }

    /**
     * Copies the balance, the my_card_text label followed by the last four digits in parentheses,
     * and the card image from Card into the view, then rebinds.
     */
    private void updateUiCardInfo() {

        reloadCardViewModel.balance = Card.getInstance(getActivity()).getBalance();
        reloadCardViewModel.number = getResources().getString(R.string.my_card_text) + " (" + getLastOctetCard(Card.getInstance(getActivity()).getNumber()) + ")";

        PicturesLoader.getInstance(getActivity()).loadImageWithUrl(binding.cardImage, Card.getInstance(getActivity()).getImageUrl());

        binding.setReload(reloadCardViewModel);
    }

    /**
     * Returns the last four characters, e.g. 6012345678 gives 5678; the number must be at least
     * four characters long or substring throws.
     */
    private String getLastOctetCard(String cardNumber) {
        return cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * Resets the reload button to enabled green, then greys and disables it when no card is
     * selected or the amount is the text 0, returning whether the click may proceed; it runs on
     * card selection, amount input and each reload click.
     */
    public boolean validateForm() {
        binding.reloadBtn.setBackgroundColor(getResources().getColor(R.color.colorGreenButton));
        binding.reloadBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        binding.reloadBtn.setEnabled(true);
        if (bankCardsAdapter.getSelectedCard() == null) {
            binding.reloadBtn.setBackgroundColor(getResources().getColor(R.color.gray_button));
            binding.reloadBtn.setTextColor(getResources().getColor(R.color.gray_button_text));
            binding.reloadBtn.setEnabled(false);
            return false;
        }
        // Only the literal text 0 is rejected here; other amounts are left to the minimum check in
        // the click handler.
        if (reloadCardViewModel.reloadSum.equals("0")) {
            binding.reloadBtn.setBackgroundColor(getResources().getColor(R.color.gray_button));
            binding.reloadBtn.setTextColor(getResources().getColor(R.color.gray_button_text));
            binding.reloadBtn.setEnabled(false);
            return false;
        }
        return true;
    }

    OnSelectBankCardListener selectBankCardListener = (selectedCard) ->
        validateForm();

    /**
     * Finds the loyalty card whose number matches the one in Card, copies its balance, image,
     * number, id and Assist identifier back into Card, refreshes the UI and stops at the first
     * match; a null or empty list only hides the waiter.
     */
    LCardsListener updateCardListener = new LCardsListener() {
        @Override
        public void onSuccess(ArrayList<LCardViewModel> cards) {
            hideWaiter();
            if (cards == null || cards.size() == 0) return;
            for (int i = 0; i < cards.size(); i++) {
                LCardViewModel card = cards.get(i);
                if (card.number.equals(Card.getInstance(getActivity()).getNumber())) {
                    Card.getInstance(getActivity()).setBalance(card.sum);
                    Card.getInstance(getActivity()).setImageUrl(card.imagePath);
                    Card.getInstance(getActivity()).setNumber(card.number);
                    Card.getInstance(getActivity()).setId(card.id);
                    Card.getInstance(getActivity()).setAssistIdentifier(card.assistIdentifier);
                    // A missing identifier, either null or the text null, turns autoreload off;
                    // any other value turns it on.
                    if (card.assistIdentifier == null || card.assistIdentifier.equals("null")) {
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), false);
                    } else {
                        UserData.getInstance(getActivity());
                        UserData.setAutoreloadEnabled(getActivity(), true);
                    }

                    updateUiCardInfo();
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

    /**
     * On success the adapter gets the new list, Google Pay readiness is rechecked and the loyalty
     * cards are fetched next; that request's listener is what hides the waiter.
     */
    PCardsListener bankCardsListener = new PCardsListener() {
        @Override
        public void onSuccess(ArrayList<PCardViewModel> cards) {
            bankCards = cards;
            bankCardsAdapter.setItems(bankCards);
            readyToPayRequest();
            // Reserves 86 dp per card, e.g. 3 cards give 258 dp, converted to pixels.
            binding.cardsList.setMinimumHeight((int) SizeHelper.convertDpToPixel(86 * bankCards.size(), getActivity()));
            // Marks the two rows at positions size and size+1 as not swipeable, e.g. rows 3 and 4
            // when there are 3 cards.
            onTouchListener.setUnSwipeableRows(bankCards.size(), bankCards.size() + 1);
            RequestHelper.getCardsRequest(getActivity(), updateCardListener);
        }

        // A null error only hides the waiter; otherwise the message is shown and the previous
        // list, or dummy cards when mockEnabled, is shown again with the same height and swipe
        // rules, and only the non-mock path rechecks Google Pay.
        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
            if (mockEnabled) {
                bankCards = DummyDataHelper.getDummyBankCards();
                bankCardsAdapter.setItems(bankCards);
                binding.cardsList.setMinimumHeight((int) SizeHelper.convertDpToPixel(86 * bankCards.size(), getActivity()));
            } else {
                bankCardsAdapter.setItems(bankCards);
                binding.cardsList.setMinimumHeight((int) SizeHelper.convertDpToPixel(86 * bankCards.size(), getActivity()));
                readyToPayRequest();
            }

            onTouchListener.setUnSwipeableRows(bankCards.size(), bankCards.size() + 1);
        }
    };

    /**
     * Saved-card result: shows the processing notice, logs ReloadFromUsedCard with the amount,
     * refetches bank cards and shows the success text; the waiter is hidden by the listener chain
     * the refetch starts.
     */
    RequestListener paymentCompleteListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject result) {

            DialogsHelper.simpleDialog(getActivity(), "Обработка платежа может занять некоторое время");


            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("value", reloadCardViewModel.reloadSum);
            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.ReloadFromUsedCard, Card.getInstance(getActivity()).getId(), eventValues);

            RequestHelper.getBankCardsRequest(getActivity(), bankCardsListener);
            DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_is_successful));
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_not_successful));
        }
    };

    /**
     * Logs ReloadFromNewCard, then opens the payment screen with the stored order number and
     * amount; the field is cleared only if that call returns normally, and any exception is
     * dropped.
     */
    RequestListener newCardListener =  new RequestListener() {

        @Override
        public void onSuccess(JSONObject result) {
            hideWaiter();
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("value", reloadCardViewModel.reloadSum);
            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.ReloadFromNewCard, Card.getInstance(getActivity()).getId(), eventValues);
            try {
                ScreensHelper.showPaymentAssistScreen(getActivity(), orderNumber, reloadCardViewModel.reloadSum);
                orderNumber = null;
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            UiHelper.showErrorDialog(getResources().getString(R.string.server_request_error_text), getActivity());
        }
    };

    /**
     * Logs ReloadFromGooglePay, builds the wallet request from getPaymentDataRequest and lets
     * AutoResolveHelper show the sheet, whose result goes to the activity under
     * REQUEST_CODE_WALLET.
     */
    RequestListener googlePayListener =  new RequestListener() {

        @Override
        public void onSuccess(JSONObject result) {
            hideWaiter();
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("value", reloadCardViewModel.reloadSum);
            AppsFlyerHelper.trackEvent(getActivity().getApplicationContext(), AppsFlyerHelper.KeyEvent.ReloadFromGooglePay, Card.getInstance(getActivity()).getId(), eventValues);

            PaymentDataRequest request = PaymentDataRequest.fromJson(getPaymentDataRequest().toString());


            if(request != null) {
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request), getActivity(), REQUEST_CODE_WALLET);
            }
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error == null) return;
            UiHelper.showErrorDialog(getResources().getString(R.string.server_request_error_text), getActivity());
        }
    };

    /**
     * Empty input keeps the previous amount; any other text replaces reloadSum and triggers
     * revalidation, e.g. entering 0 disables the reload button.
     */
    public void showInputSumDialog() {
        DialogsHelper.inputSumDialog(getActivity(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                if (input.length() != 0) {
                    reloadCardViewModel.reloadSum = input.toString();
                    binding.setReload(reloadCardViewModel);
                }
                validateForm();
            }
        });
    }

    /**
     * Sets the waiter flag and rebinds so the layout reflects it; hideWaiter undoes this the same
     * way.
     */
    public void showWaiter() {
        reloadCardViewModel.showWaiter = true;
        binding.setReload(reloadCardViewModel);
    }

    public void hideWaiter() {
        reloadCardViewModel.showWaiter = false;
        binding.setReload(reloadCardViewModel);
    }

    /**
     * Sticky events are delivered on registration, so a WebActivityCloseEvent posted while the
     * fragment was stopped reaches onWebActivityClosed on the next start.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Shows the processing notice, then the success or failure text from the event, and removes
     * the sticky event so the next registration does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebActivityClosed(WebActivityCloseEvent event) {
        DialogsHelper.simpleDialog(getActivity(), "Обработка платежа может занять некоторое время");

        if (event.isSuccessful()) {
            DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_is_successful));
        } else {
            DialogsHelper.simpleDialog(getActivity(), getString(R.string.pay_not_successful));
        }
        EventsHelper.unregisterStickyEvent(WebActivityCloseEvent.class);

    }

    /**
     * Created in onCreateView; onResume adds it, onPause removes it, and the bank-card listeners
     * update its unswipeable rows.
     */
    private RecyclerTouchListener onTouchListener;

    @Override
    public void onPause() {
        super.onPause();
        binding.cardsList.removeOnItemTouchListener(onTouchListener);
    }

    /**
     * Static so the static getPaymentDataRequest can read it; written in the Google Pay branch
     * before googlePayListener builds the request.
     */
    private static JSONObject googlePayItem;

    /**
     * Combines the WalletUtil base request, a single card payment method, the stored transaction
     * info and the merchant info; a JSON error yields an empty object.
     */
    public static JSONObject getPaymentDataRequest() {

        try {
            JSONObject paymentDataRequest = WalletUtil.getBaseRequest();
            paymentDataRequest.put("allowedPaymentMethods",
                    new JSONArray()
                            .put(WalletUtil.getCardPaymentMethod()));
            paymentDataRequest.put("transactionInfo", googlePayItem);
            paymentDataRequest.put("merchantInfo", WalletUtil.getMerchantInfo());

            return paymentDataRequest;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

    }

    /**
     * Asks the wallet client whether a tokenized card can be used and stores the answer in
     * isGooglePayAvailable and the adapter; an ApiException leaves the previous value unchanged.
     */
    private void readyToPayRequest() {

        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .build();

        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {

                    boolean result = task.getResult(ApiException.class);
                    isGooglePayAvailable = result;
                    bankCardsAdapter.setGooglePay(isGooglePayAvailable);
                } catch (ApiException exception){

                }
            }
        });
    }

}
