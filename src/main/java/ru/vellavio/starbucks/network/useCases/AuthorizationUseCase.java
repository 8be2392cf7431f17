/*
 * Logs a user in, fills local storage from a fixed sequence of API calls, and emits true once the
 * device is bound. createObservable uses flatMap to chain login, personal info, cards, levels,
 * coupons and device binding. After each response, a save method writes its data into Safer, the
 * Settings singleton or UserData. Later save steps read values that earlier ones wrote, namely the
 * stored card id and level id, so the order of the chain matters. An error from any call ends the
 * chain before the remaining calls run.
 */
package ru.vellavio.starbucks.network.useCases;

import android.app.Activity;
import android.provider.Settings;

import io.reactivex.Observable;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.models.dataModels.BindMobileDeviceDataModel;
import ru.vellavio.starbucks.models.dataModels.GetCardsDataModel;
import ru.vellavio.starbucks.models.dataModels.GetContactDataModel;
import ru.vellavio.starbucks.models.dataModels.GetCouponsDataModel;
import ru.vellavio.starbucks.models.dataModels.GetLevelsInfoDataModel;
import ru.vellavio.starbucks.models.dataModels.PhoneEmailLoginDataModel;
import ru.vellavio.starbucks.models.responseModels.CardResponseModel;
import ru.vellavio.starbucks.models.responseModels.ContactResponseModel;
import ru.vellavio.starbucks.models.responseModels.CouponInfoResponseModel;
import ru.vellavio.starbucks.models.responseModels.LevelInfoResponseModel;
import ru.vellavio.starbucks.models.responseModels.PhoneEmailLoginResponseModel;
import ru.vellavio.starbucks.models.responseModels.ValueResponseModel;
import ru.vellavio.starbucks.modules.keystoreManager.Safer;
import ru.vellavio.starbucks.network.API;
import ru.vellavio.starbucks.network.NetworkService;
import ru.vellavio.starbucks.singletons.UserData;

import timber.log.Timber;

public class AuthorizationUseCase {
    /**
     * The activity used for preferences and for the storage singletons; onDestroy clears it.
     */
    private Activity context;
    private API api;

    public AuthorizationUseCase(Activity context) {
        this.context = context;
        api = NetworkService.getInstance().getApi();
    }

    /**
     * Each intermediate flatMap maps its response back to the login response. That way every later
     * call still gets the session id and contact id returned by login, and the final step replaces
     * the bind reply with true.
     */
    public Observable<Boolean> createObservable(PhoneEmailLoginDataModel model) {
        final String pushToken = PreferenceHelper.getPushToken(context);
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The model's device id is the push token, the same value that pushToken holds for the
        // final bind call.
        model.setDeviceId(PreferenceHelper.getPushToken(context));
        return api
                .login(model.asJson())
                .doOnNext(this::saveAuthData)
                .flatMap(contactToken -> {
                    // The contact data saved here includes the default card id and the level id.
                    // saveCardsData and saveCurrentLevel compare against these further down the
                    // chain.
                    return api
                            .getAllPersonalInfo(new GetContactDataModel(contactToken.getSessionId(),
                                    contactToken.getId()).asJson())
                            .doOnNext(this::saveContactData)
                            .map(model1 -> contactToken);
                })
                .flatMap(contactToken ->  {
                    return api
                            .getAllCards(new GetCardsDataModel(contactToken.getSessionId(),
                                    contactToken.getId()).asJson())
                            .doOnNext(this::saveCardsData)
                            .map(model1 -> contactToken);
                })
                .flatMap(contactToken ->  {
                    return api
                            .getLevels(new GetLevelsInfoDataModel(contactToken.getSessionId()).asJson())
                            .doOnNext(this::saveCurrentLevel)
                            .map(model1 -> contactToken);
                })
                .flatMap(contactToken ->  {
                    return api
                            .getCoupons(new GetCouponsDataModel(contactToken.getSessionId(),
                                    contactToken.getId()).asJson())
                            .doOnNext(this::saveCouponsData)
                            .map(model1 -> contactToken);
                })
                .flatMap(contactToken -> api
                        .bindMobileDevice(new BindMobileDeviceDataModel(contactToken.getSessionId(),
                                contactToken.getId(), pushToken).asJson()))
                .map(bindDeviceResponseModel -> true);
    }

    /**
     * Raises the new-rewards flag when at least one coupon has a status type other than 5, and the
     * loop stops at the first such coupon. It never clears the flag, so an empty list or a list of
     * only 5s leaves the stored value unchanged. For example, statuses 5, 5, 3 set the flag on the
     * third coupon.
     */
    private void saveCouponsData(ValueResponseModel<CouponInfoResponseModel> responseModel){
        boolean foundActiveOffer = false;
        for (CouponInfoResponseModel coupon : responseModel.getValues()) {
            if (coupon.getStatusType() != 5){
                foundActiveOffer = true;
                break;
            }
        }
        if (foundActiveOffer){
            UserData.getInstance(context).setNewRewards(context, true);
        }
    }

    /**
     * Looks up the level whose id matches the level id stored by saveContactData. It copies that
     * level's name, and its url as the colour, into UserData. With no stored id or no match,
     * nothing is written.
     */
    private void saveCurrentLevel(ValueResponseModel<LevelInfoResponseModel> responseModel) {
        LevelInfoResponseModel currentLevel = null;
        for (LevelInfoResponseModel levelResponse : responseModel.getValues()) {
            String currentLevelId = UserData.getInstance(context).getLevelId(context);
            if (currentLevelId != null && currentLevelId.equals(levelResponse.getLevelId())){
                currentLevel = levelResponse;
                break;
            }
        }
        if (currentLevel != null) {
            UserData.getInstance(context).setLevelId(context, currentLevel.getLevelId());
            UserData.getInstance(context).setLevelName(context, currentLevel.getLevelName());
            UserData.getInstance(context).setLevelColor(context, currentLevel.getLevelUrl());
        }
    }

    /**
     * Writes the session id and user id both to Safer and to the Settings singleton.
     * MessagesUseCase and NewsUseCase read the token and id back from Settings.
     */
    private void saveAuthData(PhoneEmailLoginResponseModel model) {
        Timber.d("login data: id: " + model.getId());
        Safer.saveToken(context, model.getSessionId());
        Safer.saveUserId(context, model.getId());
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setToken(model.getSessionId());
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setId(model.getId());
    }

    /**
     * Copies the contact profile into UserData field by field. The last two values go through
     * static setters that take no context.
     */
    private void saveContactData(ContactResponseModel model) {
        Timber.d("contact data: " + model.getId());
        UserData.getInstance(context).setLogin(context, model.getLogin());
        UserData.getInstance(context).setEmail(context, model.getEmailAddress());
        UserData.getInstance(context).setPhone(context, model.getMobilePhone());
        UserData.getInstance(context).setFirstName(context, model.getFirstName());
        UserData.getInstance(context).setLastName(context, model.getLastName());
        UserData.getInstance(context).setMiddleName(context, model.getMiddleName());
        UserData.getInstance(context).setGender(context, model.getGenderCode());
        UserData.getInstance(context).setBirthDate(context, model.getBirthDate());
        UserData.getInstance(context).setPushAllow(context, model.getAllowNotification());
        UserData.getInstance(context).setSmsAllow(context, model.getAllowSms());
        UserData.getInstance(context).setEmailAllow(context, model.getAllowEmail());
        UserData.getInstance(context).setEmailVerified(context, model.getEmailVerified());
        UserData.getInstance(context).setCardNumber(context, model.getDefaultCardNumber());
        UserData.getInstance(context).setCardId(context, model.getDefaultCardId());
        UserData.getInstance(context).setRating(context, model.getRating());
        UserData.getInstance(context).setLevelId(context, model.getLevelId());
        UserData.getInstance(context).setStarsToFreeDrink(context, model.getStarsToFreeDrink());
        UserData.setReevaluationDate(model.getReevaluationDate());
        UserData.setStarsToLevel(model.getStarsToLevel());
    }

    /**
     * Sets the balance from a card whose status code is 1 or 2 and whose id equals the stored
     * default card id. Other cards are ignored, and with no match the balance stays unchanged. If
     * several cards match, the last one wins.
     */
    private void saveCardsData(ValueResponseModel<CardResponseModel> responseModel) {
        for (CardResponseModel card : responseModel.getValues()) {
            if (card.getStatusCode() == 1 || card.getStatusCode() == 2) {
                String cardId = UserData.getInstance(context).getCardId(context);
                if (card.getId().equals(cardId)) {
                    UserData.getInstance(context).setBalance(context, card.getMoneyBalance());
                }
            }
        }
    }

    /**
     * Drops the activity reference. The save steps read context, so call this only after any
     * running chain has ended or been disposed.
     */
    public void onDestroy() {
        System.out.println("onDestroy:AuthorizationUseCase");
        context = null;
    }
}
