/*
 * Pairs a day label with its worktime string, and the constructor sets both public fields.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

public class WorktimeViewModel {

    public String day;
    public String worktime;

    public WorktimeViewModel(String day, String worktime){
        this.day = day;
        this.worktime = worktime;
    }

}
