package ru.vellavio.starbucks;

import org.junit.Test;

public class RewardsTest extends JobTest {

    private void signInTmp() {
        d.launch().settle().tap("\"Войти\"");
        d.type("login_phone", "9161234567").type("password", "Coffee123").menu("send");
        System.out.println("AFTER LOGIN\n" + d.screen());
        d.type("sms_code", d.server.lastSms("+79161234567"));
        for (int i = 0; i < 20 && !(d.current() instanceof ru.vellavio.starbucks.modules.main.ui.activities.MainActivity); i++) d.settle();
        System.out.println("AFTER SMS\n" + d.screen());
    }

    @Test
    public void explore() {
        signInTmp();
        d.tap("btnStarToAwards");
        System.out.println("GLASS\n" + d.screen());
        d.tap("get_rewards_btn");
        System.out.println("COUPONS\n" + d.screen());
        d.menu("home");
        System.out.println("HOME\n" + d.screen());
        d.tap("btnLevel");
        System.out.println("LEVEL\n" + d.screen());
    }
}
