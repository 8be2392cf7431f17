/*
 * Shows the user's loyalty cards in a swipeable pager and adapts the reload, manage and pay
 * buttons to the state of the card on screen. Opening the view, a personal-data update event and a
 * successful unblock each fetch the card list through RequestHelper, and every reply goes through
 * cardsListener. That listener sorts and flags the cards, rebuilds the adapter and copies the
 * selected card into the shared Card singleton. The card field and currentPosition hold the card
 * on screen across page swipes and reloads.
 */
package ru.vellavio.starbucks.modules.pay.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentPayBinding;
import ru.vellavio.starbucks.events.PersonalDataUpdatedEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DummyDataHelper;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.StringsHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.interfaces.ManageCardListener;
import ru.vellavio.starbucks.modules.pay.rest.RequestHelper;
import ru.vellavio.starbucks.modules.pay.singletons.Card;
import ru.vellavio.starbucks.modules.pay.ui.adapters.CardsAdapter;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class PayFragment extends Fragment {
    private CardsAdapter cardsAdapter;
    PayViewModel payViewModel;
    FragmentPayBinding binding;
    LCardViewModel card;
    Integer currentPosition;

    private boolean enableMock=false;

    ArrayList<LCardViewModel> cardsData = new ArrayList<>();

    /**
     * After a successful unblock the whole card list is fetched again, so the card's new state
     * reaches the buttons through cardsListener rather than by editing the current card in place.
     */
    ManageCardListener unlockCardListener = new ManageCardListener() {
        @Override
        public void onSuccess(String resultCode) {
            RequestHelper.getCardsRequest(getActivity(), cardsListener);
        }

        @Override
        public void onError(VolleyError error) {
            Toast.makeText(getActivity(),"Ошибка разблокировки",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles every card-list reply, whether from first load, unblock or a personal-data event, so
     * it must fully rebuild pager state each time.
     */
    LCardsListener cardsListener = new LCardsListener() {
        @Override
        public void onSuccess(ArrayList<LCardViewModel> cards) {
            // The reply can arrive after the fragment has detached; with no activity the adapter,
            // strings and MainActivity cast below would fail.
            if(getActivity()==null)
                return;

            cardsData = cards;
            if(enableMock)
                cardsData.addAll(DummyDataHelper.getDummyLCards());
            // Sorting must come before checkBlockedCards, because that method leaves the
            // description of index 0, which is the default card after sorting, unchanged.
            setFirstDefaultCard();
            checkBlockedCards();

            cardsAdapter = new CardsAdapter(cardsData, getActivity());
            binding.cardsPager.setAdapter(cardsAdapter);

            if(cardsData!=null && cardsData.size()>1)
                binding.indicator.setViewPager(binding.cardsPager);

            if(cardsData != null && cardsData.size()!=0){
                // The pager keeps its old index across reloads, so a list that shrank could leave
                // it out of range; e.g. index 2 with only 2 cards falls back to 0.
                int position = binding.cardsPager.getCurrentItem();

                if(position<0 || position>=cardsData.size())
                    position=0;

                card = cardsData.get(position);
                setCardData(card);
                checkCardState(card);
            }

            // Restores the page the user last selected; when this moves the pager, onPageSelected
            // runs and updates card and the buttons for that page.
            if(currentPosition!=null)
                binding.cardsPager.setCurrentItem(currentPosition);

            ((MainActivity)getActivity()).updateMenuBalance();
            hideWaiter();
        }

        @Override
        public void onError(VolleyError error) {
            // The waiter is hidden before the null check so a failed request never leaves the
            // loading state showing.
            hideWaiter();

            if(error == null)
                return;

            VolleyErrorsHelper.showErrorMessage(getActivity(), error);
        }
    };

    /**
     * Uses the same state rule as the reload click handler: 0 or 3 allows reload, manage and pay;
     * 14 turns reload into an unblock action; any other state shows blocked text and disables pay
     * and manage.
     */
    private void checkCardState(LCardViewModel card){
        if(card.cardState==0 || card.cardState == 3){
            binding.reloadBtn.setText(R.string.reload_text);
            binding.reloadBtn.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
            binding.manageBtn.setVisibility(View.VISIBLE);
            binding.reloadBtn.setAllCaps(true);
            binding.reloadBtn.setTextSize(12);
            binding.payBtn.setEnabled(true);
        }else if(card.cardState==14){
            binding.reloadBtn.setText(R.string.unblock_card);
            binding.reloadBtn.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
            binding.manageBtn.setVisibility(View.GONE);
            binding.reloadBtn.setAllCaps(true);
            binding.reloadBtn.setTextSize(12);
            binding.payBtn.setEnabled(false);
        }else{
            binding.reloadBtn.setText(StringsHelper.getBlockedText(getString(R.string.blocked_by_admin)));
            binding.reloadBtn.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            binding.reloadBtn.setAllCaps(false);
            binding.reloadBtn.setTextSize(15);
            binding.manageBtn.setVisibility(View.GONE);
            binding.payBtn.setEnabled(false);
        }
    }

    /**
     * Marks every card whose state is not 0 or 3 as blocked, mutating the objects in cardsData in
     * place.
     */
    private void checkBlockedCards(){
        for(int i=0;i<cardsData.size();i++){
            LCardViewModel card = cardsData.get(i);
            if(card.cardState==0 || card.cardState == 3)
                continue;

            cardsData.get(i).isBlocked = true;

            // Index 0 keeps its own description even when blocked, so the card shown first after
            // sorting is not relabelled.
            if(i!=0)
                cardsData.get(i).description = getString(R.string.blocked_card);
        }
    }

    // Default card goes first
    public void setFirstDefaultCard(){
        // Boolean.compareTo orders false before true, and the negation reverses that, so default
        // cards come first; the sort is stable, so [false, true, false] becomes [true, false,
        // false] with the other two keeping their order.
        Collections.sort(cardsData, (a, b) -> {
            return -a.isDefault.compareTo(b.isDefault);
        });
    }

    @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerHelper.trackScreen(getActivity().getApplicationContext(), AppsFlyerHelper.ScreenName.Pay);

        // Starts with an empty adapter; cardsListener replaces it once the request returns.
        cardsAdapter = new CardsAdapter(cardsData, getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        final View rootView = binding.getRoot();

        payViewModel = new PayViewModel();
        binding.setPay(payViewModel);

        binding.cardsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("Page",String.valueOf(position));
                // currentPosition is saved so the next reload returns to this page instead of the
                // pager's default.
                card = cardsData.get(position);
                setCardData(card);
                currentPosition = position;
                checkCardState(card);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.payBtn.setOnClickListener(v -> {
            ScreensHelper.showPayBarcodeFragment(getActivity());
        });

        binding.manageBtn.setOnClickListener(v -> {
            // The singleton's number is set only by setCardData, so manage opens only after a card
            // has been selected from a loaded list.
            if(Card.getInstance(getActivity()).getNumber()!=null)
                ScreensHelper.showManageCardsFragment(getActivity());
        });

        binding.reloadBtn.setOnClickListener(v -> {
            // Nothing to reload or unblock until a card list with a card has loaded.
            if(card==null)
                return;
            if(card.cardState==0 || card.cardState == 3) {
                ScreensHelper.showReloadCardFragment(getActivity());
            }else if(card.cardState==14){
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setTitle("Разблокировка карты");
                builder.setMessage("Вы уверены, что хотите разблокировать карту?");

                builder.setPositiveButton("Подтвердить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the card field when the button is pressed, so it unblocks
                        // whichever card is showing at that moment.
                        RequestHelper.unlockCardRequest(getActivity(),card.id,unlockCardListener);
                    }
                });

                builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                });

                builder.create().show();
            }
        });

        // The request is sent on every view creation, so returning to this screen always reloads
        // the cards.
        showWaiter();
        RequestHelper.getCardsRequest(getActivity(), cardsListener);

        return rootView;
    }

    /**
     * Copies the selected card into the Card singleton, which the manage button checks and which
     * other screens can read.
     */
    private void setCardData(LCardViewModel card){
        Card.getInstance(getActivity()).setBalance(card.sum);
        Card.getInstance(getActivity()).setImageUrl(card.imagePath);
        Card.getInstance(getActivity()).setNumber(card.number);
        Card.getInstance(getActivity()).setId(card.id);
        Card.getInstance(getActivity()).setAssistIdentifier(card.assistIdentifier);
        Card.getInstance(getActivity()).setBarcode(card.barcode);

        // Autoreload counts as on only when assistIdentifier is present and is not the literal
        // text "null", which can arrive as a string.
        if(card.assistIdentifier!=null && !card.assistIdentifier.equals("null")) {
            // The instance is fetched before the static setter is called, and its return value is
            // not used.
            UserData.getInstance(getActivity());
            UserData.setAutoreloadEnabled(getActivity(),true);
        } else {
            UserData.getInstance(getActivity());
            UserData.setAutoreloadEnabled(getActivity(),false);
        }
    }

    private void showWaiter() {
        // Setting the view model on the binding again makes the layout pick up the changed flag.
        payViewModel.showWaiter = true;
        binding.setPay(payViewModel);
    }

    private void hideWaiter() {
        payViewModel.showWaiter = false;
        binding.setPay(payViewModel);
    }

    @Override
    public void onStart() {
        // Registration happens in onStart and is undone in onStop, so events arrive only while the
        // fragment is visible.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Being sticky, an event posted while the fragment was stopped is delivered as soon as it
     * registers in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPersonalDataUpdated(PersonalDataUpdatedEvent e) {
        showWaiter();
        RequestHelper.getCardsRequest(getActivity(), cardsListener);
        // Removing the sticky event stops it from triggering another reload on every later
        // onStart.
        EventsHelper.unregisterStickyEvent(PersonalDataUpdatedEvent.class);
    }
}
