/*
 * Model shared by news items and personal messages, with isNews telling them apart. The two
 * request parsers fill different fields. Dates are kept as raw server strings and converted on
 * each read through DateTimeHelper, either to display text or to milliseconds. Factory methods
 * turn an entry into the item view models that the list adapters bind.
 */
package ru.vellavio.starbucks.modules.home.models;

import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel;

public class News {
    private String id;
    private String title;
    private String description;
    private String startDate;
    private String endDate;
    private String imgPath;
    private String imgMiniPath;
    private Boolean isNews;//true - news, false - message

    public News() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Formats on every call, while the raw string stays stored unchanged.
     */
    public String getStartDate() {
        return DateTimeHelper.formatDate(startDate);
    }

    public long getLongStartDate() {
        return DateTimeHelper.getMillisDate(startDate);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return DateTimeHelper.formatDate(endDate);
    }

    /**
     * Returns the stored server string without DateTimeHelper formatting.
     */
    public String getEndDateNonFormat() {
        return endDate;
    }

    public long getLongEndDate() {
        return DateTimeHelper.getMillisDate(endDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Boolean isNews() {
        return isNews;
    }

    public void setIsNews(Boolean isNews) {
        this.isNews = isNews;
    }

    public String getImgMiniPath() {
        return imgMiniPath;
    }

    public void setImgMiniPath(String imgMiniPath) {
        this.imgMiniPath = imgMiniPath;
    }

    /**
     * The date line joins both formatted dates with a spaced dash, so a start that formats to S
     * and an end that formats to E give "S - E".
     */
    public NewsItemViewModel getNewsItemVM(){
        return new NewsItemViewModel(this.title, this.description, this.getStartDate()+" - "+this.getEndDate(), this.imgPath, this.id);
    }

    /**
     * For messages the end date field holds the creation date, so that is the date this view model
     * shows.
     */
    public MessageItemViewModel getMessageItemVM(){
        return new MessageItemViewModel(this.description, this.getEndDate(), this.id);
    }

    /**
     * Returns a fresh NewsViewModel; none of this entry's fields are passed to it.
     */
    public NewsViewModel getNewsVM(){
        return  new NewsViewModel();
    }

    public MessageViewModel getMessageVM(){
        return new MessageViewModel();
    }

    /**
     * Leaves description and image paths out of the text.
     */
    @Override
    public String toString() {
        return "News{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
