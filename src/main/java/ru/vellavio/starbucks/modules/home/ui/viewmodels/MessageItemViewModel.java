/*
 * Public mutable holder for one message's text, date and id strings, taken from the constructor in
 * that order, plus a click listener.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

import android.view.View;

public class MessageItemViewModel
{
    public String message;
    public String date;
    public String id;

    public MessageItemViewModel( String message, String date, String id)
    {
        this.message = message;
        this.date = date;
        this.id = id;
    }

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    } ;
}
