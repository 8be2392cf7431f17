package ru.vellavio.starbucks;

import org.junit.Test;

public class StoresTest extends JobTest {

    @Test
    public void explore() {
        d.gps(55.7766, 37.5818);
        signIn();
        d.menu("home").tap("stores_nav_item");
        System.out.println("SCREEN1\n" + d.screen());
        d.tap("favorites_btn");
        System.out.println("SCREEN2\n" + d.screen());
        d.tap("favorites_btn");
        d.tap("search_button").type("search_src_text", "арбат");
        System.out.println("SCREEN3\n" + d.screen());
        d.tap("\"Арбат\"");
        System.out.println("SCREEN4\n" + d.screen());
        d.tap("remove_from_favorites_btn");
        System.out.println("SCREEN5\n" + d.screen());
        d.tap("place_btn").tap("email_btn").tap("phone_btn");
        System.out.println("EXT " + d.external);
        d.tap("write_review_btn").menu("send");
        System.out.println("SCREEN6\n" + d.screen());
        d.back();
        d.type("\"Тема\"", "Вкусно").type("\"Отзыв\"", "Хороший капучино").menu("send");
        System.out.println("SCREEN7\n" + d.screen() + d.server.reviews());
        d.back().back();
        System.out.println("SCREEN8\n" + d.screen());
        d.tap("rate_this_store_btn").tap("four").tap("\"Отправить\"");
        System.out.println("SCREEN9\n" + d.screen() + d.server.ratings());
        d.back().back();
        d.menu("filter");
        System.out.println("SCREEN10\n" + d.screen());
        d.tap("\"Wi-Fi\"").tap("\"Летняя веранда\"").menu("apply");
        System.out.println("SCREEN11\n" + d.screen());
    }
}
