package ru.vellavio.starbucks.modules.settings.interfaces;

import com.android.volley.VolleyError;

import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;

/**
 * Данный интерфейс описывает функции, которые вызываются при
 * выполнении запроса на получение данных пользователя
 */
public interface UserDataRequestListener {

    /**
     * В случае успешного выполнения запроса вызывается
     * данная функция, а также ей передается модель отображения - ViewModel
     *
     * @param viewModel - представление модели {@link SettingsViewModel}
     */
    public void onSuccess(SettingsViewModel viewModel);

    /**
     * В случае возникновения ошибки, данный метод будет вызван, для пользовательской обработки ошибки
     *
     * @param error - объект содержащий в себе описание ошибки
     */
    public void onError(VolleyError error);

}
