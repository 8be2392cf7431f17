/*
 * Callback for a messages request, receiving either the parsed entries or a Volley error.
 */
package ru.vellavio.starbucks.modules.home.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.home.models.News;

public interface MessagesListener {
    void onSuccess(ArrayList<News> messages);
    /**
     * The request classes also call this with null when a response arrives but cannot be parsed.
     */
    void onError(VolleyError error);
}
