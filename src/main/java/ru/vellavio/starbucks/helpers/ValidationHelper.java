/*
 * Null-safe format checks for phone numbers and email addresses.
 */
package ru.vellavio.starbucks.helpers;

import android.util.Patterns;

public class ValidationHelper {

    public static boolean phoneValidation(String phone) {
        // Needs a leading plus and 7 to 15 digits, with single spaces allowed between digits, so
        // "+7 900 1234567" passes.
        return phone != null && phone.matches("^\\+(?:[0-9] ?){6,14}[0-9]$");
    }

    public static boolean emailValidation(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
