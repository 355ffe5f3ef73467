/*
 * Builds and posts the member-account requests of the merchant app, plus an upload of the crash
 * log, and turns each server reply into a handler message for the UI. The requests are the
 * registration code, code check, registration, login, reset-password code and password reset. Each
 * request method wraps its fields in a JSON envelope of "mod", "action" and "params", encodes it
 * with JsonResponseParser.encodeJsonPayload, posts it as form fields "client" and "data", and tags
 * the call with a numeric mark. HttpSender returns the raw reply to onMessage with that mark,
 * which picks an outcome code and sends it to the inherited handler. The one shared instance also
 * holds loginModel and verifiedCode for callers to read once the matching message arrives.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.LoginModel;
import com.garlebex.qymerchant.net.HttpSender;
import com.garlebex.qymerchant.util.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemberRequest extends HandlerHost {

    /**
     * Created lazily on first use; getInstance is synchronized, so two threads calling it together
     * cannot both see null and build two objects.
     */
    private static MemberRequest instance = null;
    /**
     * Refers only to the request started most recently, because every send method overwrites it.
     */
    private HttpHandler<String> httpHandler;

    public static synchronized MemberRequest getInstance() {
        if (instance == null) {
            instance = new MemberRequest();
        }
        return instance;
    }

    @Override
    public final void onResult(int resultCode) {
        super.onResult(resultCode);

    }

    /**
     * Sends the whole log file as plain form fields through sendWithoutDecrypt, without the JSON
     * envelope, and its reply comes back under mark 111. If the file does not exist, nothing is
     * sent and no message is ever posted, so a caller waiting for 111 or 112 gets nothing.
     */
    public final void uploadErrorLog(HttpUtils httpUtils){
        String filePath = AppConfig.crashDir + "qymerchant.log";
        File fileError = new File(filePath);
        if(fileError.exists()){
            String logs = FileUtils.readText(filePath);

            RequestParams params = new RequestParams();
            params.addBodyParameter("action", "exception");
            params.addBodyParameter("app", "shop");
            params.addBodyParameter("device", "android");
            params.addBodyParameter("title", "上传照片异常");
            params.addBodyParameter("data", logs);

            // An expiry of 0 keeps a repeated post from being answered from the xUtils cache;
            // every request method here sets it before sending.
            httpUtils.configCurrentHttpCacheExpiry(0);
            String url = "http://api.example/member.php?mod=app_exception";
            httpHandler = HttpSender.sendWithoutDecrypt(url, params,httpUtils, 111, this);
        }
    }

    /**
     * Asks the server to text a registration code to phoneNumber. The reply arrives as mark 10001
     * and posts message 10002 on success or 10003 on failure.
     */
    public final void sendRegisterCode(HttpUtils httpUtils,String phoneNumber){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_mobile", phoneNumber);

            job.put("mod", "imember");
            job.put("action", "regsendsmcode");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An envelope such as
        // {"mod":"imember","action":"regsendsmcode","params":{"me_mobile":...}} becomes one
        // encoded string, sent in "data" beside client=android.
        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10001, this);
    }

    /**
     * Checks the texted code against the number. The reply arrives as mark 10002 and posts message
     * 10004 on success or 10005 on failure.
     */
    public final void verifyRegisterCode(HttpUtils httpUtils,String phoneNumber,String codeValue){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_mobile", phoneNumber);
            params.put("aps_code", codeValue);

            job.put("mod", "imember");
            job.put("action", "regverifysmcode");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10002, this);
    }

    /**
     * Both passwords go to the server as given, with no local check that they match. The reply
     * arrives as mark 10003.
     */
    public final void register(HttpUtils httpUtils,String phoneNumber,String newPassword,String verifyPassword){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_mobile", phoneNumber);
            params.put("me_password", newPassword);
            params.put("me_password_verify", verifyPassword);

            job.put("mod", "imember");
            job.put("action", "regmember");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10003, this);
    }

    /**
     * Set only when a reply under mark 10000 arrives, and null after a reply that parseLogin
     * rejects, so read it only after message 10000.
     */
    public LoginModel loginModel;

    /**
     * The phone number is sent under me_username, not me_mobile as in the registration calls.
     */
    public final void login(HttpUtils httpUtils,String phoneNumber,String password) {
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_username", phoneNumber);
            params.put("me_password", password);

            job.put("mod", "imember");
            job.put("action", "login");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10000, this);
    }

    /**
     * Requests a reset code for the account named by phoneNumber. The reply arrives as mark 10004
     * and posts message 10008 or 10009.
     */
    public final void sendResetPasswordCode(HttpUtils httpUtils,String phoneNumber){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_username", phoneNumber);

            job.put("mod", "imember");
            job.put("action", "retrieveloginpassword_sendsmcode");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10004, this);
    }

    /**
     * Filled from the data text of the registerreply (mark 10003), not from the code-check reply.
     */
    public String verifiedCode;

    /**
     * Sends the texted code (as smcode) together with the new password in a single request. The
     * reply arrives as mark 10005 and posts message 10010 or 10011.
     */
    public final void resetPassword(HttpUtils httpUtils,String phoneNumber,String codeValue,String newPassword) {
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_username", phoneNumber);
            params.put("smcode", codeValue);
            params.put("me_password", newPassword);

            job.put("mod", "imember");
            job.put("action", "retrieveloginpassword_authsmcode");
            job.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 10005, this);
    }

    @Override
    public final void onMessage(String result, int mark) {
        // Marks and handler message codes are two separate numberings. For example, a
        // verifyRegisterCode reply arrives with mark 10002 and posts message 10004 or 10005, while
        // message 10002 means the registration code was sent.
        switch (mark) {
            // register: send code
            case 10001: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(10002);
                }else {
                    handler.sendEmptyMessage(10003);
                }
                break;
            }

            // register: verify code
            case 10002: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(10004);
                }else {
                    handler.sendEmptyMessage(10005);
                }
                break;
            }

            // register member
            case 10003: {
                // Success here means non-empty data text rather than checkSuccess; a reply with
                // empty or missing data posts 10007.
                verifiedCode = JsonResponseParser.parseDataTextSilent(result);
                if(org.apache.commons.lang3.StringUtils.isNotEmpty(verifiedCode)){
                    handler.sendEmptyMessage(10006);
                }else {
                    handler.sendEmptyMessage(10007);
                }
                break;
            }

            case 10000: {
                loginModel = JsonResponseParser.parseLogin(result);
                if (loginModel != null) {
                    // Only a successful login carries a payload: the raw reply string rides along
                    // as obj. Every other outcome is an empty message.
                    handler.obtainMessage(10000, result).sendToTarget();
                } else {
                    handler.sendEmptyMessage(10001);
                }
                break;
            }

            // reset password: send code
            case 10004: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(10008);
                }else {
                    handler.sendEmptyMessage(10009);
                }
                break;
            }

            // reset password: verify code and set new password
            case 10005: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(10010);
                }else {
                    handler.sendEmptyMessage(10011);
                }
                break;
            }

            // error log upload
            case 111: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(111);
                }else {
                    handler.sendEmptyMessage(112);
                }
                break;
            }

            // A reply with an unknown mark is dropped, and no message is sent.
            default:
                break;
        }
    }

}
