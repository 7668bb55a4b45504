/*
 * Loads the currency list from MeixueApi and converts the entity list into Currency models,
 * failing the stream with an ApiException when the envelope reports no result.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.CurrencyEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.CurrencyEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.api2.CurrencyService;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;
import rx.Observable;

public class CurrencyRepository implements CurrencyService {
    private final MeixueApi api;
    private final CurrencyEntityDataMapper mapper;

    /**
     * The constructor is package-private, so only code in this package can call it directly.
     */
    @Inject
    CurrencyRepository(MeixueApi api, CurrencyEntityDataMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Currency>> getCurrencies() {
        return api.getCurrencies()
                .map(new Func1<ResultEntity<List<CurrencyEntity>>, List<Currency>>() {
                    @Override
                    public List<Currency> call(ResultEntity<List<CurrencyEntity>> listResultEntity) {
                        // Success is judged by hasResult alone; the envelope itself is
                        // dereferenced without a null check.
                        if (listResultEntity.hasResult()) {
                            // The whole list is converted in one mapper call.
                            return mapper.transform(listResultEntity.result);
                        } else {
                            throw new ApiException(listResultEntity.code, listResultEntity.message);
                        }
                    }
                });
    }
}
