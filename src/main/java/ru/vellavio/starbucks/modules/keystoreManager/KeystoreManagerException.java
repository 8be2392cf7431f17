/*
 * Checked exception carrying a message; also defines a package-visible message text for encrypting
 * an empty string.
 */
package ru.vellavio.starbucks.modules.keystoreManager;

public class KeystoreManagerException extends Exception {

        static final String EXCEPTION_EMPTY_TEXT = "Error attempting to encrypt an empty String";

        public KeystoreManagerException(String message) {
            super(message);
        }

    }
