package ru.vellavio.starbucks;

import org.junit.Test;

public class AccountTest extends JobTest {
    long t0 = System.currentTimeMillis();
    void p(String s) { System.out.println("STEP " + s + " " + (System.currentTimeMillis() - t0)); }

    @Test
    public void signInWithPhoneAndPassword() {
        d.launch(); p("launch"); d.settle(); p("settle");
        d.tap("\"Войти\""); p("tap");
        d.type("login_phone", "9161234567"); p("phone");
        d.type("password", "Coffee123"); p("pwd");
        d.menu("send"); p("send");
        d.type("sms_code", d.server.lastSms(PHONE)); p("sms");
        System.out.println(d.screen());
        d.settle(); p("settle");
        System.out.println(d.screen());
    }
}
