package ru.vellavio.starbucks.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * onError may get null when a response could not be parsed.
 */
public interface RequestListener {
    void onSuccess(JSONObject response);

    void onError(VolleyError error);
}
