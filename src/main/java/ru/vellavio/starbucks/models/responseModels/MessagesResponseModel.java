/*
 * Gson-filled message that also serves as a feed entry: it reports its creation date for the feed,
 * marks itself as not news, and builds the view model that displays it.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.FeedItem;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;

public class MessagesResponseModel extends FeedItem {

    @SerializedName("Id")
    private String id;
    @SerializedName("Text")
    private String text;
    @SerializedName("DateCreated")
    private String dateCreated;

    /**
     * Returns the raw server string, unlike the formatted date passed to the view model.
     */
    @Override
    public String getDate() {
        return dateCreated;
    }

    @Override
    public boolean isNews() {
        return false;
    }

    public MessageItemViewModel getMessageItemVM() {
        return new MessageItemViewModel(text, DateTimeHelper.formatDate(dateCreated), id);
    }
}
