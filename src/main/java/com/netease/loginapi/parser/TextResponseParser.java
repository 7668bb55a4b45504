/*
 * Parses plain-text account server responses into a TokenResult. After blank lines are dropped,
 * the leading all-digit lines form the status code and the next line is the token. If any lines
 * remain after that, the last one is the message. A String target gets the raw text instead, and a
 * missing target class defaults to TokenResult.
 */
package com.netease.loginapi.parser;

import android.text.TextUtils;

import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.TokenResult;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.ResultConverter;
import com.netease.loginapi.util.ValueUtil;
import com.netease.http.request.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号服务器返回结果的处理,响应结果为文本格式
 */
public class TextResponseParser implements ResultConverter {
    private static final Class selfClass = TextResponseParser.class;

    /**
     * 去掉空行,只选取需要的内容
     */
    private String[] removeBlankLines(String[] lines) {
        // A null array becomes an empty one, and when no line is blank the original array is
        // returned unchanged. Example: {"200","  ","tok"} becomes {"200","tok"}.
        if (lines == null) {
            lines = new String[0];
        } else {
            //去掉空白行
            List<String> buf = new ArrayList<String>(lines.length);
            for (String line : lines) {
                if (line.trim().length() != 0) {
                    buf.add(line);
                }
            }
            if (buf.size() != lines.length) {
                lines = buf.toArray(new String[buf.size()]);
            }
        }
        return lines;
    }

    /**
     * 解析输入的字符串,识别出code的组成的行数
     *
     * @param lines 已经过滤了空白行的文本
     * @return count:第一个元素为数字行数,  <br/>
     * code: 第二个元素为由数字组成的code
     * @throws NumberFormatException
     */
    private int[] parseCode(String lines[]) throws NumberFormatException {
        StringBuilder codeChunk = new StringBuilder();
        // Each line must be digits only after trimming; digit lines are concatenated, so
        // {"12","34","tok"} gives count 2 and code 1234.
        Pattern p = Pattern.compile("\\d+");
        int count = 0;
        for (String line : lines) {
            String lineTrimed = line.trim();
            Matcher matcher = p.matcher(lineTrimed);
            if (matcher.matches()) {
                codeChunk.append(lineTrimed);
                count += 1;
            } else {
                break;
            }
        }
        // With no leading digit line the string is empty, and a value beyond int range also fails;
        // both raise NumberFormatException, which convert maps to error 1023.
        Integer code = Integer.valueOf(codeChunk.toString());
        return new int[]{count, code};
    }

    @Override
    public Object convert(HttpClient.BaseRequestBuilder<?,?> comm,
                           HttpResponse sandbox) throws ApiException {
        if (comm == null) {
            throw ApiException.runtimeError(-1, "用于解析的Comms Reader为空"
            );
        }
        try {
            String result = sandbox.getHeader("utf-8");
            //返回信息为空时抛出异常
            if (TextUtils.isEmpty(result)) {
                throw ApiException.ioError(1022, selfClass + "The response is empty");
            }
            // With no target class set, the builder is switched to TokenResult, so the text is
            // parsed rather than returned raw.
            if (comm.getTargetClass() == null) {
                comm.executeAs(TokenResult.class);
            }
            //根据String类
            if (String.class.isAssignableFrom(comm.getTargetClass())) {
                return result;
            }
            String[] lineArr = result.split("\n");
            lineArr = removeBlankLines(lineArr);
            if (lineArr.length == 0) {
                throw ApiException.ioError(1023, "文本响应信息错误[ " + result + " ]");
            }
            int codeLines = 0;
            int code = -1;
            try {
                int[] parsedCode = parseCode(lineArr);
                codeLines = parsedCode[0];
                code = parsedCode[1];
            } catch (NumberFormatException nfe) {
                throw ApiException.ioError(1023, "无法从文本响应信息中解析code[ " + result + " ]");
            }
            //code之后的第一行作为token,若还有更多行,则取最后一行作为消息提示
            String msg = null;
            String token = null;
            // Example: lines {"200","abc","x","ok"} give code 200, token "abc" and message "ok",
            // and middle lines such as "x" are ignored. A single extra line is a token with no
            // message.
            if (lineArr.length > codeLines) {
                token = lineArr[codeLines];
                ++codeLines;
                if (lineArr.length > codeLines) {
                    msg = lineArr[lineArr.length - 1];
                }
            }
            if (TokenResult.class.isAssignableFrom(comm.getTargetClass())) {
                TokenResult tokenResult;
                try {
                    // newInstance needs an accessible no-argument constructor; otherwise a runtime
                    // error names the class.
                    tokenResult = (TokenResult) comm.getTargetClass().newInstance();
                } catch (Exception ex) {
                    throw ApiException
                            .runtimeError(-1, selfClass + ":无法构造" + comm.getTargetClass().getCanonicalName());
                }
                tokenResult.setCode(code);
                tokenResult.setMessage(msg);
                tokenResult.setToken(token);
                // On a non-success code the error text is the token line when present, otherwise
                // the last line.
                if (!ValueUtil.contains(tokenResult.getCode(), comm.getSuccessCodes())) {
                    throw ApiException.businessError(code,
                            TextUtils.isEmpty(token) ? msg : token
                    );
                }
                tokenResult.validate();
                return tokenResult;
            }
            throw ApiException
                    .runtimeError(-1, selfClass + ":不支持的构造类型" + comm.getTargetClass().getCanonicalName());
        } catch (Exception ex) {
            // All failures, including the ApiExceptions raised above, go through
            // ApiException.throwAsApiException.
            ApiException.throwAsApiException(ex);
        }
        return null;
    }
}
