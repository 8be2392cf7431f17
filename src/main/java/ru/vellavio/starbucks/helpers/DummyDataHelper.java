/*
 * Builds fixed sample data in memory: three coupons, three LCardViewModel objects and four
 * PCardViewModel objects. Each call creates a new list holding new objects, so a caller may change
 * what it gets without affecting later calls. Nothing is read from outside; every value comes from
 * the constants and literals in this class.
 */
package ru.vellavio.starbucks.helpers;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;

public class DummyDataHelper {

    /**
     * Both date strings carry an extra colon-separated part and a zone letter after the seconds,
     * which DateTimeHelper.inputFormat does not describe; its parse stops after the seconds.
     */
    private static final String END_DATE = "2017-06-20T15:10:51:22Z";
    private static final String START_DATE = "2017-02-14T15:10:51:22Z";
    private static final String IMAGE_PATH = "http://foolmagazine.com/wp-content/uploads/2014/10/caff%C3%A8.jpg";
    private static final String TITLE = "Одна пачка кофе на сейчас, другая на потом.";
    private static final String DESCRIPTION_1 = "Как любителю черного кофе вам должно понравиться заваривать  наш кофе дома…Тем более что только с 11 по 13 ноября 2016 г. при покупке одной пачки кофе Christmas Blend или Christmas Blend Espresso Roast  вы получите вторую пачку Рождественского кофе в подарок.";
    private static final String DESCRIPTION_2 = "Лишь одно мгновение – когда бариста протягивает руку над стойкой, чтобы …передать чашку в протянутую руку покупателя.";
    private static final String IMAGE_PATH_2 = "http://www.quiznos.com/Libraries/valentines-day-coupon-2013/clu2107-B.sflb.ashx";

    public static ArrayList<Coupon> getDummyCoupons() {
        ArrayList<Coupon> coupons = new ArrayList<>();
        // All three coupons share name, dates and logo and have distinct ids. Descriptions go
        // DESCRIPTION_1, DESCRIPTION_2, DESCRIPTION_1, so only description and id tell them apart.
        Coupon firstCoupon = new Coupon();
        firstCoupon.setName(TITLE);
        firstCoupon.setActualStartDate(START_DATE);
        firstCoupon.setActualEndDate(END_DATE);
        firstCoupon.setLogoUrl(IMAGE_PATH_2);
        firstCoupon.setDescription(DESCRIPTION_1);
        firstCoupon.setId("shfjshfsjkhgjksh");
        coupons.add(firstCoupon);
        Coupon secondCoupon = new Coupon();
        secondCoupon.setName(TITLE);
        secondCoupon.setActualStartDate(START_DATE);
        secondCoupon.setActualEndDate(END_DATE);
        secondCoupon.setLogoUrl(IMAGE_PATH_2);
        secondCoupon.setDescription(DESCRIPTION_2);
        secondCoupon.setId("shfjshfsjkhgbvbvbn");
        coupons.add(secondCoupon);
        Coupon thirdCoupon = new Coupon();
        thirdCoupon.setName(TITLE);
        thirdCoupon.setActualStartDate(START_DATE);
        thirdCoupon.setActualEndDate(END_DATE);
        thirdCoupon.setLogoUrl(IMAGE_PATH_2);
        thirdCoupon.setDescription(DESCRIPTION_1);
        thirdCoupon.setId("shzsdzwdadgbvbvbn");
        coupons.add(thirdCoupon);
        // The list is a mutable ArrayList in insertion order: first, second, third.
        return coupons;
    }



    public static ArrayList<LCardViewModel> getDummyLCards() {
        ArrayList<LCardViewModel> res = new ArrayList<>();
        // Numbers test1 to test3 pair with sums 401.00 to 403.00, kept as strings with two
        // decimals.
        LCardViewModel first = new LCardViewModel();
        first.number = "test1";
        first.sum = "401.00";
        // isDefault is false for every card, so none of the three is marked as the default.
        first.isDefault = false;
        res.add(first);
        LCardViewModel second = new LCardViewModel();
        second.number = "test2";
        second.sum = "402.00";
        second.isDefault = false;
        res.add(second);
        LCardViewModel third = new LCardViewModel();
        third.number = "test3";
        third.sum = "403.00";
        third.isDefault = false;
        res.add(third);
        return res;
    }

    public static ArrayList<PCardViewModel> getDummyBankCards() {
        ArrayList<PCardViewModel> res = new ArrayList<>();
        // Each of the four cards has its own id, billNumber, maskNumber and contactId. The masked
        // numbers share the same leading digits and hidden part and differ only in their last four
        // characters.
        PCardViewModel first = new PCardViewModel();
        first.id = "1234";
        first.billNumber = "fsdfewrwerwfsdfsd";
        first.maskNumber = "2131231****3213";
        first.contactId = "sjdf9wey78fywe8f9ehw8ui";
        res.add(first);
        PCardViewModel second = new PCardViewModel();
        second.id = "12345";
        second.billNumber = "fsdfewrwerwfsdfsdjk";
        second.maskNumber = "2131231****5555";
        second.contactId = "sjdf9wey78fywe8f9ehw8ty";
        res.add(second);
        PCardViewModel third = new PCardViewModel();
        third.id = "123456";
        third.billNumber = "fsdfewrwerwfsdfsdcv";
        third.maskNumber = "2131231****3267";
        third.contactId = "sjdf9wey78fywe8f9ehw8er";
        res.add(third);
        PCardViewModel fourth = new PCardViewModel();
        fourth.id = "1234567";
        fourth.billNumber = "fsdfewrwerwfsdfsdoo";
        fourth.maskNumber = "2131231****4293";
        fourth.contactId = "sjdf9wey78fywe8f9ehw8qw";
        res.add(fourth);
        return res;
    }
}
