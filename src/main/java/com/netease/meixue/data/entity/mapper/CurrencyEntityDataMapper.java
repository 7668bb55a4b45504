/*
 * Converts currency entities to Currency models by renaming fields: name becomes the full name,
 * currencyName becomes the name and countryName becomes the country.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.CurrencyEntity;
import com.netease.meixue.data.model.Currency;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CurrencyEntityDataMapper {

    @Inject
    public CurrencyEntityDataMapper() {
    }

    /**
     * No null check: a null entity throws NullPointerException on the first field read.
     */
    public Currency transform(CurrencyEntity entity) {
        Currency currency = new Currency();
        currency.setId(entity.id);
        currency.setFullName(entity.name);
        currency.setName(entity.currencyName);
        currency.setCountry(entity.countryName);
        return currency;
    }

    /**
     * A null collection or a null element throws. Otherwise the result is a new mutable list in
     * input order.
     */
    public List<Currency> transform(Collection<CurrencyEntity> currencyEntities) {
        List<Currency> currencies = Lists.newArrayList();
        for (CurrencyEntity entity : currencyEntities) {
            currencies.add(transform(entity));
        }
        return currencies;
    }
}
