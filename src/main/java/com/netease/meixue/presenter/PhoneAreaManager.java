/*
 * Supplies phone area data in two ways. One is parsed from a JSON asset with Gson. The other is a
 * country code list read from the app template held in the injected cache store. Either method
 * returns null when its source is missing or unreadable.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.data.model.PhoneAreaData;
import com.netease.meixue.data.model.config.AppTemplate;
import com.netease.meixue.utils.ErrorHandler;

import java.util.List;

import javax.inject.Inject;

public class PhoneAreaManager {

    private Context context;

    @Inject
    CacheStore configStore;

    @Inject
    public PhoneAreaManager(Context context){
        this.context=context;
    }

    /**
     * Returns null when the asset cannot be read or is empty. Any read exception is printed and
     * swallowed. A JSON parse error is not caught here.
     */
    public PhoneAreaData loadPhoneAreaData(){
        PhoneAreaData phoneAreaData = null;
        String json = null;
        try{
            json=ErrorHandler.readAssetAsString(context,"phone_area_code.json");
        }catch (Exception e){
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(json)){
            phoneAreaData=new com.google.gson.GsonBuilder().create().fromJson(json,PhoneAreaData.class);
        }
        return phoneAreaData;
    }

    public List<PairStringString> getCountryCodes(){
        // Blocks until the store emits its first value, taking null when it emits nothing. A
        // missing template gives a null list, not an empty one.
        AppTemplate appTemplate = configStore.get("key-app-template", AppTemplate.class).toBlocking().firstOrDefault(null);
        if(appTemplate != null){
            return appTemplate.countryCode;
        }else {
            return null;
        }
    }
}
