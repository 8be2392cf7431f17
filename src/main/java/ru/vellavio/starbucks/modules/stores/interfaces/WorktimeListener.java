/*
 * Callback for the opening-hours request, delivering the parsed Worktime entries or the Volley
 * error of a failed request.
 */
package ru.vellavio.starbucks.modules.stores.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Worktime;

/**
 * Интерфейс получения данных о режиме работы.
 */
public interface WorktimeListener {
	public void onSuccess(ArrayList<Worktime> worktimes);

	public void onError(VolleyError error);
}
