package com.netease.meixue.model;

import android.text.TextUtils;

import com.netease.meixue.data.model.Currency;

import java.util.ArrayList;
import java.util.List;

/**
 * The currencies a price can be given in, in the order the picker lists them.
 */
public class CurrencyData {
    public List<Currency> currencyList = new ArrayList<>();

    public CurrencyData() {
    }

    public CurrencyData(List<Currency> currencyList) {
        if (currencyList != null) {
            this.currencyList = currencyList;
        }
    }

    /**
     * The list position of the currency with the same id, or -1.
     */
    public int getIndex(Currency currency) {
        if (currency == null) {
            return -1;
        }
        for (int i = 0; i < currencyList.size(); i++) {
            if (TextUtils.equals(currencyList.get(i).getId(), currency.getId())) {
                return i;
            }
        }
        return -1;
    }
}
