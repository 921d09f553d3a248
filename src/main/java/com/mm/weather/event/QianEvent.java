/*
 * Holds one string payload, set at construction and read back through getData.
 */
package com.mm.weather.event;

/**
 * 事件信息model
 */

public class QianEvent {

    String data;

    public QianEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
