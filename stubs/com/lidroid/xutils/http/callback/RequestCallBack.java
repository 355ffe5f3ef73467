// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Receives the outcome of HttpUtils.send; every method runs on the main thread.
 */
public abstract class RequestCallBack<T> {
    /** Called before the request goes out. */
    public void onStart() {
    }

    /**
     * Unlike xUtils, there is no onCancelled or onLoading here. HttpHandler.cancel only drops the
     * pending calls.
     */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
