/*
 * Declares Retrofit endpoints for the customer service, each a POST whose body is the caller's map
 * of parameters. Every method returns an RxJava Observable, so the request is only sent when
 * something subscribes. Paths are relative, so the base URL the Retrofit instance is built with
 * decides which server they reach. The calls cover login, binding a device to a contact, fetching
 * the contact's personal data, and listing cards, coupons, bonus levels, news and messages.
 */
package ru.vellavio.starbucks.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.vellavio.starbucks.models.responseModels.BindMobileResponseModel;
import ru.vellavio.starbucks.models.responseModels.CardResponseModel;
import ru.vellavio.starbucks.models.responseModels.ContactResponseModel;
import ru.vellavio.starbucks.models.responseModels.CouponInfoResponseModel;
import ru.vellavio.starbucks.models.responseModels.LevelInfoResponseModel;
import ru.vellavio.starbucks.models.responseModels.MessagesResponseModel;
import ru.vellavio.starbucks.models.responseModels.NewsResponseModel;
import ru.vellavio.starbucks.models.responseModels.PhoneEmailLoginResponseModel;
import ru.vellavio.starbucks.models.responseModels.RequestBindDeviceByLoginResponseModel;
import ru.vellavio.starbucks.models.responseModels.ValueResponseModel;

public interface API {
    /**
     * Logs in by phone or email; the map holds whatever fields the server expects.
     */
    @POST("Identity/AdvancedPhoneEmailLogin")
    Observable<PhoneEmailLoginResponseModel> login(@Body Map<String, Object> data);

    /**
     * This call and bindMobileDeviceByLogin share one response model, so a change to that model
     * affects both calls.
     */
    @POST("Contact/RequestBindDeviceByLogin")
    Observable<RequestBindDeviceByLoginResponseModel> requestBindDeviceByLogin(@Body Map<String, Object> data);

    @POST("Contact/BindMobileDeviceByLogin")
    Observable<RequestBindDeviceByLoginResponseModel> bindMobileDeviceByLogin(@Body Map<String, Object> data);

    /**
     * Unlike the two login-based binding calls, this one answers with its own
     * BindMobileResponseModel.
     */
    @POST("Contact/BindMobileDevice")
    Observable<BindMobileResponseModel> bindMobileDevice(@Body Map<String, Object> data);

    @POST("Contact/Get")
    Observable<ContactResponseModel> getAllPersonalInfo(@Body Map<String, Object> data);

    /**
     * List endpoints wrap their items in ValueResponseModel, so callers unwrap that model to reach
     * the cards, coupons, levels, news or messages.
     */
    @POST("Card/GetAllByContact")
    Observable<ValueResponseModel<CardResponseModel>> getAllCards(@Body Map<String, Object> data);

    @POST("Coupon/GetAllByContactAndPartner")
    Observable<ValueResponseModel<CouponInfoResponseModel>> getCoupons(@Body Map<String, Object> data);

    @POST("BonusGroup/GetLevelsInfo")
    Observable<ValueResponseModel<LevelInfoResponseModel>> getLevels(@Body Map<String, Object> data);

    @POST("News/GetAllByPartner")
    Observable<ValueResponseModel<NewsResponseModel>> getNews(@Body Map<String, Object> data);

    @POST("PrivateOfficeMessage/GetAllByContact")
    Observable<ValueResponseModel<MessagesResponseModel>> getMessages(@Body Map<String, Object> data);

}
