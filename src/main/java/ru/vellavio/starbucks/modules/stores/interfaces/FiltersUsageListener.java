package ru.vellavio.starbucks.modules.stores.interfaces;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Facility;

/**
 * Интерфейс отображения списка кофеен после применения фильтров.
 */
public interface FiltersUsageListener {
	/**
	 * Receives the facilities to filter stores by when the filters are applied.
	 */
	public void onApply(ArrayList<Facility> facilities);
}
