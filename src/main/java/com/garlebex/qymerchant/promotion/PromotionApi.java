/*
 * Builds and sends the merchant app's promotion requests (catalog discounts, shop-wide discounts,
 * cut-price plans, member shop-wide settings, and gift discounts by item and by catalog) and turns
 * the server's replies into handler messages. Each public method wraps its arguments in a JSON
 * envelope with mod, action, sessionid and params, encodes it with
 * JsonResponseParser.encodeJsonPayload, and posts it as the data body field next to
 * client=android. It then hands HttpSender a request code and this object. The reply comes back
 * through onMessage with that request code as status, and onMessage picks a private replyFor
 * method. That method parses or checks the text, stores any result in a public field of the shared
 * singleton, and posts an empty reply or error code on the inherited handler, so listeners should
 * read a field only after its reply code arrives.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.net.HttpSender;
import com.garlebex.qymerchant.domain.AddCutPriceModel;
import com.garlebex.qymerchant.domain.AddDiscountAllModel;
import com.garlebex.qymerchant.domain.AddDiscountByCatalogModel;
import com.garlebex.qymerchant.domain.AddDiscountCatalogModel;
import com.garlebex.qymerchant.domain.AddZengDiscountAllModel;
import com.garlebex.qymerchant.domain.AddizzogDiscountModel;
import com.garlebex.qymerchant.domain.CutPriceModel;
import com.garlebex.qymerchant.domain.DiscountAllDetailModel;
import com.garlebex.qymerchant.domain.DiscountAllInfoModel;
import com.garlebex.qymerchant.domain.DiscountCatalogInfoModel;
import com.garlebex.qymerchant.domain.IzzogDiscountCatalogModel;
import com.garlebex.qymerchant.domain.IzzogDiscountModel;
import com.garlebex.qymerchant.domain.SharedCutPriceModel;
import com.garlebex.qymerchant.domain.TradeModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠模块网络请求相关
 */
public final class PromotionApi extends HandlerHost {
	/**
	 * 获取商户所有优惠方案
	 */
	public static final int FETCH_DISCOUNT_CATALOGS = 70020;
	/**
	 * 获取商户所有优惠方案（网络返回）
	 */
	public static final int FETCH_DISCOUNT_CATALOG_REPLY = 70040;
	/**
	 * Posted when replyForFetchDiscountCatalogs gets null from parseDiscountCatalogInfoList;
	 * catalogInfoList is then null as well, so listeners must not read it on this code.
	 */
	public static final int FETCH_DISCOUNT_CATALOG_ERROR = 70041;
	/**
	 * Set by replyForFetchDiscountCatalogs on every reply, so a failed fetch replaces an earlier
	 * list with null; read it only after FETCH_DISCOUNT_CATALOG_REPLY has been posted.
	 */
	public List<DiscountCatalogInfoModel> catalogInfoList;
	/**
	 * 获取折扣优惠方案
	 */
	public static final int FETCH_DISCOUNT_CATALOG = 70019;
	/**
	 * 获取折扣优惠方案（网络返回）
	 */
	public static final int FETCH_DISCOUNT_CATALOG_INFO_REPLY = 70038;
	/**
	 * Posted by replyForFetchDiscountCatalog when parseDiscountCatalogInfo yields null for the
	 * reply text.
	 */
	public static final int FETCH_DISCOUNT_CATALOG_INFO_ERROR = 70039;
	/**
	 * Single catalog discount plan parsed by replyForFetchDiscountCatalog; overwritten, possibly
	 * with null, each time onMessage receives FETCH_DISCOUNT_CATALOG as status.
	 */
	public DiscountCatalogInfoModel catalogInfo;

	/**
	 * 添加折扣优惠方案
	 */
	public static final int ADD_DISCOUNT_BY_CATALOG = 70017;
	/**
	 * 添加折扣优惠方案（网络返回）
	 */
	public static final int ADD_DISCOUNT_BY_CATALOG_REPLY = 70034;
	/**
	 * Posted when JsonResponseParser.checkSuccess rejects the reply to addDiscountByCatalog; add,
	 * update and delete replies keep no data, only this success or error code.
	 */
	public static final int ADD_DISCOUNT_BY_CATALOG_ERROR = 70035;

	/**
	 * 修改折扣优惠方案
	 */
	public static final int UPDATE_DISCOUNT_BY_CATALOG = 70018;
	/**
	 * 修改折扣优惠方案（网络返回）
	 */
	public static final int UPDATE_DISCOUNT_BY_CATALOG_REPLY = 70036;
	/**
	 * Error outcome of updateDiscountByCatalog, chosen by checkSuccess on the reply text.
	 */
	public static final int UPDATE_DISCOUNT_BY_CATALOG_ERROR = 70037;

	/**
	 * 删除折扣优惠方案
	 */
	public static final int DELETE_DISCOUNT_CATALOG = 70021;
	/**
	 * 删除折扣优惠方案（网络返回）
	 */
	public static final int DELETE_DISCOUNT_CATALOG_REPLY = 70042;
	/**
	 * Error outcome of deleteDiscountCatalog, chosen by checkSuccess on the reply text.
	 */
	public static final int DELETE_DISCOUNT_CATALOG_ERROR = 70043;

	/**
	 * 获取全场优惠方案列表
	 */
	public static final int FETCH_DISCOUNT_ALL_PAGE = 70025;
	/**
	 * 获取全场优惠方案列表（网络返回）
	 */
	public static final int FETCH_DISCOUNT_ALL_PAGE_REPLY = 70050;
	/**
	 * Posted when parseDiscountAllInfoList returns null for the reply to fetchDiscountAllList.
	 */
	public static final int FETCH_DISCOUNT_ALL_PAGE_ERROR = 70051;
	/**
	 * Shop-wide discount list filled by replyForFetchDiscountAllPage; the request that produces it
	 * is fetchDiscountAllList, which sends FETCH_DISCOUNT_ALL_PAGE as its request code.
	 */
	public List<DiscountAllInfoModel> allInfoList;

	/**
	 * 添加全场优惠方案
	 */
	public static final int ADD_DISCOUNT_ALL = 70022;
	/**
	 * 添加全场优惠方案（网络返回）
	 */
	public static final int ADD_DISCOUNT_ALL_REPLY = 70044;
	/**
	 * Posted only by the one-argument replyForAddDiscountAll; the two-argument overload of the
	 * same name posts ADD_ZENG_DISCOUNT_ALL_ERROR instead.
	 */
	public static final int ADD_DISCOUNT_ALL_ERROR = 70045;

	/**
	 * 修改全场优惠方案
	 */
	public static final int UPDATE_DISCOUNT_ALL = 70023;
	/**
	 * 修改全场优惠方案（网络返回）
	 */
	public static final int UPDATE_DISCOUNT_ALL_REPLY = 70046;
	/**
	 * Posted only by the one-argument replyForUpdateDiscountAll; the two-argument overload posts
	 * UPDATE_ZENG_DISCOUNT_ALL_ERROR.
	 */
	public static final int UPDATE_DISCOUNT_ALL_ERROR = 70047;

	/**
	 * 获取全场优惠方案详情
	 */
	public static final int FETCH_DISCOUNT_ALL = 70024;
	/**
	 * 获取全场优惠方案详情（网络返回）
	 */
	public static final int FETCH_DISCOUNT_ALL_REPLY = 70048;
	/**
	 * Posted by replyForFetchDiscountAll when parseDiscountAllInfo returns null.
	 */
	public static final int FETCH_DISCOUNT_ALL_ERROR = 70049;
	/**
	 * Shop-wide discount detail set by replyForFetchDiscountAll whenever onMessage receives
	 * FETCH_DISCOUNT_ALL as status; null after a failed parse.
	 */
	public DiscountAllInfoModel allInfo;

	/**
	 * 删除全场优惠方案
	 */
	public static final int DELETE_DISCOUNT_ALL = 70026;
	/**
	 * 删除全场优惠方案（网络返回）
	 */
	public static final int DELETE_DISCOUNT_ALL_REPLY = 70052;
	/**
	 * Posted only by the one-argument replyForDeleteDiscountAll; the two-argument overload posts
	 * DELETE_ZENG_DISCOUNT_ALL_ERROR.
	 */
	public static final int DELETE_DISCOUNT_ALL_ERROR = 70053;

	/**
	 * 获取砍价列表分页
	 */
	public static final int FETCH_CUT_PRICE_LIST = 70042;
	/**
	 * 获取砍价列表分页（网络返回）
	 */
	public static final int FETCH_CUT_PRICE_LIST_REPLY = 70082;
	/**
	 * Posted when parseCutPriceList returns null for a page requested by fetchCutPriceList.
	 */
	public static final int FETCH_CUT_PRICE_LIST_ERROR = 70083;
	/**
	 * Holds only the most recent page from replyForFetchCutPriceList; a screen that shows several
	 * pages must copy the entries before the next fetch replaces this reference.
	 */
	public List<CutPriceModel> cutPriceList;

	/**
	 * 添加砍价方案
	 */
	public static final int ADD_CUT_PRICE = 70043;
	/**
	 * 添加砍价方案（网络返回）
	 */
	public static final int ADD_CUT_PRICE_REPLY = 70084;
	/**
	 * Error outcome of addCutPrice when checkSuccess rejects the reply.
	 */
	public static final int ADD_CUT_PRICE_ERROR = 70085;

	/**
	 * 修改砍价方案
	 */
	public static final int UPDATE_CUT_PRICE = 70044;
	/**
	 * 修改砍价方案（网络返回）
	 */
	public static final int UPDATE_CUT_PRICE_REPLY = 70086;
	/**
	 * Error outcome of updateCutPrice when checkSuccess rejects the reply.
	 */
	public static final int UPDATE_CUT_PRICE_ERROR = 70087;

	/**
	 * 获取砍价分享列表
	 */
	public static final int FETCH_SHARED_CUT_PRICE_LIST = 70045;
	/**
	 * 获取砍价分享列表（网络返回）
	 */
	public static final int FETCH_SHARED_CUT_PRICE_LIST_REPLY = 70088;
	/**
	 * Posted when parseSharedCutPriceList returns null for the reply to fetchSharedCutPriceList.
	 */
	public static final int FETCH_SHARED_CUT_PRICE_LIST_ERROR = 70089;
	/**
	 * Latest page of shared records for one cut-price plan, replaced on each
	 * FETCH_SHARED_CUT_PRICE_LIST reply, including by null on failure.
	 */
	public List<SharedCutPriceModel> sharedCutPriceList;

	/**
	 * 获取砍价页二维码
	 */
	public static final int FETCH_CUT_PAGE_QR_CODE = 70046;
	/**
	 * 获取砍价页二维码（网络返回）
	 */
	public static final int FETCH_CUT_PAGE_QR_CODE_REPLY = 70090;
	/**
	 * Posted when the URL parsed from the reply is null or of zero length, as tested by
	 * StringUtils.isNotEmpty.
	 */
	public static final int FETCH_CUT_PAGE_QR_CODE_ERROR = 70091;
	/**
	 * URL text taken from the reply by parseUrlFromData; it is assigned before the check, so it
	 * may hold null or an empty value when the error code is posted.
	 */
	public String qrCodeUrl;

	/**
	 * 修改砍价方案状态
	 */
	public static final int UPDATE_CUT_PRICE_STATE = 70047;
	/**
	 * 修改砍价方案状态（网络返回）
	 */
	public static final int UPDATE_CUT_PRICE_STATE_REPLY = 70092;
	/**
	 * Error outcome of updateCutPriceState when checkSuccess rejects the reply.
	 */
	public static final int UPDATE_CUT_PRICE_STATE_ERROR = 70093;

	/**
	 * 获取会员规则列表
	 */
	public static final int FETCH_TRADE_LIST = 70048;
	/**
	 * 获取会员规则列表（网络返回）
	 */
	public static final int FETCH_TRADE_LIST_REPLY = 70094;
	/**
	 * Posted by replyForGetTradeList when parseTradeList returns null.
	 */
	public static final int FETCH_TRADE_LIST_ERROR = 70095;
	/**
	 * Trade list set by replyForGetTradeList whenever onMessage receives FETCH_TRADE_LIST as
	 * status; replaced, possibly by null, on each such reply.
	 */
	public List<TradeModel> tradeList;

	/**
	 * 添加会员全场优惠设置
	 */
	public static final int ADD_ZENG_DISCOUNT_ALL = 70049;
	/**
	 * 添加会员全场优惠设置（网络返回）
	 */
	public static final int ADD_ZENG_DISCOUNT_ALL_REPLY = 70096;
	/**
	 * Posted only by the two-argument replyForAddDiscountAll, which onMessage calls for
	 * ADD_ZENG_DISCOUNT_ALL, the request code of addZengDiscountAll.
	 */
	public static final int ADD_ZENG_DISCOUNT_ALL_ERROR = 70097;

	/**
	 * 修改会员全场优惠设置
	 */
	public static final int UPDATE_ZENG_DISCOUNT_ALL = 70050;
	/**
	 * 修改会员全场优惠设置（网络返回）
	 */
	public static final int UPDATE_ZENG_DISCOUNT_ALL_REPLY = 70098;
	/**
	 * Posted only by the two-argument replyForUpdateDiscountAll, reached from
	 * updateZengDiscountAll through UPDATE_ZENG_DISCOUNT_ALL.
	 */
	public static final int UPDATE_ZENG_DISCOUNT_ALL_ERROR = 70099;

	/**
	 * 获取会员全场优惠方案详情
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL = 70051;
	/**
	 * 获取会员全场优惠方案详情（网络返回）
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL_REPLY = 70100;
	/**
	 * Posted when parseDiscountAllDetail returns null for a FETCH_ZENG_DISCOUNT_ALL reply.
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL_ERROR = 70101;
	/**
	 * Member shop-wide discount detail set by replyForFetchDiscountAllDetail; null after a failed
	 * parse.
	 */
	public DiscountAllDetailModel allDetail;

	/**
	 * 获取会员全场优惠方案列表
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL_LIST = 70052;
	/**
	 * 获取会员全场优惠方案列表（网络返回）
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL_LIST_REPLY = 70102;
	/**
	 * Posted when parseDiscountAllDetailList returns null for the reply to
	 * fetchDiscountAllDetailList.
	 */
	public static final int FETCH_ZENG_DISCOUNT_ALL_LIST_ERROR = 70103;
	/**
	 * Latest page from fetchDiscountAllDetailList; each reply replaces the previous page rather
	 * than appending to it.
	 */
	public List<DiscountAllDetailModel> allDetailList;

	/**
	 * 删除会员全场优惠方案
	 */
	public static final int DELETE_ZENG_DISCOUNT_ALL = 70053;
	/**
	 * 删除会员全场优惠方案（网络返回）
	 */
	public static final int DELETE_ZENG_DISCOUNT_ALL_REPLY = 70104;
	/**
	 * Posted only by the two-argument replyForDeleteDiscountAll, reached from
	 * deleteZengDiscountAll.
	 */
	public static final int DELETE_ZENG_DISCOUNT_ALL_ERROR = 70105;

	/**
	 * 商品赠送添加活动
	 */
	public static final int ADD_ZENG_DISCOUNT_BY_CATALOG = 70054;
	/**
	 * 商品赠送添加活动（网络返回）
	 */
	public static final int ADD_ZENG_DISCOUNT_BY_CATALOG_REPLY = 70106;
	/**
	 * Outcome code for addIzzogDiscount; the two-argument replyForAddDiscountByCatalog posts it,
	 * while the one-argument overload of that name serves the catalog discount add.
	 */
	public static final int ADD_ZENG_DISCOUNT_BY_CATALOG_ERROR = 70107;

	/**
	 * 商品赠送修改活动
	 */
	public static final int EDIT_ZENG_DISCOUNT_BY_CATALOG = 70055;
	/**
	 * 商品赠送修改活动（网络返回）
	 */
	public static final int EDIT_ZENG_DISCOUNT_BY_CATALOG_REPLY = 70108;
	/**
	 * Outcome for updateIzzogDiscount, posted by replyForEditDiscountByCatalog when checkSuccess
	 * rejects the reply.
	 */
	public static final int EDIT_ZENG_DISCOUNT_BY_CATALOG_ERROR = 70109;

	/**
	 * 删除商品赠送活动
	 */
	public static final int DELETE_ZENG_DISCOUNT_BY_CATALOG = 70056;
	/**
	 * 删除商品赠送活动（网络返回）
	 */
	public static final int DELETE_ZENG_DISCOUNT_BY_CATALOG_REPLY = 70110;
	/**
	 * Outcome for deleteIzzogDiscount, posted by replyForDeleteDiscountByCatalog when checkSuccess
	 * rejects the reply.
	 */
	public static final int DELETE_ZENG_DISCOUNT_BY_CATALOG_ERROR = 70111;

	/**
	 * 获取商品赠送列表
	 */
	public static final int GET_ZENG_DISCOUNT_LIST = 70057;
	/**
	 * 获取商品赠送列表（网络返回）
	 */
	public static final int GET_ZENG_DISCOUNT_LIST_REPLY = 70112;
	/**
	 * Posted when parseIzzogDiscountList returns null for a page from fetchIzzogDiscountPage.
	 */
	public static final int GET_ZENG_DISCOUNT_LIST_REPLY_ERROR = 70113;
	/**
	 * Latest page of gift discounts from fetchIzzogDiscountPage, replaced on every
	 * GET_ZENG_DISCOUNT_LIST reply.
	 */
	public List<IzzogDiscountModel> discountList;

	/**
	 * 添加商品赠送目录
	 */
	public static final int ADD_ZENG_DISCOUNT_CATEGORY = 70058;
	/**
	 * 添加商品赠送目录（网络返回）
	 */
	public static final int ADD_ZENG_DISCOUNT_CATEGORY_REPLY = 70114;
	/**
	 * Outcome for addIzzogDiscountCatalog when checkSuccess rejects the reply.
	 */
	public static final int ADD_ZENG_DISCOUNT_CATEGORY_ERROR = 70115;

	/**
	 * 修改商品赠送目录
	 */
	public static final int EDIT_ZENG_DISCOUNT_CATEGORY = 70059;
	/**
	 * 修改商品赠送目录（网络返回）
	 */
	public static final int EDIT_ZENG_DISCOUNT_CATEGORY_REPLY = 70116;
	/**
	 * Outcome for updateIzzogDiscountCatalog when checkSuccess rejects the reply.
	 */
	public static final int EDIT_ZENG_DISCOUNT_CATEGORY_ERROR = 70117;

	/**
	 * 删除商品赠送目录
	 */
	public static final int DELETE_ZENG_DISCOUNT_CATEGORY = 70060;
	/**
	 * 删除商品赠送目录（网络返回）
	 */
	public static final int DELETE_ZENG_DISCOUNT_CATEGORY_REPLY = 70118;
	/**
	 * Outcome for deleteIzzogDiscountCatalog when checkSuccess rejects the reply.
	 */
	public static final int DELETE_ZENG_DISCOUNT_CATEGORY_ERROR = 70119;

	/**
	 * 获取商品赠送目录列表
	 */
	public static final int GET_ZENG_DISCOUNT_CATEGORY_LIST = 70061;
	/**
	 * 获取商品赠送目录列表（网络返回）
	 */
	public static final int GET_ZENG_DISCOUNT_CATEGORY_LIST_REPLY = 70120;
	/**
	 * Posted when parseIzzogDiscountCatalogList returns null for a page from
	 * fetchIzzogDiscountCatalogPage.
	 */
	public static final int GET_ZENG_DISCOUNT_CATEGORY_LIST_REPLY_ERROR = 70121;
	/**
	 * Latest page of gift catalog plans, replaced on every GET_ZENG_DISCOUNT_CATEGORY_LIST reply.
	 */
	public List<IzzogDiscountCatalogModel> discountCatalogList;

	/**
	 * Lazily created single instance shared by every caller, so all the public result fields above
	 * are state shared across whatever screens use this class.
	 */
	private static PromotionApi instance = null;
	/**
	 * Handle returned by HttpSender for the most recent request; every send overwrites it, so only
	 * the last call's handle is kept even when several requests are in flight.
	 */
	private HttpHandler<String> httpHandler;

	/**
	 * Synchronized so two threads calling it before creation cannot each build a PromotionApi;
	 * after the first call it always returns the same object.
	 */
	public static synchronized PromotionApi getInstance() {
		if (instance == null) {
			instance = new PromotionApi();
		}
		return instance;
	}

	/**
	 * Adds nothing to HandlerHost's behaviour and only forwards the code to the superclass.
	 */
	@Override
	public void onResult(int code) {
		super.onResult(code);
	}

	/**
	 * 获取商户所有优惠方案
	 */
	public void fetchDiscountCatalogs(HttpUtils httpUtils, String sessionId, int shopID) {
		// Requests every catalog discount plan of shop shopID; the reply arrives with status
		// FETCH_DISCOUNT_CATALOGS and replyForFetchDiscountCatalogs turns it into catalogInfoList.
		JSONObject object = new JSONObject();

		// If any put throws, the stack trace is printed and the possibly incomplete object is
		// still encoded and sent below; no error code is posted for that case.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);

			// The server picks its handler from mod and action; mod idiscount_catalog groups the
			// catalog discount calls with actions shopdiscount_catalog, adddiscount_catalog,
			// updatediscount_catalog and deletediscount_catalog.
			object.put("mod", "idiscount_catalog");
			object.put("action", "shopdiscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The whole envelope, session id included, travels as one encoded string in the data body
		// field, next to the fixed client=android field.
		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		// Sets a zero cache expiry for the current request on the caller's HttpUtils, so this call
		// fetches a fresh reply instead of reusing a cached one; every send in this class does the
		// same before posting.
		httpUtils.configCurrentHttpCacheExpiry(0);
		// The request code passed here is what onMessage later receives as status, so it must have
		// a matching case there for the reply to be handled; all calls in this class post to the
		// same endpoint and differ only in the payload.
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_DISCOUNT_CATALOGS, this);
	}

	/**
	 * 获取商户所有优惠方案（网络返回）
	 */
	private void replyForFetchDiscountCatalogs(String s) {
		// A null parse result counts as failure; an empty but non-null list still takes the reply
		// branch, so listeners must handle zero entries.
		catalogInfoList = JsonResponseParser.parseDiscountCatalogInfoList(s);
		if (catalogInfoList != null) {
			handler.sendEmptyMessage(FETCH_DISCOUNT_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_DISCOUNT_CATALOG_ERROR);
		}
	}

	/**
	 * 获取折扣优惠方案（网络返回）
	 */
	private void replyForFetchDiscountCatalog(String s) {
		// Stored before the check, so catalogInfo is null whenever the error code is posted.
		catalogInfo = JsonResponseParser.parseDiscountCatalogInfo(s);
		if (catalogInfo != null) {
			handler.sendEmptyMessage(FETCH_DISCOUNT_CATALOG_INFO_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_DISCOUNT_CATALOG_INFO_ERROR);
		}
	}

	/**
	 * 添加折扣优惠方案
	 */
	public void addDiscountByCatalog(HttpUtils httpUtils, String sessionId, AddDiscountByCatalogModel model) {
		// Creates a catalog discount plan from the model's spdc fields and the shop id; the reply
		// is judged only by checkSuccess through replyForAddDiscountByCatalog.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spdc_level", model.getSpdc_level());
			paramObject.put("spdc_point", model.getSpdc_point());
			paramObject.put("sh_id", model.getSh_id());
			// scc_id goes out as a JSON array built from the model's id list, so one plan can
			// cover several catalogs; updateDiscountByCatalog sends a single scc_id value instead.
			paramObject.put("scc_id", new JSONArray(model.getScc_idList()));
			paramObject.put("spdc_useState", model.getSpdc_useState());
			paramObject.put("spdc_isLimitTime", model.getSpdc_isLimitTime());
			paramObject.put("spdc_begin", model.getSpdc_begin());
			paramObject.put("spdc_end", model.getSpdc_end());

			object.put("mod", "idiscount_catalog");
			object.put("action", "adddiscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_DISCOUNT_BY_CATALOG, this);
	}

	/**
	 * 添加折扣优惠方案（网络返回）
	 */
	private void replyForAddDiscountByCatalog(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_DISCOUNT_BY_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_DISCOUNT_BY_CATALOG_ERROR);
		}
	}

	/**
	 * 修改折扣优惠方案
	 */
	public void updateDiscountByCatalog(HttpUtils httpUtils, String sessionId, AddDiscountByCatalogModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// spdc_id selects the plan to change; compared with the add call, this one also sends
			// spdc_pointSystem and takes scc_id from getScc_id as one value rather than an array.
			paramObject.put("spdc_id", model.getSpdc_id());
			paramObject.put("spdc_level", model.getSpdc_level());
			paramObject.put("spdc_point", model.getSpdc_point());
			paramObject.put("spdc_pointSystem", model.getSpdc_pointSystem());
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("scc_id", model.getScc_id());
			paramObject.put("spdc_useState", model.getSpdc_useState());
			paramObject.put("spdc_isLimitTime", model.getSpdc_isLimitTime());
			paramObject.put("spdc_begin", model.getSpdc_begin());
			paramObject.put("spdc_end", model.getSpdc_end());

			object.put("mod", "idiscount_catalog");
			object.put("action", "updatediscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, UPDATE_DISCOUNT_BY_CATALOG, this);
	}

	/**
	 * 修改折扣优惠方案（网络返回）
	 */
	private void replyForUpdateDiscountByCatalog(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(UPDATE_DISCOUNT_BY_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(UPDATE_DISCOUNT_BY_CATALOG_ERROR);
		}
	}

	/**
	 * 删除折扣优惠方案
	 */
	public void deleteDiscountCatalog(HttpUtils httpUtils, String sessionId, int spdc_id) {
		// Deletes one catalog discount plan by spdc_id; the outcome comes back as
		// DELETE_DISCOUNT_CATALOG_REPLY or _ERROR via replyForDeleteDiscountCatalog.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spdc_id", spdc_id);

			object.put("mod", "idiscount_catalog");
			object.put("action", "deletediscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, DELETE_DISCOUNT_CATALOG, this);
	}

	/**
	 * 删除折扣优惠方案（网络返回）
	 */
	private void replyForDeleteDiscountCatalog(String s) {
		// checkSuccess on the raw reply decides the outcome; no data from a delete reply is
		// stored.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(DELETE_DISCOUNT_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(DELETE_DISCOUNT_CATALOG_ERROR);
		}
	}

	/**
	 * 获取全场优惠方案列表（网络返回）
	 */
	private void replyForFetchDiscountAllPage(String s) {
		// Stored before the check, so allInfoList is null whenever FETCH_DISCOUNT_ALL_PAGE_ERROR
		// is posted.
		allInfoList = JsonResponseParser.parseDiscountAllInfoList(s);
		if (allInfoList != null) {
			handler.sendEmptyMessage(FETCH_DISCOUNT_ALL_PAGE_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_DISCOUNT_ALL_PAGE_ERROR);
		}
	}

	/**
	 * 获取所有优惠方案列表
	 */
	public void fetchDiscountAllList(HttpUtils httpUtils, String sessionId, int shopID) {
		// Requests all shop-wide discount plans for shopID; its request code is
		// FETCH_DISCOUNT_ALL_PAGE, so the reply lands in replyForFetchDiscountAllPage and
		// allInfoList. Unlike the other list fetches it sends no paging fields.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);

			// mod idiscount_all groups the shop-wide discount calls; izzog_discount_all reuses the
			// same action names, so mod alone tells the two families apart on the server.
			object.put("mod", "idiscount_all");
			object.put("action", "shopdiscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_DISCOUNT_ALL_PAGE, this);
	}

	/**
	 * 添加全场优惠方案
	 */
	public void addDiscountAll(HttpUtils httpUtils, String sessionId, AddDiscountAllModel model) {
		// Carries the same spda fields as updateDiscountAll except spda_id; the reply is judged by
		// the one-argument replyForAddDiscountAll.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spda_level", model.getSpda_level());
			paramObject.put("spda_point", model.getSpda_point());
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("spda_useState", model.getSpda_useState());
			paramObject.put("spda_isLimitTime", model.getSpda_isLimitTime());
			paramObject.put("spda_begin", model.getSpda_begin());
			paramObject.put("spda_end", model.getSpda_end());

			object.put("mod", "idiscount_all");
			object.put("action", "adddiscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_DISCOUNT_ALL, this);
	}

	/**
	 * 添加全场优惠方案（网络返回）
	 */
	private void replyForAddDiscountAll(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 修改全场优惠方案
	 */
	public void updateDiscountAll(HttpUtils httpUtils, String sessionId, AddDiscountAllModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// spda_id selects the shop-wide plan to change; the remaining fields mirror
			// addDiscountAll one for one.
			paramObject.put("spda_id", model.getSpda_id());
			paramObject.put("spda_level", model.getSpda_level());
			paramObject.put("spda_point", model.getSpda_point());
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("spda_useState", model.getSpda_useState());
			paramObject.put("spda_isLimitTime", model.getSpda_isLimitTime());
			paramObject.put("spda_begin", model.getSpda_begin());
			paramObject.put("spda_end", model.getSpda_end());

			object.put("mod", "idiscount_all");
			object.put("action", "updatediscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, UPDATE_DISCOUNT_ALL, this);
	}

	/**
	 * 修改全场优惠方案（网络返回）
	 */
	private void replyForUpdateDiscountAll(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(UPDATE_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(UPDATE_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 获取全场优惠方案详情（网络返回）
	 */
	private void replyForFetchDiscountAll(String s) {
		// Stored before the check, so allInfo is null whenever FETCH_DISCOUNT_ALL_ERROR is posted.
		allInfo = JsonResponseParser.parseDiscountAllInfo(s);
		if (allInfo != null) {
			handler.sendEmptyMessage(FETCH_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 删除全场优惠方案
	 */
	public void deleteDiscountAll(HttpUtils httpUtils, String sessionId, int spda_id) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// Only the plan id is sent; the shop is not named in this request.
			paramObject.put("spda_id", spda_id);

			object.put("mod", "idiscount_all");
			object.put("action", "deletediscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, DELETE_DISCOUNT_ALL, this);
	}

	/**
	 * 删除全场优惠方案（网络返回）
	 */
	private void replyForDeleteDiscountAll(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(DELETE_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(DELETE_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 获取砍价列表分页
	 */
	public void fetchCutPriceList(HttpUtils httpUtils, String sessionId, int shopID, int spwc_state, int page, int pagesize) {
		// Requests one page of cut-price plans for shopID; spwc_state, page and pagesize are
		// passed through unchanged, and the reply fills cutPriceList via
		// replyForFetchCutPriceList.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);
			paramObject.put("spwc_state", spwc_state);
			// This family uses the key page, while the izzog list fetches use pageindex, so the
			// key must follow the mod being called.
			paramObject.put("page", page);
			paramObject.put("pagesize", pagesize);

			object.put("mod", "iweixincutprice");
			object.put("action", "getlist");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_CUT_PRICE_LIST, this);
	}

	/**
	 * 获取砍价列表分页（网络返回）
	 */
	private void replyForFetchCutPriceList(String s) {
		// Stored before the check, so cutPriceList is null whenever FETCH_CUT_PRICE_LIST_ERROR is
		// posted.
		cutPriceList = JsonResponseParser.parseCutPriceList(s);
		if (cutPriceList != null) {
			handler.sendEmptyMessage(FETCH_CUT_PRICE_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_CUT_PRICE_LIST_ERROR);
		}
	}

	/**
	 * 添加砍价方案
	 */
	public void addCutPrice(HttpUtils httpUtils, String sessionId, AddCutPriceModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// sh_id and sku_id tie the new plan to a shop and an item; updateCutPrice omits both
			// and names the plan by spwc_id, sending the other spwc fields in the same form.
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("sku_id", model.getSku_id());
			paramObject.put("spwc_isLimitTime", model.getSpwc_isLimitTime());
			paramObject.put("spwc_isLimitCutTime", model.getSpwc_isLimitCutTime());
			paramObject.put("spwc_flag", model.getSpwc_flag());
			paramObject.put("spwc_cutTimes", model.getSpwc_cutTimes());
			paramObject.put("spwc_dealPrice", model.getSpwc_dealPrice());
			paramObject.put("spwc_isNDPCD", model.getSpwc_isNDPCD());
			paramObject.put("spwc_cutMinPrice", model.getSpwc_cutMinPrice());
			paramObject.put("spwc_cutMaxPrice", model.getSpwc_cutMaxPrice());
			paramObject.put("spwc_isLimitNumber", model.getSpwc_isLimitNumber());
			paramObject.put("spwc_number", model.getSpwc_number());
			paramObject.put("spwc_begin", model.getSpwc_begin());
			paramObject.put("spwc_end", model.getSpwc_end());
			paramObject.put("spwc_cutBegin", model.getSpwc_cutBegin());
			paramObject.put("spwc_cutEnd", model.getSpwc_cutEnd());
			paramObject.put("spwc_tips", model.getSpwc_tips());

			object.put("mod", "iweixincutprice");
			object.put("action", "add");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_CUT_PRICE, this);
	}

	/**
	 * 添加砍价方案（网络返回）
	 */
	private void replyForAddCutPrice(String s) {
		// The add reply carries no stored data; only checkSuccess decides between
		// ADD_CUT_PRICE_REPLY and ADD_CUT_PRICE_ERROR.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_CUT_PRICE_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_CUT_PRICE_ERROR);
		}
	}

	/**
	 * 修改砍价方案
	 */
	public void updateCutPrice(HttpUtils httpUtils, String sessionId, AddCutPriceModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// spwc_id selects the plan; all other fields are copied from the model, so unset model
			// values are sent as whatever their getters return.
			paramObject.put("spwc_id", model.getSpwc_id());
			paramObject.put("spwc_isLimitTime", model.getSpwc_isLimitTime());
			paramObject.put("spwc_isLimitCutTime", model.getSpwc_isLimitCutTime());
			paramObject.put("spwc_flag", model.getSpwc_flag());
			paramObject.put("spwc_cutTimes", model.getSpwc_cutTimes());
			paramObject.put("spwc_dealPrice", model.getSpwc_dealPrice());
			paramObject.put("spwc_isNDPCD", model.getSpwc_isNDPCD());
			paramObject.put("spwc_cutMinPrice", model.getSpwc_cutMinPrice());
			paramObject.put("spwc_cutMaxPrice", model.getSpwc_cutMaxPrice());
			paramObject.put("spwc_isLimitNumber", model.getSpwc_isLimitNumber());
			paramObject.put("spwc_number", model.getSpwc_number());
			paramObject.put("spwc_begin", model.getSpwc_begin());
			paramObject.put("spwc_end", model.getSpwc_end());
			paramObject.put("spwc_cutBegin", model.getSpwc_cutBegin());
			paramObject.put("spwc_cutEnd", model.getSpwc_cutEnd());
			paramObject.put("spwc_tips", model.getSpwc_tips());

			object.put("mod", "iweixincutprice");
			object.put("action", "update");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, UPDATE_CUT_PRICE, this);
	}

	/**
	 * 修改砍价方案（网络返回）
	 */
	private void replyForUpdateCutPrice(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(UPDATE_CUT_PRICE_REPLY);
		} else {
			handler.sendEmptyMessage(UPDATE_CUT_PRICE_ERROR);
		}
	}

	/**
	 * 获取砍价分享列表
	 */
	public void fetchSharedCutPriceList(HttpUtils httpUtils, String sessionId, int shopID, int spwc_id, int page, int pagesize) {
		// Requests one page of shared records for a single cut-price plan of shopID; the reply
		// fills sharedCutPriceList.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);
			paramObject.put("spwc_id", spwc_id);// 砍价方案id
			paramObject.put("page", page);
			paramObject.put("pagesize", pagesize);

			object.put("mod", "iweixincutprice");
			object.put("action", "get_member_shared_list");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_SHARED_CUT_PRICE_LIST, this);
	}

	/**
	 * 获取砍价分享列表（网络返回）
	 */
	private void replyForFetchSharedCutPriceList(String s) {
		// Stored before the check, so sharedCutPriceList is null whenever the error code is
		// posted.
		sharedCutPriceList = JsonResponseParser.parseSharedCutPriceList(s);
		if (sharedCutPriceList != null) {
			handler.sendEmptyMessage(FETCH_SHARED_CUT_PRICE_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_SHARED_CUT_PRICE_LIST_ERROR);
		}
	}

	/**
	 * 获取砍价页二维码
	 */
	public void fetchCutPageQrCode(HttpUtils httpUtils, String sessionId, int shopID) {
		// Asks for the cut-price page QR code of shopID; the reply is reduced to a URL string in
		// qrCodeUrl by replyForFetchCutPageQrCode.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);

			object.put("mod", "iweixincutprice");
			object.put("action", "getcutpageqrcode");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_CUT_PAGE_QR_CODE, this);
	}

	/**
	 * 获取砍价页二维码（网络返回）
	 */
	private void replyForFetchCutPageQrCode(String s) {
		// parseUrlFromData pulls the URL text from the reply's data; the field keeps whatever it
		// returns, including null.
		qrCodeUrl = JsonResponseParser.parseUrlFromData(s);
		// isNotEmpty treats both null and a zero-length string as failure, so a reply without a
		// usable URL posts FETCH_CUT_PAGE_QR_CODE_ERROR.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(qrCodeUrl)) {
			handler.sendEmptyMessage(FETCH_CUT_PAGE_QR_CODE_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_CUT_PAGE_QR_CODE_ERROR);
		}
	}

	/**
	 * 修改砍价方案状态
	 */
	public void updateCutPriceState(HttpUtils httpUtils, String sessionId, int spwc_id) {
		// Changes the state of the cut-price plan spwc_id; the caller chooses only the plan, not
		// the target state.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spwc_id", spwc_id);// 砍价id
			// spwc_state is always the fixed value 3 here, whatever state the plan is in.
			paramObject.put("spwc_state", 3);

			object.put("mod", "iweixincutprice");
			object.put("action", "updatestate");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, UPDATE_CUT_PRICE_STATE, this);
	}

	/**
	 * 修改砍价方案状态（网络返回）
	 */
	private void replyForUpdateCutPriceState(String s) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(UPDATE_CUT_PRICE_STATE_REPLY);
		} else {
			handler.sendEmptyMessage(UPDATE_CUT_PRICE_STATE_ERROR);
		}
	}

	/**
	 * 获取会员规则列表（网络返回）
	 */
	private void replyForGetTradeList(String s, int status) {
		// Stored before the check, so tradeList is null whenever FETCH_TRADE_LIST_ERROR is posted;
		// only parseTradeList decides the outcome.
		tradeList = JsonResponseParser.parseTradeList(s);
		if (tradeList != null) {
			handler.sendEmptyMessage(FETCH_TRADE_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_TRADE_LIST_ERROR);
		}
	}

	/**
	 * 添加会员全场优惠设置
	 */
	public void addZengDiscountAll(HttpUtils httpUtils, String sessionId, AddZengDiscountAllModel model) {
		// Creates a member shop-wide setting for shop sh_id and trade tr_id; its reply reaches the
		// two-argument replyForAddDiscountAll through ADD_ZENG_DISCOUNT_ALL.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("tr_id", model.getTr_id());
			paramObject.put("spzoda_point", model.getSpzoda_point());
			paramObject.put("spzoda_pointSystem", model.getSpzoda_pointSystem());
			paramObject.put("spzoda_useState", model.getSpzoda_useState());
			paramObject.put("spzoda_isLimitTime", model.getSpzoda_isLimitTime());
			paramObject.put("spzoda_begin", model.getSpzoda_begin());
			paramObject.put("spzoda_end", model.getSpzoda_end());

			// Same action name as addDiscountAll, but mod izzog_discount_all sends it to the
			// member family on the server.
			object.put("mod", "izzog_discount_all");
			object.put("action", "adddiscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_ZENG_DISCOUNT_ALL, this);
	}

	/**
	 * 添加会员全场优惠设置（网络返回）
	 */
	private void replyForAddDiscountAll(String s, int status) {
		// The two-argument overload, posting ADD_ZENG_DISCOUNT_ALL codes; onMessage reaches it
		// only by passing status as well.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 修改会员全场优惠设置
	 */
	public void updateZengDiscountAll(HttpUtils httpUtils, String sessionId, AddZengDiscountAllModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// spzoda_id selects the setting to change; the other spzoda fields mirror
			// addZengDiscountAll.
			paramObject.put("spzoda_id", model.getSpzoda_id());
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("tr_id", model.getTr_id());
			paramObject.put("spzoda_point", model.getSpzoda_point());
			paramObject.put("spzoda_pointSystem", model.getSpzoda_pointSystem());
			paramObject.put("spzoda_useState", model.getSpzoda_useState());
			paramObject.put("spzoda_isLimitTime", model.getSpzoda_isLimitTime());
			paramObject.put("spzoda_begin", model.getSpzoda_begin());
			paramObject.put("spzoda_end", model.getSpzoda_end());

			object.put("mod", "izzog_discount_all");
			object.put("action", "updatediscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, UPDATE_ZENG_DISCOUNT_ALL, this);
	}

	/**
	 * 修改会员全场优惠设置（网络返回）
	 */
	private void replyForUpdateDiscountAll(String s, int status) {
		// The two-argument overload, posting UPDATE_ZENG_DISCOUNT_ALL codes rather than the
		// UPDATE_DISCOUNT_ALL codes of the one-argument version.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(UPDATE_ZENG_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(UPDATE_ZENG_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 获取会员全场优惠方案详情（网络返回）
	 */
	private void replyForFetchDiscountAllDetail(String s) {
		// Stored before the check, so allDetail is null whenever FETCH_ZENG_DISCOUNT_ALL_ERROR is
		// posted.
		allDetail = JsonResponseParser.parseDiscountAllDetail(s);
		if (allDetail != null) {
			handler.sendEmptyMessage(FETCH_ZENG_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_ZENG_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 获取会员全场优惠方案列表
	 */
	public void fetchDiscountAllDetailList(HttpUtils httpUtils, String sessionId, int shopID, int pageIndex, int pageSize) {
		// Requests one page of member shop-wide settings; its request code is
		// FETCH_ZENG_DISCOUNT_ALL_LIST and the reply fills allDetailList.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);
			// Paging key is pageindex in this mod, unlike the page key of the cut-price list.
			paramObject.put("pageindex", pageIndex);
			paramObject.put("pagesize", pageSize);

			object.put("mod", "izzog_discount_all");
			object.put("action", "shopdiscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, FETCH_ZENG_DISCOUNT_ALL_LIST, this);
	}

	/**
	 * 获取会员全场优惠方案列表（网络返回）
	 */
	private void replyForFetchDiscountAllDetailList(String s) {
		// Stored before the check, so allDetailList is null whenever the list error code is
		// posted.
		allDetailList = JsonResponseParser.parseDiscountAllDetailList(s);
		if (allDetailList != null) {
			handler.sendEmptyMessage(FETCH_ZENG_DISCOUNT_ALL_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(FETCH_ZENG_DISCOUNT_ALL_LIST_ERROR);
		}
	}

	/**
	 * 删除会员全场优惠方案
	 */
	public void deleteZengDiscountAll(HttpUtils httpUtils, String sessionId, int spzoda_id) {
		// Deletes one member shop-wide setting by spzoda_id; the reply reaches the two-argument
		// replyForDeleteDiscountAll.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spzoda_id", spzoda_id);

			object.put("mod", "izzog_discount_all");
			object.put("action", "deletediscount_all");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, DELETE_ZENG_DISCOUNT_ALL, this);
	}

	/**
	 * 删除会员全场优惠方案（网络返回）
	 */
	private void replyForDeleteDiscountAll(String s, int status) {
		// The two-argument overload, posting DELETE_ZENG_DISCOUNT_ALL codes rather than the
		// DELETE_DISCOUNT_ALL codes of the one-argument version.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_ALL_REPLY);
		} else {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_ALL_ERROR);
		}
	}

	/**
	 * 商品赠送添加活动（网络返回）
	 */
	private void replyForAddDiscountByCatalog(String s, int status) {
		// Reply handler for addIzzogDiscount; the extra status argument is what separates it from
		// the one-argument overload that serves addDiscountByCatalog.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_BY_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_BY_CATALOG_ERROR);
		}
	}

	/**
	 * 商品赠送修改活动
	 */
	public void updateIzzogDiscount(HttpUtils httpUtils, String sessionId, AddizzogDiscountModel model) {
		// Changes an item gift discount chosen by spzod_id; unlike addIzzogDiscount it sends
		// neither sh_id nor the sku_id array, so the items of a record are set only when it is
		// added.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spzod_id", model.getSpzod_id());
			paramObject.put("tr_id", model.getTr_id());
			paramObject.put("spzod_point", model.getSpzod_point());
			paramObject.put("spzod_pointSystem", model.getSpzod_pointSystem());
			paramObject.put("spzod_price", model.getSpzod_price());
			paramObject.put("spzod_isLimitNumber", model.getSpzod_isLimitNumber());
			paramObject.put("spzod_number", model.getSpzod_number());
			paramObject.put("spzod_isLimitTime", model.getSpzod_isLimitTime());
			paramObject.put("spzod_begin", model.getSpzod_begin());
			paramObject.put("spzod_end", model.getSpzod_end());

			// mod izzog_discount covers per-item gift discounts, while izzog_discount_catalog
			// covers the catalog-based ones.
			object.put("mod", "izzog_discount");
			object.put("action", "updatediscount");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, EDIT_ZENG_DISCOUNT_BY_CATALOG, this);
	}

	/**
	 * 商品赠送修改活动（网络返回）
	 */
	private void replyForEditDiscountByCatalog(String s, int status) {
		// Posts EDIT_ZENG_DISCOUNT_BY_CATALOG codes for the reply to updateIzzogDiscount.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(EDIT_ZENG_DISCOUNT_BY_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(EDIT_ZENG_DISCOUNT_BY_CATALOG_ERROR);
		}
	}

	/**
	 * 删除商品赠送活动
	 */
	public void deleteIzzogDiscount(HttpUtils httpUtils, String sessionId, int spzod_id) {
		// Deletes one item gift discount by spzod_id; the outcome is posted by
		// replyForDeleteDiscountByCatalog.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("spzod_id", spzod_id);

			object.put("mod", "izzog_discount");
			object.put("action", "deletediscount");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, DELETE_ZENG_DISCOUNT_BY_CATALOG, this);
	}

	/**
	 * 删除商品赠送活动（网络返回）
	 */
	private void replyForDeleteDiscountByCatalog(String s, int status) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_BY_CATALOG_REPLY);
		} else {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_BY_CATALOG_ERROR);
		}
	}

	/**
	 * 获取商品赠送列表
	 */
	public void fetchIzzogDiscountPage(HttpUtils httpUtils, String sessionId, int shopID, int pageIndex, int pageSize) {
		// Requests one page of item gift discounts for shopID; the reply fills discountList
		// through replyForGetDiscountList.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);
			// spzod_state is always sent as 1; callers cannot request another state through this
			// method.
			paramObject.put("spzod_state", 1);
			paramObject.put("pageindex", pageIndex);
			paramObject.put("pagesize", pageSize);

			object.put("mod", "izzog_discount");
			object.put("action", "shopdiscount");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, GET_ZENG_DISCOUNT_LIST, this);
	}

	/**
	 * 获取商品赠送列表（网络返回）
	 */
	private void replyForGetDiscountList(String s, int status) {
		// Stored before the check, so discountList is null whenever
		// GET_ZENG_DISCOUNT_LIST_REPLY_ERROR is posted.
		discountList = JsonResponseParser.parseIzzogDiscountList(s);
		if (discountList != null) {
			handler.sendEmptyMessage(GET_ZENG_DISCOUNT_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(GET_ZENG_DISCOUNT_LIST_REPLY_ERROR);
		}
	}

	/**
	 * 商品赠送添加活动
	 */
	public void addIzzogDiscount(HttpUtils httpUtils, String sessionId, AddizzogDiscountModel model) {
		// Creates an item gift discount; its request code is ADD_ZENG_DISCOUNT_BY_CATALOG, so the
		// reply goes to the two-argument replyForAddDiscountByCatalog.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("tr_id", model.getTr_id());
			// sku_id is a JSON array built from the model's list, so one add can cover several
			// items at once.
			paramObject.put("sku_id", new JSONArray(model.getSku_idList()));
			paramObject.put("spzod_point", model.getSpzod_point());
			paramObject.put("spzod_pointSystem", model.getSpzod_pointSystem());
			paramObject.put("spzod_price", model.getSpzod_price());
			paramObject.put("spzod_isLimitNumber", model.getSpzod_isLimitNumber());
			paramObject.put("spzod_number", model.getSpzod_number());
			paramObject.put("spzod_isLimitTime", model.getSpzod_isLimitTime());
			paramObject.put("spzod_begin", model.getSpzod_begin());
			paramObject.put("spzod_end", model.getSpzod_end());

			object.put("mod", "izzog_discount");
			object.put("action", "adddiscount");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_ZENG_DISCOUNT_BY_CATALOG, this);
	}

	/**
	 * 添加商品赠送目录
	 */
	public void addIzzogDiscountCatalog(HttpUtils httpUtils, String sessionId, AddDiscountCatalogModel model) {
		// Creates a catalog gift plan for shop sh_id and trade tr_id; the reply reaches
		// replyForAddDiscountByIzzogCatalog through ADD_ZENG_DISCOUNT_CATEGORY.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("tr_id", model.getTr_id());
			// scc_id is an array from getScc_idList here, while updateIzzogDiscountCatalog sends
			// one scc_id from getScc_id.
			paramObject.put("scc_id", new JSONArray(model.getScc_idList()));
			paramObject.put("spzodc_point", model.getSpzodc_point());
			paramObject.put("spzodc_pointSystem", model.getSpzodc_pointSystem());
			paramObject.put("spzodc_useState", model.getSpzodc_useState());
			paramObject.put("spzodc_isLimitTime", model.getSpzodc_isLimitTime());
			paramObject.put("spzodc_begin", model.getSpzodc_begin());
			paramObject.put("spzodc_end", model.getSpzodc_end());

			object.put("mod", "izzog_discount_catalog");
			object.put("action", "adddiscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, ADD_ZENG_DISCOUNT_CATEGORY, this);
	}

	/**
	 * 添加商品赠送目录（网络返回）
	 */
	private void replyForAddDiscountByIzzogCatalog(String s, int status) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_CATEGORY_REPLY);
		} else {
			handler.sendEmptyMessage(ADD_ZENG_DISCOUNT_CATEGORY_ERROR);
		}
	}

	/**
	 * 修改商品赠送目录
	 */
	public void updateIzzogDiscountCatalog(HttpUtils httpUtils, String sessionId, AddDiscountCatalogModel model) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// spzodc_id selects the catalog gift plan; the rest mirrors the add call except that
			// scc_id is a single value.
			paramObject.put("spzodc_id", model.getSpzodc_id());
			paramObject.put("sh_id", model.getSh_id());
			paramObject.put("tr_id", model.getTr_id());
			paramObject.put("scc_id", model.getScc_id());
			paramObject.put("spzodc_point", model.getSpzodc_point());
			paramObject.put("spzodc_pointSystem", model.getSpzodc_pointSystem());
			paramObject.put("spzodc_useState", model.getSpzodc_useState());
			paramObject.put("spzodc_isLimitTime", model.getSpzodc_isLimitTime());
			paramObject.put("spzodc_begin", model.getSpzodc_begin());
			paramObject.put("spzodc_end", model.getSpzodc_end());

			object.put("mod", "izzog_discount_catalog");
			object.put("action", "updatediscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, EDIT_ZENG_DISCOUNT_CATEGORY, this);
	}

	/**
	 * 修改商品赠送目录（网络返回）
	 */
	private void replyForEditDiscountByIzzogCatalog(String s, int status) {
		// Posts EDIT_ZENG_DISCOUNT_CATEGORY codes for the reply to updateIzzogDiscountCatalog.
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(EDIT_ZENG_DISCOUNT_CATEGORY_REPLY);
		} else {
			handler.sendEmptyMessage(EDIT_ZENG_DISCOUNT_CATEGORY_ERROR);
		}
	}

	/**
	 * 删除商品赠送目录
	 */
	public void deleteIzzogDiscountCatalog(HttpUtils httpUtils, String sessionId, int spzodc_id) {
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			// Only the plan id is sent; the shop is not named in this request.
			paramObject.put("spzodc_id", spzodc_id);

			object.put("mod", "izzog_discount_catalog");
			object.put("action", "deletediscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, DELETE_ZENG_DISCOUNT_CATEGORY, this);
	}

	/**
	 * 删除商品赠送目录（网络返回）
	 */
	private void replyForDeleteDiscountByIzzogCatalog(String s, int status) {
		if (JsonResponseParser.checkSuccess(s)) {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_CATEGORY_REPLY);
		} else {
			handler.sendEmptyMessage(DELETE_ZENG_DISCOUNT_CATEGORY_ERROR);
		}
	}

	/**
	 * 获取商品赠送目录列表
	 */
	public void fetchIzzogDiscountCatalogPage(HttpUtils httpUtils, String sessionId, int shopID, int pageIndex, int pageSize) {
		// Requests one page of catalog gift plans for shopID; the reply fills discountCatalogList.
		JSONObject object = new JSONObject();

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sh_id", shopID);
			paramObject.put("pageindex", pageIndex);
			paramObject.put("pagesize", pageSize);

			object.put("mod", "izzog_discount_catalog");
			object.put("action", "shopdiscount_catalog");
			object.put("sessionid", sessionId);
			object.put("params", paramObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonString = JsonResponseParser.encodeJsonPayload(object);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", jsonString);

		httpUtils.configCurrentHttpCacheExpiry(0);
		httpHandler = HttpSender.sendWithoutDecrypt("http://api.example/appbusiness.php", params, httpUtils, GET_ZENG_DISCOUNT_CATEGORY_LIST, this);
	}

	/**
	 * 获取商品赠送目录列表（网络返回）
	 */
	private void replyForGetDiscountCategoryList(String s, int status) {
		// Stored before the check, so discountCatalogList is null whenever the list error code is
		// posted.
		discountCatalogList = JsonResponseParser.parseIzzogDiscountCatalogList(s);
		if (discountCatalogList != null) {
			handler.sendEmptyMessage(GET_ZENG_DISCOUNT_CATEGORY_LIST_REPLY);
		} else {
			handler.sendEmptyMessage(GET_ZENG_DISCOUNT_CATEGORY_LIST_REPLY_ERROR);
		}
	}

	/**
	 * Entry point for every reply: status is the request code the sending method passed to
	 * HttpSender, and s is the reply text. Same-named overloads are told apart only by the extra
	 * status argument, e.g. replyForAddDiscountAll(s) posts ADD_DISCOUNT_ALL codes while
	 * replyForAddDiscountAll(s, status) posts ADD_ZENG_DISCOUNT_ALL codes, so dropping that
	 * argument in a case silently changes which codes listeners receive.
	 */
	@Override
	public void onMessage(String s, int status) {
		// Only request codes appear as cases; reply and error codes travel on the handler and are
		// never passed here by this class.
		switch (status) {
			// 添加折扣优惠方案（网络返回）
			case PromotionApi.ADD_DISCOUNT_BY_CATALOG: {
				// One-argument overload for the catalog discount add; the two-argument one below
				// serves item gift adds.
				this.replyForAddDiscountByCatalog(s);
				break;
			}
			// 修改折扣优惠方案（网络返回）
			case PromotionApi.UPDATE_DISCOUNT_BY_CATALOG: {
				this.replyForUpdateDiscountByCatalog(s);
				break;
			}
			// 获取折扣优惠方案（网络返回）
			case PromotionApi.FETCH_DISCOUNT_CATALOG: {
				// Parses a single catalog discount plan into catalogInfo.
				this.replyForFetchDiscountCatalog(s);
				break;
			}
			// 获取商户所有优惠方案（网络返回）
			case PromotionApi.FETCH_DISCOUNT_CATALOGS: {
				this.replyForFetchDiscountCatalogs(s);
				break;
			}
			// 删除折扣优惠方案（网络返回）
			case PromotionApi.DELETE_DISCOUNT_CATALOG: {
				this.replyForDeleteDiscountCatalog(s);
				break;
			}
			// 添加全场优惠方案（网络返回）
			case PromotionApi.ADD_DISCOUNT_ALL: {
				// One-argument overload, posting ADD_DISCOUNT_ALL codes.
				this.replyForAddDiscountAll(s);
				break;
			}
			// 修改全场优惠方案（网络返回）
			case PromotionApi.UPDATE_DISCOUNT_ALL: {
				// One-argument overload, posting UPDATE_DISCOUNT_ALL codes.
				this.replyForUpdateDiscountAll(s);
				break;
			}
			// 获取全场优惠方案详情
			case PromotionApi.FETCH_DISCOUNT_ALL: {
				this.replyForFetchDiscountAll(s);
				break;
			}
			// 获取全场优惠方案列表
			case PromotionApi.FETCH_DISCOUNT_ALL_PAGE: {
				// Reply to fetchDiscountAllList, which sends FETCH_DISCOUNT_ALL_PAGE.
				this.replyForFetchDiscountAllPage(s);
				break;
			}
			// 删除全场优惠方案
			case PromotionApi.DELETE_DISCOUNT_ALL: {
				// One-argument overload, posting DELETE_DISCOUNT_ALL codes.
				this.replyForDeleteDiscountAll(s);
				break;
			}
			// 获取砍价列表分页（网络返回）
			case PromotionApi.FETCH_CUT_PRICE_LIST: {
				this.replyForFetchCutPriceList(s);
				break;
			}

			// 添加砍价方案（网络返回）
			case PromotionApi.ADD_CUT_PRICE: {
				this.replyForAddCutPrice(s);
				break;
			}
			// 修改砍价方案（网络返回）
			case PromotionApi.UPDATE_CUT_PRICE: {
				this.replyForUpdateCutPrice(s);
				break;
			}

			// 获取砍价分享列表（网络返回）
			case PromotionApi.FETCH_SHARED_CUT_PRICE_LIST: {
				this.replyForFetchSharedCutPriceList(s);
				break;
			}

			// 获取砍价页二维码（网络返回）
			case PromotionApi.FETCH_CUT_PAGE_QR_CODE: {
				this.replyForFetchCutPageQrCode(s);
				break;
			}

			// 修改砍价方案状态（网络返回）
			case PromotionApi.UPDATE_CUT_PRICE_STATE: {
				this.replyForUpdateCutPriceState(s);
				break;
			}

			// 获取会员全场优惠方案详情（网络返回）
			case PromotionApi.FETCH_ZENG_DISCOUNT_ALL: {
				this.replyForFetchDiscountAllDetail(s);
				break;
			}

			// 获取会员全场优惠方案列表（网络返回）
			case PromotionApi.FETCH_ZENG_DISCOUNT_ALL_LIST: {
				this.replyForFetchDiscountAllDetailList(s);
				break;
			}

			// 添加商品赠送活动（网络返回）
			case PromotionApi.ADD_ZENG_DISCOUNT_BY_CATALOG: {
				// Reply to addIzzogDiscount; passing status selects the gift overload.
				this.replyForAddDiscountByCatalog(s, status);
				break;
			}
			// 修改商品赠送活动(网络返回)
			case PromotionApi.EDIT_ZENG_DISCOUNT_BY_CATALOG: {
				this.replyForEditDiscountByCatalog(s, status);
				break;
			}
			// 删除商品赠送活动(网络返回)
			case PromotionApi.DELETE_ZENG_DISCOUNT_BY_CATALOG: {
				this.replyForDeleteDiscountByCatalog(s, status);
				break;
			}
			// 获取商品赠送列表
			case PromotionApi.GET_ZENG_DISCOUNT_LIST: {
				this.replyForGetDiscountList(s, status);
				break;
			}

			// 获取会员规则列表（网络返回）
			case PromotionApi.FETCH_TRADE_LIST: {
				// Fills tradeList from the reply; status is passed along but the outcome depends
				// only on parseTradeList.
				this.replyForGetTradeList(s, status);
				break;
			}

			// 添加会员全场优惠设置（网络返回）
			case PromotionApi.ADD_ZENG_DISCOUNT_ALL: {
				// Two-argument overload for addZengDiscountAll, posting ADD_ZENG_DISCOUNT_ALL
				// codes.
				this.replyForAddDiscountAll(s, status);
				break;
			}

			// 修改会员全场优惠设置（网络返回）
			case PromotionApi.UPDATE_ZENG_DISCOUNT_ALL: {
				// Two-argument overload for updateZengDiscountAll.
				this.replyForUpdateDiscountAll(s, status);
				break;
			}

			// 删除会员全场优惠方案（网络返回）
			case PromotionApi.DELETE_ZENG_DISCOUNT_ALL: {
				// Two-argument overload for deleteZengDiscountAll.
				this.replyForDeleteDiscountAll(s, status);
				break;
			}

			// 添加商品赠送目录（网络返回）
			case PromotionApi.ADD_ZENG_DISCOUNT_CATEGORY: {
				this.replyForAddDiscountByIzzogCatalog(s, status);
				break;
			}

			// 修改商品赠送目录（网络返回）
			case PromotionApi.EDIT_ZENG_DISCOUNT_CATEGORY: {
				this.replyForEditDiscountByIzzogCatalog(s, status);
				break;
			}

			// 删除商品赠送目录（网络返回）
			case PromotionApi.DELETE_ZENG_DISCOUNT_CATEGORY: {
				this.replyForDeleteDiscountByIzzogCatalog(s, status);
				break;
			}

			// 获取商品赠送目录列表
			case PromotionApi.GET_ZENG_DISCOUNT_CATEGORY_LIST: {
				this.replyForGetDiscountCategoryList(s, status);
				break;
			}
			// Any status without a case is dropped here with no handler message, so a new request
			// method needs a matching case added above.
			default:
				break;
		}
	}

}
