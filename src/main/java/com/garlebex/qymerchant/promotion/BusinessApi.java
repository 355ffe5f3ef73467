/*
 * Builds merchant-management requests for one server endpoint and turns each reply into a message
 * on the inherited handler. Every request method puts mod, action, sessionid and sometimes params
 * into a JSON object. It encodes that object with JsonResponseParser.encodeJsonPayload and posts
 * it as the data field next to client=android, tagged with a request code. HttpSender later passes
 * that code back to onMessage, which parses the reply, stores any result in a public field and
 * posts a success or failure message code. Callers share the single instance from getInstance, so
 * each result field holds the latest reply of its kind.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.domain.AddBusinessModel;
import com.garlebex.qymerchant.domain.BusinessDistrictModel;
import com.garlebex.qymerchant.domain.BusinessModel;
import com.garlebex.qymerchant.domain.BusinessTypeModel;
import com.garlebex.qymerchant.net.HttpSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessApi extends HandlerHost {

	/**
	 * Set by the reply to requestCompanyInfo (request code 20000). It is null when parsing failed
	 * and is replaced on every such reply.
	 */
	public BusinessModel businessModel;

	/**
	 * Holds only the most recent send, because each request method overwrites it.
	 */
	private HttpHandler<String> requestHandler;

	/**
	 * Set by the reply to requestAreaPartitionList (request code 20001), or null if that reply
	 * failed to parse.
	 */
	public BusinessDistrictModel districtModel;

	/**
	 * Set by the reply to requestTradeList (request code 20002), or null if that reply failed to
	 * parse.
	 */
	public BusinessTypeModel businessTypeModel;

	/**
	 * Set from the addimginit reply (code 20004) through parseDataText, while the other two image
	 * URLs use parseDataValue.
	 */
	public String imageUrl1;

	/**
	 * Set from the addimg reply (code 20005).
	 */
	public String imageUrl2;

	/**
	 * Set from the updateimg reply (code 20007).
	 */
	public String imageUrl3;

	private static BusinessApi instance = null;

	/**
	 * Creates the single instance lazily; synchronized so that two threads calling it for the
	 * first time cannot build two.
	 */
	public static synchronized BusinessApi getInstance() {
		if (instance == null) {
			instance = new BusinessApi();
		}
		return instance;
	}

	@Override
	public final void onResult(int RequestCode) {
		super.onResult(RequestCode);
	}

	/**
	 * 获取商户信息
	 */
	public final void requestCompanyInfo(HttpUtils httpUtils, String sessionID) {
		// The company query needs no params object, only mod, action and sessionid.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "getcompany");
			jsonObject.put("sessionid", sessionID);
		} catch (JSONException e) {
			// A JSONException is only printed, and the request still goes out with whatever keys
			// were put before it.
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		// Expiry 0 keeps xUtils from answering this request from its HTTP cache, so the data is
		// fetched fresh.
		httpUtils.configCurrentHttpCacheExpiry(0);
		// onMessage switches on request code 20000 when the reply arrives.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20000, this);

	}

	/**
	 * 编辑商户图片
	 */
	public final void requestUpdateImage(HttpUtils httpUtils, String sessionID,
			int coId, int type, String bitmapBase64) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			params.put("co_id", coId);
			params.put("type", type);

			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "updateimg");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(jsonObject);
		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		// The Base64 image travels as its own form field, outside the encoded data payload.
		entity.addBodyParameter("upt_pic", bitmapBase64);
		entity.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0);
		// Code 20007 sends the reply to the branch that stores imageUrl3.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20007, this);
	}

	/**
	 * 变更商户管理员
	 */
	public final void requestChangeManager(HttpUtils httpUtils,
			String sessionID, int shId, String newPhone, String loginPassword,
			String smsCode) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			params.put("sh_id", shId);
			params.put("new_phone", newPhone);
			params.put("login_password", loginPassword);
			params.put("sms_code", smsCode);

			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "change_business_manager");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// With code 20010, onMessage posts 200020 when checkSuccess passes and 200021 otherwise.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20010, this);
	}

	/**
	 * 添加商户
	 */
	public final void requestAddBusiness(HttpUtils httpUtils, String sessionID,
			AddBusinessModel model) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			// The three upt_id values are passed through from the model as they are, with no check
			// for null or empty.
			params.put("upt_id_1", model.getUpt_id_1());
			params.put("upt_id_2", model.getUpt_id_2());
			params.put("upt_id_3", model.getUpt_id_3());
			params.put("co_name", model.getCo_name());
			params.put("co_legalPersonIDCard", model.getCo_legalPersonIDCard());
			params.put("co_license", model.getCo_license());
			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "add");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// With code 20003, the reply counts as success unless parseIntDataNoMsg returns -1.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20003, this);
	}

	/**
	 * 获取区域分区列表
	 */
	public final void requestAreaPartitionList(HttpUtils httpUtils,
			String sessionID, String apCode) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			params.put("ap_code", apCode);

			jsonObject.put("mod", "iarea_quarter_partition");
			jsonObject.put("action", "list");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// With code 20001, the reply is parsed into districtModel.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20001, this);
	}

	/**
	 * 添加商户图片
	 */
	public final void requestAddImage(HttpUtils httpUtils, String sessionID,
			String uptId, String bitmapBase64) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			params.put("upt_id", uptId);

			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "addimg");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		// As in requestUpdateImage, the image goes in upt_pic beside the data field.
		entity.addBodyParameter("upt_pic", bitmapBase64);
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// With code 20005, onMessage stores the returned value in imageUrl2.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20005, this);
	}

	/**
	 * Dispatches a reply by the request code it was sent with. Handler message codes reuse the
	 * same number range but mean something else: a successful request 20001 posts message 20002,
	 * while message 20001 means the company reply failed to parse. Listeners must therefore match
	 * message codes, not request codes.
	 */
	@Override
	public final void onMessage(String jsonStr, int requestCode) {
		// A code with no case, for example anything above 20010, is ignored and posts nothing.
		switch (requestCode) {
			case 20000:
				businessModel = JsonResponseParser.parseBusiness(jsonStr);
				// 解析商户成功
				if (businessModel != null) {
					handler.sendEmptyMessage(20000);
					// 解析商户失败
				} else {
					handler.sendEmptyMessage(20001);
				}
				break;

			case 20001:
				districtModel = JsonResponseParser.parseBusinessDistrict(jsonStr);

				if (districtModel != null) {
					handler.sendEmptyMessage(20002);
				} else {
					handler.sendEmptyMessage(20003);
				}
				break;

			case 20002:
				businessTypeModel = JsonResponseParser.parseBusinessType(jsonStr);

				if (businessTypeModel != null) {
					handler.sendEmptyMessage(20004);
				} else {
					handler.sendEmptyMessage(20005);
				}
				break;

			case 20003:
				// Here -1 marks failure; any other integer, including 0, counts as success and
				// posts 20006.
				if (-1 != JsonResponseParser.parseIntDataNoMsg(jsonStr)) {
					handler.sendEmptyMessage(20006);
				} else {
					handler.sendEmptyMessage(20007);
				}
				break;

			case 20004:
				imageUrl1 = JsonResponseParser.parseDataText(jsonStr);
				// A null or empty URL posts the failure code 20009.
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl1)) {
					handler.sendEmptyMessage(20008);
				} else {
					handler.sendEmptyMessage(20009);
				}
				break;

			case 20005:
				imageUrl2 = JsonResponseParser.parseDataValue(jsonStr);
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl2)) {
					// From this branch on, the message codes run from 200010 to 200021, so a
					// listener must match these exact values.
					handler.sendEmptyMessage(200010);
				} else {
					handler.sendEmptyMessage(200011);
				}
				break;

			case 20006:
				// This is the reply to requestUpdateBusiness, decided by checkSuccess alone with
				// no data stored.
				if (JsonResponseParser.checkSuccess(jsonStr)) {
					handler.sendEmptyMessage(200012);
				} else {
					handler.sendEmptyMessage(200013);
				}
				break;

			case 20007:
				imageUrl3 = JsonResponseParser.parseDataValue(jsonStr);
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(imageUrl3)) {
					handler.sendEmptyMessage(200014);
				} else {
					handler.sendEmptyMessage(200015);
				}

				break;

			case 20008:
				if (JsonResponseParser.checkSuccess(jsonStr)) {
					handler.sendEmptyMessage(200016);
				} else {
					handler.sendEmptyMessage(200017);
				}
				break;

			case 20009:
				// This is the reply to requestManagerSmsCode: 200018 when checkSuccess passes,
				// 200019 otherwise.
				if (JsonResponseParser.checkSuccess(jsonStr)) {
					handler.sendEmptyMessage(200018);
				} else {
					handler.sendEmptyMessage(200019);
				}
				break;

			case 20010:
				if (JsonResponseParser.checkSuccess(jsonStr)) {
					handler.sendEmptyMessage(200020);
				} else {
					handler.sendEmptyMessage(200021);
				}
				break;
		}
	}

	/**
	 * 获取商户行业
	 */
	public final void requestTradeList(HttpUtils httpUtils, String sessionID) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mod", "itrade");
			jsonObject.put("action", "list");
			jsonObject.put("sessionid", sessionID);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		// There is no cache-expiry call here, so this request uses whatever expiry httpUtils was
		// last given. Code 20002 sends the reply to parseBusinessType.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20002, this);

	}

	/**
	 * 编辑商户
	 */
	public final void requestUpdateBusiness(HttpUtils httpUtils, String sessionID,
			AddBusinessModel model) {
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject params = new JSONObject();
			// The update names the merchant by co_id and, unlike requestAddBusiness, sends no
			// upt_id image fields.
			params.put("co_id", model.getCo_id());
			params.put("co_name", model.getCo_name());
			params.put("co_legalPersonIDCard", model.getCo_legalPersonIDCard());
			params.put("co_license", model.getCo_license());

			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "update");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// With code 20006, checkSuccess decides between messages 200012 and 200013.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20006, this);
	}

	/**
	 * Sends the addimginit action with no params. Its reply (code 20004) yields imageUrl1 through
	 * parseDataText and posts 20008 or 20009.
	 */
	public final void requestAddImageInit(HttpUtils httpUtils, String sessionID) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "addimginit");
			jsonObject.put("sessionid", sessionID);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20004, this);
	}

	/**
	 * 发送更换管理员验证码
	 */
	public final void requestManagerSmsCode(HttpUtils httpUtils, String sessionID) {
		JSONObject jsonObject = new JSONObject();
		try {
			// params is sent as an empty object rather than left out of the payload.
			JSONObject params = new JSONObject();
			jsonObject.put("mod", "ibusiness");
			jsonObject.put("action", "change_business_manager_sendsmcode");
			jsonObject.put("sessionid", sessionID);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = JsonResponseParser.encodeJsonPayload(jsonObject);

		RequestParams entity = new RequestParams();
		entity.addBodyParameter("client", "android");
		entity.addBodyParameter("data", data);

		httpUtils.configCurrentHttpCacheExpiry(0);
		// Code 20009 sends the reply to the checkSuccess branch for the SMS code.
		requestHandler = HttpSender.sendWithoutDecrypt("http://merchant-api.example/appbusiness.php",
				entity, httpUtils, 20009, this);
	}
}
