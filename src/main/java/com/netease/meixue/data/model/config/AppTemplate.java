/*
 * Holds two lists of string pairs, each null until assigned.
 */
package com.netease.meixue.data.model.config;

import com.netease.meixue.data.model.PairStringString;

import java.util.List;

public class AppTemplate {
    public List<PairStringString> noteAttitude;
    public List<PairStringString> countryCode;
}
