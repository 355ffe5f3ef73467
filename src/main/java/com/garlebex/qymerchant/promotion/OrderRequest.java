/*
 * Sends the merchant's order calls (list, detail, ship, change price) to the business endpoint and
 * turns each reply into a message for the shared handler. Each call wraps its arguments as params
 * inside a mod/action/sessionid envelope, encodes it, posts it as form fields and tags the call
 * with a numeric mark. onMessage switches on that mark, parses the reply, stores list or detail
 * data in public fields and then posts a success or failure code. Callers should read those fields
 * only after the matching success message arrives.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.domain.OrderDetailModel;
import com.garlebex.qymerchant.domain.OrderListModel;
import com.garlebex.qymerchant.net.HttpSender;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderRequest extends HandlerHost {

    private static OrderRequest instance = null;
    /**
     * Holds the handle from the most recent send; each request method overwrites it.
     */
    private HttpHandler<String> httpHandler;

    /**
     * One instance is created on first call and shared by every caller, so orders and orderDetail
     * always hold the latest reply, whichever screen asked for it.
     */
    public static synchronized OrderRequest getInstance() {
        if (instance == null) {
            instance = new OrderRequest();
        }
        return instance;
    }

    @Override
    public final void onResult(int resultCode) {
        super.onResult(resultCode);

    }

    /**
     * Reassigned on every list reply, and set to null when parsing fails, so read it only after
     * message 50000.
     */
    public List<OrderListModel> orders;

    /**
     * Values go to the server as given: payWay, state, pageNum and pageSize are not range-checked
     * here.
     */
    public final void loadOrderList(HttpUtils httpUtils, String sessionId, int shopId, int payWay, int state, int pageNum, int pageSize) {
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sh_id", shopId);
            params.put("or_paymentFlag", payWay);
            params.put("or_state", state);
            params.put("page", pageNum);
            params.put("pagesize", pageSize);

            job.put("mod", "iorder");
            job.put("action", "selectorder");
            job.put("sessionid", sessionId);
            job.put("params", params);
        } catch (JSONException e) {
            // If building the envelope throws, the trace is printed and the partly filled object
            // is still encoded and posted.
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(job);
        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("client", "android");
        postParams.addBodyParameter("data", data);

        // A cache expiry of zero makes this request fetch a fresh reply rather than reuse a cached
        // one.
        httpUtils.configCurrentHttpCacheExpiry(0);
        String url = "http://api.example/appbusiness.php";
        // Mark 50000 comes back to onMessage and selects the list branch there.
        httpHandler = HttpSender.send(url, postParams, httpUtils, 50000, this);
    }

    /**
     * Replaced on each detail reply, and set to null when parsing fails.
     */
    public OrderDetailModel orderDetail;

    public final void loadOrderDetail(HttpUtils httpUtils, String sessionId,int orderId) {
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("or_id", orderId);

            job.put("mod", "iorder");
            job.put("action", "detail");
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
        String url = "http://api.example/appbusiness.php";
        // Mark 50001 selects the detail branch in onMessage.
        httpHandler = HttpSender.send(url, postParams, httpUtils, 50001, this);
    }

    public final void sendGoods(HttpUtils httpUtils, String sessionId, int orderId) {
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("or_id", orderId);

            job.put("mod", "iorder");
            job.put("action", "sendgoods");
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
        String url = "http://api.example/appbusiness.php";
        // Shipping uses mark 50003 and price change uses 50002, so the marks do not follow method
        // order and the onMessage cases must keep these exact numbers.
        httpHandler = HttpSender.send(url, postParams, httpUtils, 50003, this);
    }

    public final void changePrice(HttpUtils httpUtils, String sessionId,int orderId,String price){
        JSONObject job = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("or_id", orderId);
            // The new price is sent as the caller's string, with no numeric parsing or checking
            // here.
            params.put("or_payment", price);

            job.put("mod", "iorder");
            job.put("action", "changeprice");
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
        String url = "http://api.example/appbusiness.php";
        httpHandler = HttpSender.send(url, postParams, httpUtils, 50002, this);
    }

    @Override
    public final void onMessage(String result, int mark) {
        // Request marks and outgoing message codes share the 5000x range but mean different
        // things: a list reply posts 50000 or 50001, so a handler receiving 50001 must treat it as
        // list failure, not as the detail mark.
        switch (mark) {
            // order list
            case 50000: {
                orders = JsonResponseParser.parseOrderList(result);
                if (orders != null) {
                    handler.sendEmptyMessage(50000);
                }else {
                    handler.sendEmptyMessage(50001);
                }
                break;
            }

            // order detail
            case 50001: {
                orderDetail = JsonResponseParser.parseOrderDetail(result);
                if (orderDetail != null) {
                    handler.sendEmptyMessage(50002);
                }else {
                    handler.sendEmptyMessage(50003);
                }
                break;
            }

            // send goods
            case 50003: {
                // Only the success check matters here; nothing from a ship or price-change reply
                // is stored.
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(50006);
                }else {
                    handler.sendEmptyMessage(50007);
                }
                break;
            }

            // change price
            case 50002: {
                if(JsonResponseParser.checkSuccess(result)){
                    handler.sendEmptyMessage(50004);
                }else {
                    handler.sendEmptyMessage(50005);
                }
                break;
            }

            // Replies with any other mark are dropped without notifying the handler.
            default:
                break;
        }
    }

}
