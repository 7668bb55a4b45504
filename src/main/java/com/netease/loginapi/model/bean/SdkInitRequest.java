/*
 * Builds the SDK init request. prepare refuses to run once LoginStore reports initialization. It
 * then records the time and unique id, generates a fresh decrypt key, and derives pinfo and sign
 * from these values. postProcess puts the serialized pairs in the order product, pinfo, params.
 */
package com.netease.loginapi.model.bean;

import com.netease.http.request.Pair;
import com.netease.serial.SerializationHook;
import com.netease.serial.annotation.SerialField;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.BaseParam;
import com.netease.loginapi.util.CryptoUtil;
import com.netease.loginapi.util.RsaUtil;
import com.netease.loginapi.util.ValueUtil;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SdkInitRequest extends BaseParam implements SerializationHook {
    @SerialField(name = "product")
    private String product;
    @SerialField(name = "pinfo")
    private String pinfo;

    private transient long timestamp;
    private transient String uniqueId;

    public SdkInitRequest() {
        super(true);
        // The init call skips the id check and sends no app id.
        disableIdCheck().setAppId(null);
    }

    /**
     * Each character gets a random code from 0 to 254, one for each requested position.
     */
    private String randomString(int random) {
        StringBuilder sb = new StringBuilder();
        Random rd = new Random();
        char ch;
        for (int i = 0; i < random; i++) {
            ch = (char) rd.nextInt(255);
            sb.append(ch);
        }
        return sb.toString();
    }

    @Override
    public List<Pair> postProcess(List<Pair> pairs) {
        String[] order = {"product", "pinfo", "params"};
        // The list is sorted in place, and the same list is returned.
        Collections.sort(pairs, new ParamOrderComparator(this, order));
        return pairs;
    }

    private String buildSign() throws Exception {
        StringBuilder sb = new StringBuilder();
        // The signed text is product, the fixed literal, the unique id and the timestamp joined
        // with no separators. The signature then has whitespace removed and is URL-encoded.
        sb.append(product);
        sb.append("2.1.3.2");
        sb.append(uniqueId);
        sb.append(timestamp);
        String srcSign = sb.toString();
        return URLEncoder.encode(ValueUtil.removeWhitespace(RsaUtil.sign(LoginStore.getClientPrivateKey(), srcSign)), "utf-8");
    }

    /**
     * 4个随机字符加上解密密钥，用服务端公钥加密
     */
    private String buildPinfo() throws Exception {
        // Four random characters come before the decrypt key. The string's bytes, in the platform
        // default charset, are encrypted with the server public key and then stripped of
        // whitespace.
        String pinfo = randomString(4) + getDecryptKey();
        return ValueUtil.removeWhitespace(RsaUtil.encryptWithPublicKey(pinfo.getBytes(), LoginStore.getServerPublicKey()));
    }

    @Override
    public void prepare() {
        // Throws 2030 when LoginStore already reports initialization, so a repeated init is
        // rejected before any state changes.
        if (LoginStore.isInitialized(2)) {
            throw ApiException.runtimeError(2030, "已经初始化");
        }
        timestamp = System.currentTimeMillis();
        uniqueId = getParam("uniqueID");
        try {
            // The new key is stored with setDecryptKey before buildPinfo reads it back through
            // getDecryptKey, so this order must hold.
            setDecryptKey(CryptoUtil.generateKey());
            product = LoginStore.getProduct();
            pinfo = buildPinfo();
            put("ctt", timestamp);
            // sign comes last because buildSign reads product, uniqueId and timestamp, which are
            // all set above.
            put("sign", buildSign());
        } catch (Exception e) {
            // Any failure while building becomes code 1006, with the cause's message appended.
            throw ApiException.ioError(1006, "无法创建用于SDK初始化接口的参数:" + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return new StringBuilder().append("product:").append(product).append("\n")
                .append("pinfo").append(pinfo).append("\n")
                .append(super.toString()).toString();
    }
}
