/*
 * Weather details held as plain strings: the condition, ultraviolet level, humidity and a
 * suggestion text.
 */
package com.netease.meixue.data.model.skincare;

public class WeatherInfo {

    public String weather;

    public String ultraviolet;

    public String humidity;

    public String suggestion;
}
