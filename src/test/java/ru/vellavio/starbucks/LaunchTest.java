/*
 * Checks that the launcher opens the welcome screen offering sign-in, sign-up and guest entry.
 */
package ru.vellavio.starbucks;

import org.junit.Test;

import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;

import static org.junit.Assert.assertTrue;

public class LaunchTest extends JobTest {

    @Test
    public void launcherShowsSignInJoinAndGuest() {
        d.launch().settle();
        assertTrue(d.current() instanceof WelcomeActivity);
        String screen = d.screen();
        assertTrue(screen, screen.contains("\"Войти\""));
        assertTrue(screen, screen.contains("\"Присоединиться\""));
        assertTrue(screen, screen.contains("guest_login_btn"));
    }
}
