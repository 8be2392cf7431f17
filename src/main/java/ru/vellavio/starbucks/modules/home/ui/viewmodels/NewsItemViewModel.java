/*
 * Public mutable holder for one news entry: title, description, date, image path and id strings,
 * assigned from constructor arguments in that order.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

public class NewsItemViewModel{

    public String title;
    public String desciption;
    public String date;
    public String imgPath;
    public String id;


    public NewsItemViewModel(String aTitle, String aDescription, String aDate, String aImgPath, String id) {
        title = aTitle;
        desciption = aDescription;
        date = aDate;
        imgPath = aImgPath;
        this.id = id;
    }
}
