package ru.vellavio.starbucks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import phone.Device;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;

/** Each job's test runs the app from its launcher on the phone stand-in, against a fresh stub back end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    protected Device d;

    @Before
    public void startPhone() {
        d = new Device();
    }

    protected static final String PHONE = "+79161234567";

    /** Signs the demo member in through the UI; the device-binding SMS step is passed when it appears. */
    protected void signIn() {
        d.launch().settle().tap("\"Войти\"").type("login_phone", "9161234567").type("password", "Coffee123").menu("send");
        if (d.find("sms_code_form").isShown()) d.type("sms_code", d.server.lastSms(PHONE));
        if (!(d.current() instanceof MainActivity)) throw new AssertionError(d.screen());
    }

    @After
    public void stopPhone() {
        d.stop();
    }
}
