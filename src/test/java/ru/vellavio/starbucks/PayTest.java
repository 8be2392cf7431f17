package ru.vellavio.starbucks;

import org.junit.Test;

public class PayTest extends JobTest {

    private void p(String t) { System.out.println("=== " + t + "\n" + d.screen()); }

    @Test
    public void explore() {
        signIn();
        d.tap("pay_nav_item"); p("pay");
        d.tap("update_btn"); p("update");
        d.tap("pay_btn"); p("barcode");
        d.tap("done_btn"); p("done");
        d.tap("manage_btn"); p("manage");
        d.tap("reload_btn"); p("reload");
        d.tap("\"*1234\""); p("selected");
        d.tap("reload_btn"); p("reloaded");
    }
}
