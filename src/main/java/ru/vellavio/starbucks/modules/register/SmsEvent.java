/*
 * An empty class that declares no fields, constructors or methods.
 */
package ru.vellavio.starbucks.modules.register;

public class SmsEvent {
}
