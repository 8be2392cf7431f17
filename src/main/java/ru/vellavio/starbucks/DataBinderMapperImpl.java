/*
 * Converts between Android layout resource ids, the string tags on inflated root views, and
 * numeric binding property ids, and creates the matching binding object for a layout. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 47. getDataBinder switches
 * on that local number and builds the binding class only if the view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from tag string back to R.layout id,
 * through a HashMap, and convertBrIdToString turns property ids into names through a SparseArray.
 * The three tables are filled once in static initializers and afterwards only read, and
 * collectDependencies returns one further mapper from the base adapters library.
 */
package ru.vellavio.starbucks;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.vellavio.starbucks.databinding.ActivityChangeEmailBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityChangePhoneBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityContactsBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityEditPersonalInfoBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityMainBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityRegisterBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityRestorePasswordBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityRewardshelpBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityRewardshelpdetailBindingImpl;
import ru.vellavio.starbucks.databinding.ActivitySettingsBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityUserLevelBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityWebContentBindingImpl;
import ru.vellavio.starbucks.databinding.ActivityWelcomeBindingImpl;
import ru.vellavio.starbucks.databinding.BankCardItemBindingImpl;
import ru.vellavio.starbucks.databinding.CardPageItemBindingImpl;
import ru.vellavio.starbucks.databinding.ChequeItemBindingImpl;
import ru.vellavio.starbucks.databinding.ChequePositionItemBindingImpl;
import ru.vellavio.starbucks.databinding.CouponItemBindingImpl;
import ru.vellavio.starbucks.databinding.DesignItemBindingImpl;
import ru.vellavio.starbucks.databinding.FilterItemBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentAboutBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentAddCardBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentAutoReloadCardBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentChangeDesignBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentChequeDetailBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentCouponsBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentFiltersBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentHistoryBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentHomeBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentLoginBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentManageCardsBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentNewsBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentPayBarcodeBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentPayBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentRegisterBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentReloadCardBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentReviewBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentStoreBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentStoresBindingImpl;
import ru.vellavio.starbucks.databinding.FragmentTransactionDetailBindingImpl;
import ru.vellavio.starbucks.databinding.HistoryItemBindingImpl;
import ru.vellavio.starbucks.databinding.NewsItemBindingImpl;
import ru.vellavio.starbucks.databinding.PageRewardshelpBindingImpl;
import ru.vellavio.starbucks.databinding.RatingDialogBindingImpl;
import ru.vellavio.starbucks.databinding.StoreItemBindingImpl;
import ru.vellavio.starbucks.databinding.UserItemBindingImpl;
import ru.vellavio.starbucks.databinding.WorktimeItemBindingImpl;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats only values above 0 as known layouts. Each value must stay unique and
   * must have its own case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 2;

  private static final int LAYOUT_ACTIVITYCONTACTS = 3;

  private static final int LAYOUT_ACTIVITYEDITPERSONALINFO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYRESTOREPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYREWARDSHELP = 8;

  private static final int LAYOUT_ACTIVITYREWARDSHELPDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYUSERLEVEL = 11;

  private static final int LAYOUT_ACTIVITYWEBCONTENT = 12;

  private static final int LAYOUT_ACTIVITYWELCOME = 13;

  private static final int LAYOUT_BANKCARDITEM = 14;

  private static final int LAYOUT_CARDPAGEITEM = 15;

  private static final int LAYOUT_CHEQUEITEM = 16;

  private static final int LAYOUT_CHEQUEPOSITIONITEM = 17;

  private static final int LAYOUT_COUPONITEM = 18;

  private static final int LAYOUT_DESIGNITEM = 19;

  private static final int LAYOUT_FILTERITEM = 20;

  private static final int LAYOUT_FRAGMENTABOUT = 21;

  private static final int LAYOUT_FRAGMENTADDCARD = 22;

  private static final int LAYOUT_FRAGMENTAUTORELOADCARD = 23;

  private static final int LAYOUT_FRAGMENTCHANGEDESIGN = 24;

  private static final int LAYOUT_FRAGMENTCHEQUEDETAIL = 25;

  private static final int LAYOUT_FRAGMENTCOUPONS = 26;

  private static final int LAYOUT_FRAGMENTFILTERS = 27;

  private static final int LAYOUT_FRAGMENTHISTORY = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTMANAGECARDS = 31;

  private static final int LAYOUT_FRAGMENTNEWS = 32;

  private static final int LAYOUT_FRAGMENTPAY = 33;

  private static final int LAYOUT_FRAGMENTPAYBARCODE = 34;

  private static final int LAYOUT_FRAGMENTREGISTER = 35;

  private static final int LAYOUT_FRAGMENTRELOADCARD = 36;

  private static final int LAYOUT_FRAGMENTREVIEW = 37;

  private static final int LAYOUT_FRAGMENTSTORE = 38;

  private static final int LAYOUT_FRAGMENTSTORES = 39;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAIL = 40;

  private static final int LAYOUT_HISTORYITEM = 41;

  private static final int LAYOUT_NEWSITEM = 42;

  private static final int LAYOUT_PAGEREWARDSHELP = 43;

  private static final int LAYOUT_RATINGDIALOG = 44;

  private static final int LAYOUT_STOREITEM = 45;

  private static final int LAYOUT_USERITEM = 46;

  /**
   * The highest local id, 47, equals the number of layouts registered below. Adding a layout
   * therefore needs a new constant, a put in the static block, a switch case and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WORKTIMEITEM = 47;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The capacity of 47 is only a
   * starting size, and the array grows if more keys are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. The
    // order of these puts does not matter because SparseIntArray keeps its keys sorted. A repeated
    // resource id would silently overwrite the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_personal_info, LAYOUT_ACTIVITYEDITPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_password, LAYOUT_ACTIVITYRESTOREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewardshelp, LAYOUT_ACTIVITYREWARDSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewardshelpdetail, LAYOUT_ACTIVITYREWARDSHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_level, LAYOUT_ACTIVITYUSERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Item and page layouts share the same numbering as the screens; each local id maps to exactly
    // one binding class in the switch, whatever kind of layout it is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_card_item, LAYOUT_BANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_page_item, LAYOUT_CARDPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cheque_item, LAYOUT_CHEQUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cheque_position_item, LAYOUT_CHEQUEPOSITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item, LAYOUT_COUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_item, LAYOUT_DESIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_reload_card, LAYOUT_FRAGMENTAUTORELOADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_design, LAYOUT_FRAGMENTCHANGEDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_detail, LAYOUT_FRAGMENTCHEQUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_cards, LAYOUT_FRAGMENTMANAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_barcode, LAYOUT_FRAGMENTPAYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reload_card, LAYOUT_FRAGMENTRELOADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENTTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item, LAYOUT_NEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_rewardshelp, LAYOUT_PAGEREWARDSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_item, LAYOUT_STOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item, LAYOUT_USERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worktime_item, LAYOUT_WORKTIMEITEM);
  }

  /**
   * Builds the binding for a single-root view. Example: layoutId R.layout.fragment_home maps to
   * local 29. A tag of "layout/fragment_home_0" returns a FragmentHomeBindingImpl, while a tag of
   * "layout/fragment_home_1" throws IllegalArgumentException. An R.layout id that is not in the
   * table returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId reads as 0 here, which skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It is compared with String.equals against a
      // literal, so a tag that is not a String, or a String with any other suffix, fails the
      // check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before the switch with a plain RuntimeException. Callers
        // therefore see a different exception type for an absent tag than for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 47 has its own case, and each case either returns or throws, so no
      // case can fall through into the next.
      switch(localizedLayoutId) {
        // Each case pairs one local id with exactly one tag literal and one binding class. The
        // literal must match the key for the same layout in InnerLayoutIdLookup, or getLayoutId
        // and this method would disagree about which tag belongs to which layout.
        case  LAYOUT_ACTIVITYCHANGEEMAIL: {
          if ("layout/activity_change_email_0".equals(tag)) {
            return new ActivityChangeEmailBindingImpl(component, view);
          }
          // The message includes the received tag, so the layout the view actually came from can
          // be read from the exception alone.
          throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTS: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPERSONALINFO: {
          if ("layout/activity_edit_personal_info_0".equals(tag)) {
            return new ActivityEditPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTOREPASSWORD: {
          if ("layout/activity_restore_password_0".equals(tag)) {
            return new ActivityRestorePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_password is invalid. Received: " + tag);
        }
        // Because the comparison is exact, this case rejects "layout/activity_rewardshelpdetail_0"
        // even though it starts with the same text; that tag belongs to local 9 below.
        case  LAYOUT_ACTIVITYREWARDSHELP: {
          if ("layout/activity_rewardshelp_0".equals(tag)) {
            return new ActivityRewardshelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewardshelp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSHELPDETAIL: {
          if ("layout/activity_rewardshelpdetail_0".equals(tag)) {
            return new ActivityRewardshelpdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewardshelpdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLEVEL: {
          if ("layout/activity_user_level_0".equals(tag)) {
            return new ActivityUserLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCONTENT: {
          if ("layout/activity_web_content_0".equals(tag)) {
            return new ActivityWebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // A view tagged for a different layout is rejected here too. For example,
        // "layout/card_page_item_0" arriving with R.layout.bank_card_item reaches this case and
        // throws, because the case compares only against its own literal.
        case  LAYOUT_BANKCARDITEM: {
          if ("layout/bank_card_item_0".equals(tag)) {
            return new BankCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPAGEITEM: {
          if ("layout/card_page_item_0".equals(tag)) {
            return new CardPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHEQUEITEM: {
          if ("layout/cheque_item_0".equals(tag)) {
            return new ChequeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cheque_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHEQUEPOSITIONITEM: {
          if ("layout/cheque_position_item_0".equals(tag)) {
            return new ChequePositionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cheque_position_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONITEM: {
          if ("layout/coupon_item_0".equals(tag)) {
            return new CouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNITEM: {
          if ("layout/design_item_0".equals(tag)) {
            return new DesignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEM: {
          if ("layout/filter_item_0".equals(tag)) {
            return new FilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTORELOADCARD: {
          if ("layout/fragment_auto_reload_card_0".equals(tag)) {
            return new FragmentAutoReloadCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_reload_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEDESIGN: {
          if ("layout/fragment_change_design_0".equals(tag)) {
            return new FragmentChangeDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_design is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEDETAIL: {
          if ("layout/fragment_cheque_detail_0".equals(tag)) {
            return new FragmentChequeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGECARDS: {
          if ("layout/fragment_manage_cards_0".equals(tag)) {
            return new FragmentManageCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        // The exact match keeps local 33 from accepting "layout/fragment_pay_barcode_0", which is
        // checked separately under local 34.
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new FragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYBARCODE: {
          if ("layout/fragment_pay_barcode_0".equals(tag)) {
            return new FragmentPayBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELOADCARD: {
          if ("layout/fragment_reload_card_0".equals(tag)) {
            return new FragmentReloadCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reload_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new FragmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        // "layout/fragment_store_0" and "layout/fragment_stores_0" differ by one letter. The
        // equals check sends each one only to its own case, local 38 or local 39.
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORES: {
          if ("layout/fragment_stores_0".equals(tag)) {
            return new FragmentStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONDETAIL: {
          if ("layout/fragment_transaction_detail_0".equals(tag)) {
            return new FragmentTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEM: {
          if ("layout/history_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEM: {
          if ("layout/news_item_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEREWARDSHELP: {
          if ("layout/page_rewardshelp_0".equals(tag)) {
            return new PageRewardshelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_rewardshelp is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDIALOG: {
          if ("layout/rating_dialog_0".equals(tag)) {
            return new RatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREITEM: {
          if ("layout/store_item_0".equals(tag)) {
            return new StoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEM: {
          if ("layout/user_item_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
        }
        // Local 47 is the highest id. A local id put into the table without a matching case would
        // leave the switch and reach return null instead of throwing.
        case  LAYOUT_WORKTIMEITEM: {
          if ("layout/worktime_item_0".equals(tag)) {
            return new WorktimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worktime_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case that
    // matches either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a registered layout, the first
   * view must carry a tag or a RuntimeException is thrown. Every other path returns null, so this
   * method builds no binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check must come before views[0] is read; otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layout table as the single-view method decides whether the tag is checked at all;
    // unregistered layouts skip straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element of the array is inspected; later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/news_item_0" yields R.layout.news_item. That
   * result can then be passed back as getDataBinder's layoutId. A null tag or an unknown tag
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so null and unknown tags give the same
    // result.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup is what initializes that nested class and fills
    // its map. The table is therefore built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test. Returning tmpVal directly for a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name, for example 0 to "_all" and 33 to "home".
   * SparseArray.get returns null for ids that were never stored, so any id outside 0 to 45 gives
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first use of InnerBrLookup runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a new instance of the base adapters library mapper
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-id-to-name table in its own class, so it is built only when
   * convertBrIdToString first needs it. Names are case-sensitive, so "signInClicker" and
   * "SignInClicker" have different ids.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its int keys sorted and finds them by binary search, so lookups avoid
     * boxing the id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Id 0 is "_all". The remaining ids count up from 1 with no gaps, so the table covers the
      // contiguous range 0 to 45.
      sKeys.put(0, "_all");
      sKeys.put(1, "RestoreCancelClicker");
      sKeys.put(2, "signInClicker");
      sKeys.put(3, "SignInClicker");
      sKeys.put(4, "JoinClicker");
      sKeys.put(5, "couponItem");
      sKeys.put(6, "rating");
      sKeys.put(7, "autoreload");
      sKeys.put(8, "messageItem");
      sKeys.put(9, "main");
      sKeys.put(10, "joinClicker");
      sKeys.put(11, "login");
      sKeys.put(12, "general");
      sKeys.put(13, "ForgetPwdClicker");
      sKeys.put(14, "SendClicker");
      sKeys.put(15, "reload");
      sKeys.put(16, "review");
      sKeys.put(17, "newsItem");
      sKeys.put(18, "sendClicker");
      sKeys.put(19, "wt");
      sKeys.put(20, "welcome");
      sKeys.put(21, "email");
      sKeys.put(22, "addcard");
      sKeys.put(23, "settings");
      sKeys.put(24, "item");
      sKeys.put(25, "coupon");
      sKeys.put(26, "restore");
      sKeys.put(27, "restoreCancelClicker");
      sKeys.put(28, "pay");
      sKeys.put(29, "forgetPwdClicker");
      sKeys.put(30, "filters");
      sKeys.put(31, "store");
      sKeys.put(32, "history");
      sKeys.put(33, "home");
      sKeys.put(34, "manage");
      sKeys.put(35, "personaldata");
      sKeys.put(36, "cancelClicker");
      sKeys.put(37, "phone");
      sKeys.put(38, "cheque");
      sKeys.put(39, "isNews");
      sKeys.put(40, "page");
      sKeys.put(41, "CancelClicker");
      sKeys.put(42, "user");
      sKeys.put(43, "transaction");
      sKeys.put(44, "card");
      // This is the last stored id, 45; any higher id has no name and converts to null.
      sKeys.put(45, "register");
    }
  }

  /**
   * Tag-to-layout map read by getLayoutId. Its keys are the same literals that getDataBinder's
   * cases accept. Its values are R.layout ids, not local ids, so a lookup result is directly
   * usable as a layoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 47 rounds up to a 64-bucket table. At the default 0.75 load factor
     * its resize threshold is 48, so the 47 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key ends in "_0", matching the literals in getDataBinder. A tag with any other suffix
      // is absent from this map and makes getLayoutId return 0.
      sKeys.put("layout/activity_change_email_0", R.layout.activity_change_email);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_edit_personal_info_0", R.layout.activity_edit_personal_info);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_restore_password_0", R.layout.activity_restore_password);
      sKeys.put("layout/activity_rewardshelp_0", R.layout.activity_rewardshelp);
      sKeys.put("layout/activity_rewardshelpdetail_0", R.layout.activity_rewardshelpdetail);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_user_level_0", R.layout.activity_user_level);
      sKeys.put("layout/activity_web_content_0", R.layout.activity_web_content);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/bank_card_item_0", R.layout.bank_card_item);
      sKeys.put("layout/card_page_item_0", R.layout.card_page_item);
      sKeys.put("layout/cheque_item_0", R.layout.cheque_item);
      sKeys.put("layout/cheque_position_item_0", R.layout.cheque_position_item);
      sKeys.put("layout/coupon_item_0", R.layout.coupon_item);
      sKeys.put("layout/design_item_0", R.layout.design_item);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      sKeys.put("layout/fragment_auto_reload_card_0", R.layout.fragment_auto_reload_card);
      sKeys.put("layout/fragment_change_design_0", R.layout.fragment_change_design);
      sKeys.put("layout/fragment_cheque_detail_0", R.layout.fragment_cheque_detail);
      sKeys.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
      sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_manage_cards_0", R.layout.fragment_manage_cards);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_pay_barcode_0", R.layout.fragment_pay_barcode);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_reload_card_0", R.layout.fragment_reload_card);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_stores_0", R.layout.fragment_stores);
      sKeys.put("layout/fragment_transaction_detail_0", R.layout.fragment_transaction_detail);
      sKeys.put("layout/history_item_0", R.layout.history_item);
      sKeys.put("layout/news_item_0", R.layout.news_item);
      sKeys.put("layout/page_rewardshelp_0", R.layout.page_rewardshelp);
      sKeys.put("layout/rating_dialog_0", R.layout.rating_dialog);
      sKeys.put("layout/store_item_0", R.layout.store_item);
      sKeys.put("layout/user_item_0", R.layout.user_item);
      // This is the last of the 47 entries. Its layout is the one paired with local id 47 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/worktime_item_0", R.layout.worktime_item);
    }
  }
}
