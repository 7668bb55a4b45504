/*
 * Declares a single Rx call that takes no arguments and yields a List of Currency models.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Currency;

import java.util.List;

import rx.Observable;

public interface CurrencyService {
    Observable<List<Currency>> getCurrencies();
}
