/*
 * Plain holder pairing a text with a URL, both public fields.
 */
package com.netease.meixue.model;

public class SurveySetting {
    public String text;
    public String url;
}
