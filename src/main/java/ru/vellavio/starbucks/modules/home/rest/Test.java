/*
 * Declares an empty class with no members.
 */
package ru.vellavio.starbucks.modules.home.rest;

public class Test {}
