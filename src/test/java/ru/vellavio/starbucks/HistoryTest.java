package ru.vellavio.starbucks;

import org.junit.Test;

public class HistoryTest extends JobTest {

    @Test
    public void historyListsPurchasesAndTopUpsNewestFirst() {
        signIn();
        d.menu("home").tap("settings_nav_item");
        System.out.println("S1\n" + d.screen());
        d.tap("history_btn");
        System.out.println("S2\n" + d.screen());
        d.tap("sum#0");
        System.out.println("S3\n" + d.screen());
        d.menu("home");
        System.out.println("S4\n" + d.screen());
        d.tap("sum#1");
        System.out.println("S5\n" + d.screen());
        d.back();
        System.out.println("S6\n" + d.screen());
        backend.Backstage.topUps(d.server).clear();
        d.swipe("refresh_container");
        System.out.println("S7\n" + d.screen());
    }
}
