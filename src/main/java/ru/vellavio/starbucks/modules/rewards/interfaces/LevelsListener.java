/*
 * Callback for the levels request, receiving the parsed levels, or an error that is null after a
 * parse failure.
 */
package ru.vellavio.starbucks.modules.rewards.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.rewards.models.Level;

public interface LevelsListener {
    public void onSuccess(ArrayList<Level> levels);
    public void onError(VolleyError error);
}
