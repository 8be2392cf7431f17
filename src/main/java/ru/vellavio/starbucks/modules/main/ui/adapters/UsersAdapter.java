/*
 * Empty class with no fields or methods, so it holds no behaviour.
 */
package ru.vellavio.starbucks.modules.main.ui.adapters;

public class UsersAdapter {
}
