/*
 * Registers or removes this shop's push channel with the app push service and reports the outcome
 * to the shared handler. bindPush and unbindPush each build a mod/action/sessionid envelope with a
 * fixed app name, post it with caching off and tag it with a mark. onMessage maps bind replies to
 * 810001 or 810002 and unbind replies to 810003 or 810004. onResult also turns result code 810001
 * into 810002, so the handler gets the bind failure code by both paths.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.net.HttpSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushBindRequest extends HandlerHost {

    private static PushBindRequest instance = null;
    private HttpHandler<String> httpHandler;

    /**
     * One shared instance is created lazily on first call.
     */
    public static synchronized PushBindRequest getInstance() {
        if (instance == null) {
            instance = new PushBindRequest();
        }
        return instance;
    }

    @Override
    public final void onResult(int resultCode) {
        super.onResult(resultCode);
        switch (resultCode) {
            // bind request did not complete
            case 810001:
                // Reuses the bind failure code, so the handler cannot tell this case apart from a
                // bind the server rejected.
                handler.sendEmptyMessage(810002);
                break;

            default:
                break;
        }
    }

    /**
     * shopId is sent as ab_userid; longitude and latitude pass through as strings without
     * validation.
     */
    public final void bindPush(HttpUtils httpUtils,String sessionId,String shopId,String channelId,String longitude,String latitude){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("ab_appname", "shopbusiness");
            params.put("ab_userid", shopId);
            params.put("ab_channelid", channelId);
            params.put("ab_longitude", longitude);
            params.put("ab_latitude", latitude);

            job.put("mod", "iapppush");
            job.put("action", "bind");
            job.put("sessionid", sessionId);
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/app.do";
        // Mark 810001 must match both the bind case in onMessage and the case in onResult.
        httpHandler = HttpSender.send(url, postParams, httpUtils, 810001, this);
    }

    /**
     * Sends no coordinates, only the app name, user and channel identifiers needed to drop the
     * binding.
     */
    public final void unbindPush(HttpUtils httpUtils,String sessionId,String shopId,String channelId){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("ab_appname", "shopbusiness");
            params.put("ab_userid", shopId);
            params.put("ab_channelid", channelId);

            job.put("mod", "iapppush");
            job.put("action", "unbind");
            job.put("sessionid", sessionId);
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/app.do";
        // onMessage's unbind case matches on this same seven-digit mark, 8100002.
        httpHandler = HttpSender.send(url, postParams, httpUtils, 8100002, this);
    }

    @Override
    public final void onMessage(String result, int mark) {
        switch (mark) {
            // bind
            case 810001: {
                // Bind decides success with parseResultFlag, while unbind below uses checkSuccess.
                if(JsonResponseParser.parseResultFlag(result)){
                    handler.sendEmptyMessage(810001);
                }else {
                    handler.sendEmptyMessage(810002);
                }
                break;
            }

            // unbind
            case 8100002: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(810003);
                }else {
                    handler.sendEmptyMessage(810004);
                }
                break;
            }

            // Replies with any other mark are ignored and produce no handler message.
            default:
                break;
        }
    }

}
