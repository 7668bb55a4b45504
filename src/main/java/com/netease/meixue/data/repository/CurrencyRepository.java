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

import h.c.e_2;
import h.d_2;

public class CurrencyRepository implements CurrencyService {
    private final MeixueApi api;
    private final CurrencyEntityDataMapper mapper;

    @Inject
    CurrencyRepository(MeixueApi api, CurrencyEntityDataMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public d_2<List<Currency>> getCurrencies() {
        return api.getCurrencies()
                .c(new e_2<ResultEntity<List<CurrencyEntity>>, List<Currency>>() {
                    @Override
                    public List<Currency> a(ResultEntity<List<CurrencyEntity>> listResultEntity) {
                        // hasResult() decides success here rather than a code check; anything else
                        // becomes an ApiException with the server code and message.
                        if (listResultEntity.hasResult()) {
                            return mapper.transform(listResultEntity.result);
                        } else {
                            throw new ApiException(listResultEntity.code, listResultEntity.message);
                        }
                    }
                });
    }
}
