/*
 * Builds request URLs. encode passes a path through DefaultUrlBuilder, choosing its decode or
 * encode by LoginStore.isSupported(), and appendQuery adds key=value pairs built by toQueryString.
 */
package com.netease.loginapi.url;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.http.impl.DefaultUrlBuilder;
import com.netease.http.request.Pair;
import com.netease.net.http.request.util.StringUtil;

import java.util.Collection;

public class UrlBuilder {

    public static String encode(String url) {
        return LoginStore.isSupported() ?
                new DefaultUrlBuilder().decode(url) :
                new DefaultUrlBuilder().encode(url);
    }

    /**
     * 拼接地址
     *
     * @param params 集合中的元素都不能为空!
     */
    public static String appendQuery(String url, Collection<Pair> params) {
        String queryString = toQueryString(params);
        // An empty or null query leaves the URL untouched. Otherwise "?" is used only when the URL
        // has neither "?" nor "&". Example: "/a" gives "/a?k=v", and "/a?x=1" gives "/a?x=1&k=v".
        if (!StringUtil.isEmpty(queryString)) {
            if (url.contains("&")) {
                url = url + "&" + queryString;
            } else {
                if (!url.contains("?")) {
                    url = url + "?" + queryString;
                } else {
                    url = url + "&" + queryString;
                }
            }
        }
        return url;
    }

    /**
     * 将集合中的参数拼接为字符串
     *
     * @param params 集合中所有元素都不能为空
     */
    public static String toQueryString(Collection<Pair> params) {
        // A null collection gives null. Keys and values are appended as they are, without URL
        // escaping, so (a,1),(b,2) gives "a=1&b=2".
        String result = null;
        if (params != null) {
            String[] pairs = new String[params.size()];
            int index = 0;
            StringBuilder sb = new StringBuilder();
            for (Pair pair : params) {
                sb.delete(0, sb.length());
                sb.append(pair.getKey()).append("=");
                sb.append(pair.getValue());
                pairs[index++] = sb.toString();
            }
            result = StringUtil.join("&", pairs);
        }
        return result;
    }
}
