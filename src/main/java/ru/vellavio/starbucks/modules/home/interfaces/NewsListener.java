/*
 * Callback for a news request, receiving either the parsed entries or a Volley error.
 */
package ru.vellavio.starbucks.modules.home.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.home.models.News;

public interface NewsListener {
    void onSuccess(ArrayList<News> news);
    void onError(VolleyError error);
}
