/*
 * Formats values as JSON text through JsonMapper; HttpClient installs it as the field serializer's
 * formatter.
 */
package com.netease.loginapi.request;

import com.netease.serial.format.ValueFormatter;
import com.netease.loginapi.util.json.JsonMapper;

final class JsonSerializer implements ValueFormatter
{
    @Override
    public String format(Object value)
    {
        return JsonMapper.toJson(value);
    }
}
