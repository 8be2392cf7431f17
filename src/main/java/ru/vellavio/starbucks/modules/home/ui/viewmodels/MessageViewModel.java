/*
 * Class with no fields or methods; it carries no state.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

public class MessageViewModel {
}
