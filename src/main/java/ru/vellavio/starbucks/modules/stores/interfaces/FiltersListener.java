/*
 * Callback for the facility-list request: onSuccess gets the parsed facilities, and onError gets
 * the Volley error or null when parsing failed.
 */
package ru.vellavio.starbucks.modules.stores.interfaces;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Facility;

/**
 * Интерфейс запрос данных о возможных фильтрах.
 */
public interface FiltersListener {

	public void onSuccess(ArrayList<Facility> facilities);

	public void onError(VolleyError error);
}
