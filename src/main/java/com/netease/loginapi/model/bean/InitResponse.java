/*
 * Decrypts and checks the payload of an SDK init reply. validate does nothing unless the code is
 * 201 and rkData is non-empty. Otherwise it RSA-decrypts rkData with the client private key and
 * uses the result as the key to decrypt the message text into JSON. It then reads id, key and sign
 * from that JSON and requires verifySign to pass. The getters return null until validate has
 * filled the fields.
 */
package com.netease.loginapi.model.bean;

import android.text.TextUtils;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.PlainResult;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.RsaUtil;
import com.netease.loginapi.util.ValueUtil;

import org.json.JSONObject;

public class InitResponse extends PlainResult {
    @JsonKey("rk")
    private String rkData;

    private transient String sdkId;
    private transient String sdkKey;
    private transient String sdkSign;

    @Override
    public void validate() throws ApiException {
        if (getCode() != 201 || TextUtils.isEmpty(rkData)) {
            return;
        }
        try {
            String decrypt_rk = RsaUtil.decryptWithPrivateKey(rkData, LoginStore.getClientPrivateKey());
            String json = CryptoUtil.decrypt(getMessage(), decrypt_rk);
            JSONObject jsonObject = new JSONObject(json);
            sdkId = jsonObject.optString("id");
            sdkKey = jsonObject.optString("key");
            sdkSign = jsonObject.optString("sign");
            if (!verifySign()) {
                throw ApiException.ioError(1023, "验证Sdk Init签名信息失败");
            }
        } catch (ApiException e) {
            // Rethrown as is so that a failed signature keeps its own code 1023 instead of being
            // turned into the generic 1006 below.
            throw e;
        } catch (Exception e) {
            throw ApiException.ioError(1006, "解密Init数据失败");
        }
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public boolean verifySign() {
        // The signature covers id followed directly by key, so id "a1" and key "k9" are checked as
        // "a1k9". Any empty field gives false without calling RsaUtil.
        if (ValueUtil.allNotEmpty(sdkId, sdkKey, sdkSign)) {
            return RsaUtil.verifySignature(LoginStore.getServerPublicKey(), sdkSign, sdkId + sdkKey);
        }
        return false;
    }
}
