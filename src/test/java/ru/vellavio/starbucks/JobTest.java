package ru.vellavio.starbucks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import phone.Device;

/** Each job's test runs the app from its launcher on the phone stand-in, against a fresh stub back end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    protected Device d;

    @Before
    public void startPhone() {
        d = new Device();
    }

    @After
    public void stopPhone() {
        d.stop();
    }
}
