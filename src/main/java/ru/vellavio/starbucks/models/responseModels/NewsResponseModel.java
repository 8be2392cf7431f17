/*
 * Gson-filled news entry that also serves as a feed entry: it reports its start date, marks itself
 * as news, and builds a view model from the name, description, date range, link and id.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.FeedItem;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;

public class NewsResponseModel extends FeedItem {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    /**
     * Public, unlike the other fields, so code outside the class can read or change it directly.
     */
    @SerializedName("Url")
    public String url;
    @SerializedName("MobileMiniImageUrl")
    private String mobileMiniImageUrl;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;

    @Override
    public String getDate() {
        return startDate;
    }

    @Override
    public boolean isNews() {
        return true;
    }

    /**
     * Each date goes through formatDate separately; the range text is the start date, a spaced
     * hyphen, then the end date.
     */
    public NewsItemViewModel getNewsItemVM() {
        return new NewsItemViewModel(name, description,
                DateTimeHelper.formatDate(startDate) + " - " + DateTimeHelper.formatDate(endDate), url, id);
    }
}
