package com.ixvaria.charging.base;

import com.google.gson.Gson;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.UserData;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 新接口的基类, 用法同 BaseProtocol. 子类自己不传 token: 已登录时由这里把 UserData.getToken()
 * 作为表单字段 token 附加到每个请求(GET/POST/上传). 构造参数 needToken 为 false 时不附加(注册接口), 默认附加.
 */
public abstract class BaseNewProtocol extends Protocol<ResultBean> implements CallBackSource {
    private final boolean mNeedToken;
    private HashMap<String, String> mPostParams = new HashMap<>();
    private HashMap<String, File> mFileParams = new HashMap<>();
    private HashMap<String, String> mFileFormParams;
    private UploadProgressCallBack mCallBack;

    public BaseNewProtocol() {
        this(true);
    }

    public BaseNewProtocol(boolean needToken) {
        mNeedToken = needToken;
    }

    public void setPostParams(HashMap<String, String> params) {
        mPostParams = params == null ? new HashMap<String, String>() : params;
    }

    public void setFileParams(HashMap<String, File> files, HashMap<String, String> params) {
        mFileParams = files == null ? new HashMap<String, File>() : files;
        mFileFormParams = params;
    }

    public void setCallBack(UploadProgressCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public UploadProgressCallBack getCallBack() {
        return mCallBack;
    }

    public ResultBean loadDataGet() throws IOException {
        return loadDataGet(mPostParams);
    }

    public ResultBean loadDataPost() throws IOException {
        return loadDataPost(mPostParams);
    }

    @Override
    public ResultBean loadDataGet(HashMap<String, String> params) throws IOException {
        return super.loadDataGet(withToken(params));
    }

    @Override
    public ResultBean loadDataPost(HashMap<String, String> params) throws IOException {
        return super.loadDataPost(withToken(params));
    }

    /**
     * 同 BaseProtocol.upLoadFile
     */
    public void upLoadFile() throws IOException {
        BaseProtocol.upload(Constants.URLS.BASEURL + getInterfaceKey(), mFileParams,
                withToken(mFileFormParams != null ? mFileFormParams : mPostParams), this);
    }

    @Override
    protected ResultBean parseJson(String jsonResultStr, Gson gson) {
        return BaseProtocol.parseResult(jsonResultStr, gson);
    }

    /**
     * 复制一份参数并加上 token(未登录或参数里已有 token 时不加), 不改动调用方的 Map
     */
    private HashMap<String, String> withToken(HashMap<String, String> params) {
        HashMap<String, String> result = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        String token = UserData.getToken();
        if (mNeedToken && token != null && !token.isEmpty() && !result.containsKey("token")) {
            result.put("token", token);
        }
        return result;
    }

    public interface UploadProgressCallBack extends BaseProtocol.UploadProgressCallBack {
    }
}
