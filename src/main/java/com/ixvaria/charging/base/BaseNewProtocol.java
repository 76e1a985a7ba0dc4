/*
 * Wraps the GET and POST calls of BaseProtocol, and its uploadForm hook, so that the stored login
 * token is sent as a form field named token. Each call works on a copy of the caller's parameters.
 */
package com.ixvaria.charging.base;

import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.utils.UserData;

import java.io.IOException;
import java.util.HashMap;

/**
 * 新接口的基类, 用法同 BaseProtocol. 子类自己不传 token: 已登录时由这里把 UserData.getToken()
 * 作为表单字段 token 附加到每个请求(GET/POST/上传). 构造参数 needToken 为 false 时不附加(注册接口), 默认附加.
 */
public abstract class BaseNewProtocol extends BaseProtocol {
    private final boolean mNeedToken;

    public BaseNewProtocol() {
        this(true);
    }

    public BaseNewProtocol(boolean needToken) {
        mNeedToken = needToken;
    }

    @Override
    public ResultBean loadDataGet(HashMap<String, String> params) throws IOException {
        return super.loadDataGet(withToken(params));
    }

    @Override
    public ResultBean loadDataPost(HashMap<String, String> params) throws IOException {
        return super.loadDataPost(withToken(params));
    }

    @Override
    protected HashMap<String, String> uploadForm(HashMap<String, String> params) {
        return withToken(params);
    }

    /**
     * 复制一份参数并加上 token(未登录或参数里已有 token 时不加), 不改动调用方的 Map
     */
    private HashMap<String, String> withToken(HashMap<String, String> params) {
        HashMap<String, String> result = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        String token = UserData.getToken();
        // The token is skipped when the protocol was built with needToken false, when no user is
        // logged in (null or empty token), or when the caller already set token, whose value then
        // wins.
        if (mNeedToken && token != null && !token.isEmpty() && !result.containsKey("token")) {
            result.put("token", token);
        }
        return result;
    }

    /**
     * Lets callers name the callback type through this class; it adds nothing to the parent
     * interface.
     */
    public interface UploadProgressCallBack extends BaseProtocol.UploadProgressCallBack {
    }
}
