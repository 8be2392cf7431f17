/*
 * Plain holder for one help page's image URL and description text.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.viewmodels;

public class HelpPageViewModel {
    public String ImageUrl;
    public String description;
}
