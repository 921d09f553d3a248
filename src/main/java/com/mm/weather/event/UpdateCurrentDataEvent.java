/*
 * Has no fields; receivers act on its type alone.
 */
package com.mm.weather.event;

public class UpdateCurrentDataEvent {
}
