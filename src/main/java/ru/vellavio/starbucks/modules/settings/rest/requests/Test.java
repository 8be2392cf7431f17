/*
 * Declares an empty public class with no fields or methods.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests;

public class Test {}
