/*
 * Wraps the merchant app's guild (market group) API as a single shared object. Each request method
 * builds a JSON envelope with mod "imarket_group", an action, the session id and optional params.
 * It encodes that envelope into a "data" body field and passes it to HttpSender.send together with
 * this host and an integer request code. onMessage switches on that same code, parses the JSON
 * reply into one of the public result fields, and posts a success or failure message on the
 * inherited handler. Each request overwrites requestHandler and each reply overwrites its result
 * field, so callers should read a field only after its success message arrives.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.domain.AddMarketModel;
import com.garlebex.qymerchant.domain.AddMarketTypeModel;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.domain.GroupShopMemberModel;
import com.garlebex.qymerchant.domain.InvitationMarketBusinessModel;
import com.garlebex.qymerchant.domain.JoinMarketModel;
import com.garlebex.qymerchant.domain.MarketCatalogBusinessModel;
import com.garlebex.qymerchant.domain.MarketCatalogModel;
import com.garlebex.qymerchant.domain.MarketDetailModel;
import com.garlebex.qymerchant.domain.MarketInfoModel;
import com.garlebex.qymerchant.domain.MarketTypesIconModel;
import com.garlebex.qymerchant.domain.MarketTypesModel;
import com.garlebex.qymerchant.domain.MyJoinMarketShopModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessModel;
import com.garlebex.qymerchant.net.HttpSender;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行会(市场)相关的网络请求及结果处理
 */
public final class MarketGroupRequest extends HandlerHost{

	/**
	 * Lazily created by getInstance. All screens share this one object, so its public result
	 * fields hold the latest reply of each kind, whichever screen sent the request.
	 */
	private static MarketGroupRequest instance = null;
	
	/** 当前网络请求 */
	private HttpHandler<String> requestHandler;
	
	/** 我的行会列表数据 */
	public List<CreateMarketModel> myGroups;
	
	/** 我的申请列表数据 */
	public List<JoinMarketModel> myApplyList;
	
	/** 上传图片初始化返回的数据 */
	public String imageInitData;
	
	/** 上传图片返回的数据 */
	public String imageAddData;
	
	/** 按名称查询到的行会列表 */
	public List<CreateMarketModel> searchedMarkets;
	
	/** 更新行会图片返回的数据 */
	public String imageUpdateData;
	
	/** 邀请店铺初始化返回的商家信息 */
	public SearchGroupBusinessModel searchGroupBusiness;
	
	/** 行会基本信息 */
	public MarketInfoModel marketInfo;
	
	/** 邀请店铺列表 */
	public List<InvitationMarketBusinessModel> inviteShopList;
	
	/** 我加入的商家列表 */
	public List<MyJoinMarketShopModel> myJoinShops;
	
	/** 行业列表 */
	public List<MarketTypesModel> marketTypes;
	
	/** 所有行业图标列表 */
	public List<MarketTypesIconModel> marketTypeIcons;
	
	/** 行会详情 */
	public MarketDetailModel marketDetail;
	
	/** 行会目录 */
	public List<MarketCatalogModel> marketCatalogs;
	
	/** 行会目录对应的店铺 */
	public List<MarketCatalogBusinessModel> marketCatalogBusinesses;
	
	/** 成员店铺列表 */
	public List<GroupShopMemberModel> groupShopMembers;
	

	/**
	 * Creates the instance on the first call and returns the same object afterwards. The method is
	 * static synchronized, so two threads calling it at once cannot each build their own copy.
	 */
	public static synchronized MarketGroupRequest getInstance() {
		if (instance == null) {
			instance = new MarketGroupRequest();
		}
		return instance;
	}
	
	/**
	 * Adds no behaviour and only delegates to HandlerHost.onResult. Per-request handling lives in
	 * onMessage.
	 */
	@Override
	public void onResult(int typeCode) {
		super.onResult(typeCode);
	}

	/**
	 * Sends the "addimginit" action with only the session id and no params object, under request
	 * code 6002. onMessage stores the reply text in imageInitData and posts handler message 6004
	 * if it is non-empty, or 6005 otherwise.
	 */
	public void requestImageInit(HttpUtils httpU,String sessionId) {
		JSONObject json = new JSONObject();
		// A JSONException from put is only printed, not rethrown. The request is still sent with
		// whatever keys were added before the failure. Every request method below follows this
		// same pattern.
		try {
			json.put("mod", "imarket_group");
			json.put("action", "addimginit");
			json.put("sessionid", sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The JSON object is encoded by JsonResponseParser and sent as the single "data" form
		// field. The "client" field beside it is always the literal "android".
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		// Sets the cache expiry on the caller's HttpUtils to 0 immediately before sending. Every
		// method repeats this step because the HttpUtils instance belongs to the caller and may
		// have been configured differently elsewhere.
		httpU.configCurrentHttpCacheExpiry(0);
		// Stores the returned handle in requestHandler, replacing any earlier one. Only the most
		// recent request of any kind is kept.
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6002,this);
	}
	
	/**
	 * Fetches the caller's own guild list under code 6000. For example, a parsed non-null list is
	 * stored in myGroups and triggers handler message 6000. A null parse triggers message 6001,
	 * which is unrelated to request code 6001.
	 */
	public void requestMyGroupList(HttpUtils httpU,String sessionId) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			// mg_status is fixed at -1 here, so callers cannot filter this list by status.
			params2.put("mg_status", -1);
			
			json.put("mod", "imarket_group");
			json.put("action", "mygrouplist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6000,this);
	}
	
	/**
	 * Fetches the caller's applications under code 6001. A non-null parse is stored in myApplyList
	 * and posts message 6002, otherwise 6003.
	 */
	public void requestMyApplyList(HttpUtils httpU,String sessionId) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			// The key is "mgs_status", not "mg_status" as in requestMyGroupList, and its value is
			// fixed at -1.
			params2.put("mgs_status", -1);
			
			json.put("mod", "imarket_group");
			json.put("action", "myapplylist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6001,this);
	}
	
	/**
	 * Sends the "addimg" action under code 6003 with upt_id in params. onMessage keeps the reply's
	 * data value in imageAddData and posts 6006 when it is non-empty, or 6007 otherwise.
	 */
	public void requestAddImg(HttpUtils httpU,String sessionId,String upt_id,String imgPath) {
		
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("upt_id", upt_id);
			
			json.put("mod", "imarket_group");
			json.put("action", "addimg");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		// imgPath goes in as a plain string body field named upt_pic, next to the JSON "data"
		// field rather than inside it.
		params.addBodyParameter("upt_pic", imgPath);
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6003,this);
	}
	
	/**
	 * Submits a shop's application to join guild mg_id under trade mgtr_id, with a free-text
	 * summary, using code 6006. Reply handling only checks success and posts 6012 or 6013.
	 */
	public void requestApplyOrganization(HttpUtils httpU,String sessionId,int sh_id,int mg_id,int mgtr_id,String applySummary) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("sh_id", sh_id);
			params2.put("mg_id", mg_id);
			params2.put("mgtr_id", mgtr_id);
			params2.put("mgs_applySummary", applySummary);
			
			json.put("mod", "imarket_group");
			json.put("action", "applyorganization_group");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6006,this);
	}
	
	/**
	 * Searches guilds by name, one page at a time, under code 6005. Results go to searchedMarkets,
	 * and the handler gets 6010 on a non-null list or 6011 otherwise. The paging key here is
	 * "pageSize" with a capital S.
	 */
	public void requestSelectList(HttpUtils httpU,String sessionId,String mg_name,int page,int pageSize) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_name", mg_name);
			params2.put("page", page);
			params2.put("pageSize", pageSize);
			
			json.put("mod", "imarket_group");
			json.put("action", "selectlist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6005,this);
	}
	
	/**
	 * Creates a guild from an AddMarketModel under code 6004. Success is judged by the integer
	 * data in the reply: any value other than -1 posts 6008, and -1 posts 6009.
	 */
	public void requestAddMarket(HttpUtils httpU,String sessionId,AddMarketModel market) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			// Creation sends upt_id, the uploaded image id, while requestUpdateMarket sends mg_id
			// in this slot. The two methods otherwise share the same ten fields.
			params2.put("upt_id", market.getUpt_id());
			params2.put("mg_name", market.getMg_name());
			params2.put("mg_isEntity", market.getMg_isEntity());
			params2.put("mg_person", market.getMg_person());
			params2.put("mg_personPhone", market.getMg_personPhone());
			params2.put("mg_province", market.getMg_province());
			params2.put("mg_city", market.getMg_city());
			params2.put("mg_area", market.getMg_area());
			params2.put("mg_address", market.getMg_address());
			params2.put("mg_advantage", market.getMg_advantage());
			params2.put("mg_summary", market.getMg_summary());
			
			json.put("mod", "imarket_group");
			json.put("action", "add");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6004,this);
	}
	
	/**
	 * Sends the "verifycompany" action for membership record mgs_id with the caller's chosen
	 * mgs_status and summary, under code 6008. The reply posts 6016 or 6017.
	 */
	public void requestVerifyCompany(HttpUtils httpU,String sessionId,int mgs_id,int mgs_status,String mgs_verifySummary) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mgs_id", mgs_id);
			params2.put("mgs_status", mgs_status);
			params2.put("mgs_verifySummary", mgs_verifySummary);
			
			json.put("mod", "imarket_group");
			json.put("action", "verifycompany");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6008,this);
	}
	
	/**
	 * Edits an existing guild under code 6009 and posts 6018 or 6019 depending on the reply's
	 * success flag. market must be non-null, since every field is read from it through getters.
	 */
	public void requestUpdateMarket(HttpUtils httpU,String sessionId,AddMarketModel market) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			// Identifies the guild by mg_id taken from the model. No image id is sent here; images
			// are changed separately through requestUpdateImg.
			params2.put("mg_id", market.getMg_id());
			params2.put("mg_name", market.getMg_name());
			params2.put("mg_isEntity", market.getMg_isEntity());
			params2.put("mg_person", market.getMg_person());
			params2.put("mg_personPhone", market.getMg_personPhone());
			params2.put("mg_province", market.getMg_province());
			params2.put("mg_city", market.getMg_city());
			params2.put("mg_area", market.getMg_area());
			params2.put("mg_address", market.getMg_address());
			params2.put("mg_advantage", market.getMg_advantage());
			params2.put("mg_summary", market.getMg_summary());
			
			json.put("mod", "imarket_group");
			json.put("action", "update");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6009,this);
	}
	
	/**
	 * Loads one guild's info under code 6007, filtered by the given mgs_status. A non-null
	 * MarketInfoModel is kept in marketInfo and posts 6014, otherwise 6015.
	 */
	public void requestMyGroupDetail(HttpUtils httpU,String sessionId,int mg_id,int mgs_status) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			params2.put("mgs_status", mgs_status);
			
			json.put("mod", "imarket_group");
			json.put("action", "mygroupdetail");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6007,this);
	}
	
	/**
	 * Replaces guild mg_id's image under code 6010. The reply's data value goes into
	 * imageUpdateData, and the handler gets 6020 when it is non-empty or 6021 otherwise.
	 */
	public void requestUpdateImg(HttpUtils httpU,String sessionId,int mg_id,String imgPath) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			
			json.put("mod", "imarket_group");
			json.put("action", "updateimg");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		// As in requestAddImg, the path travels as the string field upt_pic outside the JSON
		// payload.
		params.addBodyParameter("upt_pic", imgPath);
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6010,this);
	}
	
	/**
	 * Pages through invited shops with a given mgs_status under code 6017. The list lands in
	 * inviteShopList and posts 6034, or 6035 when parsing returns null. The paging key is
	 * "pageSize".
	 */
	public void requestInviteShopList(HttpUtils httpU,String sessionId,int mgs_status,int page,int pageSize) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mgs_status", mgs_status);
			params2.put("page", page);
			params2.put("pageSize", pageSize);
			
			json.put("mod", "imarket_group");
			json.put("action", "toinviteshoplist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6017,this);
	}
	
	/**
	 * Looks up a merchant by username for inviting into guild mg_id, under code 6014. Its reply
	 * branch only fills searchGroupBusiness and sends no handler message, so a caller must read
	 * the field without waiting for a notification.
	 */
	public void requestInviteShopInit(HttpUtils httpU,String sessionId,int mg_id,String me_username) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			params2.put("me_username", me_username);
			
			json.put("mod", "imarket_group");
			json.put("action", "inviteshopinit");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6014,this);
	}
	
	/**
	 * Sends the "inviteshopsms" action for a username and guild name under code 6016. The handler
	 * gets 6032 on success or 6033 otherwise.
	 */
	public void requestInviteShopSms(HttpUtils httpU,String sessionId,String me_username,String mg_name) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("me_username", me_username);
			params2.put("mg_name", mg_name);
			
			json.put("mod", "imarket_group");
			json.put("action", "inviteshopsms");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6016,this);
	}
	
	/**
	 * Answers an invitation, identified by mgs_id, with a status and summary under code 6018. It
	 * builds the same params as requestVerifyCompany but uses the "inviteshopprocess" action, and
	 * the reply posts 6036 or 6037.
	 */
	public void requestInviteShopProcess(HttpUtils httpU,String sessionId,int mgs_id,int mgs_status,String mgs_verifySummary) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mgs_id", mgs_id);
			params2.put("mgs_status", mgs_status);
			params2.put("mgs_verifySummary", mgs_verifySummary);
			
			json.put("mod", "imarket_group");
			json.put("action", "inviteshopprocess");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6018,this);
	}
	
	/**
	 * Lists the shops belonging to guild mg_id under code 6019. Results go to myJoinShops with
	 * handler message 6038, or 6039 when the list is null.
	 */
	public void requestMyJoinShops(HttpUtils httpU,String sessionId,int mg_id) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			// mgs_status is hard-wired to 3, so the caller cannot ask for shops in any other
			// status.
			params2.put("mgs_status", 3);
			
			json.put("mod", "imarket_group");
			json.put("action", "myjoingroupshop");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6019,this);
	}
	
	/**
	 * Requests every trade icon with no params object, under code 6021. Icons go to
	 * marketTypeIcons with message 6042, or 6043 on a null parse.
	 */
	public void requestIconModelList(HttpUtils httpU,String sessionId) {
		JSONObject json = new JSONObject();
		try {
			
			json.put("mod", "imarket_group");
			json.put("action", "iconmodellist");
			json.put("sessionid", sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6021,this);
	}
	
	/**
	 * Lists guild mg_id's trades under code 6020. They are stored in marketTypes and post 6040, or
	 * 6041 on a null parse.
	 */
	public void requestTradeList(HttpUtils httpU,String sessionId,int mg_id) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			// mgtr_status is fixed at 1 in this list request.
			params2.put("mgtr_status", 1);
			
			json.put("mod", "imarket_group");
			json.put("action", "tradelist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6020,this);
	}
	
	/**
	 * Adds a trade built from an AddMarketTypeModel under code 6022. Its mgti_id links the trade
	 * to an icon, such as one chosen from marketTypeIcons. The reply posts 6044 or 6045.
	 */
	public void requestAddTrade(HttpUtils httpU,String sessionId,AddMarketTypeModel marketType) {
		JSONObject json = new JSONObject();
		try {
			
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", marketType.getMg_id());
			params2.put("mgtr_name", marketType.getMgtr_name());
			params2.put("mgtr_parentId", marketType.getMgtr_parentId());
			params2.put("mgtr_sort", marketType.getMgtr_sort());
			params2.put("mgtr_description", marketType.getMgtr_description());
			params2.put("mgti_id", marketType.getMgti_id());
			params2.put("mgtr_status", marketType.getMgtr_status());
			
			json.put("mod", "imarket_group");
			json.put("action", "addtrade");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6022,this);
	}
	
	/**
	 * Pages through guild mg_id's member shops under code 6026. The reply is parsed into
	 * marketCatalogBusinesses and posts 6052, or 6053 on a null parse.
	 */
	public void requestMyGroupShopList(HttpUtils httpU,String sessionId,int mg_id,int page,int pagesize) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			params2.put("page", page);
			// This key is "pagesize" in lower case, unlike "pageSize" in requestSelectList and
			// requestInviteShopList. The exact spelling is part of what the server receives.
			params2.put("pagesize", pagesize);
			
			json.put("mod", "imarket_group");
			json.put("action", "mygroupshoplist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6026,this);
	}
	
	/**
	 * Loads guild detail under code 6024. It fills marketDetail and posts 6048, or 6049 on a null
	 * parse.
	 */
	public void requestGroupDetail(HttpUtils httpU,String sessionId,int mg_id) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			
			json.put("mod", "imarket_group");
			json.put("action", "groupdetail");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6024,this);
	}
	
	/**
	 * Pages through the shops in one trade, mgtr_id, using action "mygrouptradeshoplist".
	 */
	public void requestMyGroupTradeShopList(HttpUtils httpU,String sessionId,int mgtr_id,int page,int pagesize) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mgtr_id", mgtr_id);
			params2.put("page", page);
			params2.put("pagesize", pagesize);
			
			json.put("mod", "imarket_group");
			json.put("action", "mygrouptradeshoplist");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		// Sends code 6026, the same code requestMyGroupShopList uses. Both replies are therefore
		// parsed into marketCatalogBusinesses and post 6052 or 6053, and the handler cannot tell
		// which request produced them.
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6026,this);
	}
	
	/**
	 * Changes the status of trade mgtr_id under code 6023, and the reply posts 6046 or 6047.
	 */
	public void requestUpdateTradeStatus(HttpUtils httpU,String sessionId,int mgtr_id) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mgtr_id", mgtr_id);
			// The new status is fixed at 2, so this method can only move a trade to that one
			// value.
			params2.put("mgtr_status", 2);
			
			json.put("mod", "imarket_group");
			json.put("action", "updatetradestatus");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6023,this);
	}
	
	/**
	 * Invites several shops at once into guild mg_id and trade mgtr_id under code 6015, and the
	 * reply posts 6030 or 6031.
	 */
	public void requestInviteShopsSend(HttpUtils httpU,String sessionId,int co_id,int mg_id,List<Integer> sh_ids,int mgtr_id) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("co_id", co_id);
			params2.put("mg_id", mg_id);
			// The list of shop ids becomes a JSONArray stored under the singular key "sh_id". For
			// example, [5, 9] is sent as "sh_id":[5,9].
			JSONArray mgtr_ja = new JSONArray(sh_ids);
			params2.put("sh_id", mgtr_ja);
			params2.put("mgtr_id", mgtr_id);
			
			json.put("mod", "imarket_group");
			json.put("action", "inviteshopsend");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6015,this);
	}
	
	/**
	 * Sets shop sh_id's membership status in guild mg_id to the given mgs_status under code 6027.
	 * The reply posts 6054 or 6055.
	 */
	public void requestUpdateGroupShopStatus(HttpUtils httpU,String sessionId,int mg_id,int sh_id,int mgs_status) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("mg_id", mg_id);
			params2.put("sh_id", sh_id);
			params2.put("mgs_status", mgs_status);
			
			json.put("mod", "imarket_group");
			json.put("action", "updategroupshopstatus");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6027,this);
	}
	
	/**
	 * Moves shop sh_id from trade mgtr_id_old to mgtr_id_new under code 6028. The reply posts 6056
	 * or 6057.
	 */
	public void requestUpdateShopTrade(HttpUtils httpU,String sessionId,int sh_id,int mgtr_id_old,int mgtr_id_new) {
		JSONObject json = new JSONObject();
		try {
			JSONObject params2 = new JSONObject();
			params2.put("sh_id", sh_id);
			params2.put("mgtr_id_old", mgtr_id_old);
			params2.put("mgtr_id_new", mgtr_id_new);
			
			json.put("mod", "imarket_group");
			json.put("action", "updateshoptrade");
			json.put("sessionid", sessionId);
			json.put("params", params2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String content = JsonResponseParser.encodeJsonPayload(json);
		RequestParams params = new RequestParams();
		params.addBodyParameter("client", "android");
		params.addBodyParameter("data", content);
		httpU.configCurrentHttpCacheExpiry(0);
		requestHandler = HttpSender.send("http://merchant.example/appbusiness.php",params,httpU, 6028,this);
	}
	
	/**
	 * Routes each reply by the code its request method passed to HttpSender.send. Parsed results
	 * are written to the shared fields before the handler message is sent, so a receiver of the
	 * success code can read the field at once. Outgoing handler codes are a separate numbering:
	 * request code 6001 yields handler message 6002 or 6003, not 6001. Codes with no branch fall
	 * through to default and are ignored.
	 */
	@Override
	public void onMessage(String json, int typeCode) {
		switch (typeCode) {
		// A null list, not an empty one, counts as failure here. An empty group list still posts
		// the success message 6000.
		case 6000:
			myGroups = JsonResponseParser.parseCreateMarketList(json);
			if (myGroups != null) {
				handler.sendEmptyMessage(6000);
			} else {
				handler.sendEmptyMessage(6001);
			}
			break;
		case 6001:
			myApplyList = JsonResponseParser.parseJoinMarketList(json);
			if (myApplyList != null) {
				handler.sendEmptyMessage(6002);
			} else {
				handler.sendEmptyMessage(6003);
			}
			break;
		// isNotEmpty treats both null and "" as failure, so a reply whose data text is empty posts
		// 6005 even if the server accepted it.
		case 6002:
			imageInitData = JsonResponseParser.parseDataText(json);
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(imageInitData)){
				handler.sendEmptyMessage(6004);
			}else{
				handler.sendEmptyMessage(6005);
			}
			break;
		// This branch reads the reply with parseDataValue, whereas the image-init branch above
		// uses parseDataText.
		case 6003:
			imageAddData = JsonResponseParser.parseDataValue(json);
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(imageAddData)){
				handler.sendEmptyMessage(6006);
			}else{
				handler.sendEmptyMessage(6007);
			}
			break;
		case 6005:
			searchedMarkets = JsonResponseParser.parseMarketCreateList(json);
			if (searchedMarkets != null) {
				handler.sendEmptyMessage(6010);
			} else {
				handler.sendEmptyMessage(6011);
			}
			break;
		// Branches like this one keep no data and forward only the boolean from checkSuccess as
		// one of two handler codes.
		case 6006:
			if(JsonResponseParser.checkSuccess(json)){
				handler.sendEmptyMessage(6012);
			}else{
				handler.sendEmptyMessage(6013);
			}
			break;
		// -1 is the only value treated as failure. Any other integer returned by
		// parseIntDataPlain, including 0, posts 6008.
		case 6004:
			if(-1 != JsonResponseParser.parseIntDataPlain(json)) {// 创建市场成功
				handler.sendEmptyMessage(6008);
			} else {
				handler.sendEmptyMessage(6009);
			}
			break;
		case 6008:
			if(JsonResponseParser.checkSuccess(json)) {// 审核操作成功
				handler.sendEmptyMessage(6016);
			} else {
				handler.sendEmptyMessage(6017);
			}
			break;
		case 6010:
			imageUpdateData = JsonResponseParser.parseDataValue(json);
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(imageUpdateData)){
				handler.sendEmptyMessage(6020);
			}else{
				handler.sendEmptyMessage(6021);
			}
			break;
		case 6009:
			if(JsonResponseParser.checkSuccess(json)){
				handler.sendEmptyMessage(6018);
			}else{
				handler.sendEmptyMessage(6019);
			}
			break;
		case 6007:
			marketInfo = JsonResponseParser.parseMarketInfo(json);
			if(marketInfo != null){
				handler.sendEmptyMessage(6014);
			}else{
				handler.sendEmptyMessage(6015);
			}
			break;
		case 6017:
			inviteShopList = JsonResponseParser.parseInvitationMarketList(json);
			if(inviteShopList != null){
				handler.sendEmptyMessage(6034);
			}else{
				handler.sendEmptyMessage(6035);
			}
			break;
		// Unlike every other branch, this one posts no handler message whatever the parse result.
		// searchGroupBusiness may therefore be null after it runs.
		case 6014:
			searchGroupBusiness = JsonResponseParser.parseSearchGroupBusinessShort(json);
			break;
		case 6016:
			if(JsonResponseParser.checkSuccess(json)) {// 发送邀请信息成功
				handler.sendEmptyMessage(6032);
			} else {
				handler.sendEmptyMessage(6033);
			}
			break;
		case 6018:
			if(JsonResponseParser.checkSuccess(json)) {// 处理邀请成功
				handler.sendEmptyMessage(6036);
			} else {
				handler.sendEmptyMessage(6037);
			}
			break;
		case 6019:
			myJoinShops = JsonResponseParser.parseMyJoinMarketShopList(json);
			
			if(myJoinShops != null){
				handler.sendEmptyMessage(6038);
			}else{
				handler.sendEmptyMessage(6039);
			}
			break;
		case 6020:
			marketTypes = JsonResponseParser.parseMarketTypesList(json);
			
			if(marketTypes != null){
				handler.sendEmptyMessage(6040);
			}else{
				handler.sendEmptyMessage(6041);
			}
			break;
		case 6021:
			marketTypeIcons = JsonResponseParser.parseMarketTypesIconList(json);
			
			if(marketTypeIcons != null){
				handler.sendEmptyMessage(6042);
			}else{
				handler.sendEmptyMessage(6043);
			}
			break;
		case 6022:
			if(JsonResponseParser.checkSuccess(json)) {// 添加行业成功
				handler.sendEmptyMessage(6044);
			} else {
				handler.sendEmptyMessage(6045);
			}
			break;
		case 6023:
			if(JsonResponseParser.checkSuccess(json)) {// 修改行业状态成功
				handler.sendEmptyMessage(6046);
			} else {
				handler.sendEmptyMessage(6047);
			}
			break;
		case 6024:
			marketDetail = JsonResponseParser.parseMarketDetail(json);
			
			if(marketDetail != null){
				handler.sendEmptyMessage(6048);
			}else{
				handler.sendEmptyMessage(6049);
			}
			break;
		// Fills marketCatalogs from replies carrying code 6025 and posts 6050 or 6051. None of the
		// request methods in this class sends code 6025.
		case 6025:
			marketCatalogs = JsonResponseParser.parseMarketCatalogList(json);
			
			if(marketCatalogs != null){
				handler.sendEmptyMessage(6050);
			}else{
				handler.sendEmptyMessage(6051);
			}
			break;
		// Handles replies from both requestMyGroupShopList and requestMyGroupTradeShopList, since
		// both send 6026. The later reply overwrites marketCatalogBusinesses.
		case 6026:
			marketCatalogBusinesses = JsonResponseParser.parseMarketCatalogBusinessList(json);
			
			if(marketCatalogBusinesses != null){
				handler.sendEmptyMessage(6052);
			}else{
				handler.sendEmptyMessage(6053);
			}
			break;
		case 6015:
			if(JsonResponseParser.checkSuccess(json)) {// 操作成功
				handler.sendEmptyMessage(6030);
			} else {
				handler.sendEmptyMessage(6031);
			}
			break;
		case 6028:
			if(JsonResponseParser.checkSuccess(json)) {// 操作成功
				handler.sendEmptyMessage(6056);
			} else {
				handler.sendEmptyMessage(6057);
			}
			break;
		// The five-digit codes 60011 to 60013 are matched here, and the handler answers use the
		// 60022 to 60027 range. None of the request methods above sends these codes.
		case 60011:
			groupShopMembers = JsonResponseParser.parseGroupShopMemberList(json);
			
			if(groupShopMembers != null){
				handler.sendEmptyMessage(60022);
			}else{
				handler.sendEmptyMessage(60023);
			}
			break;
		case 6027:
			if(JsonResponseParser.checkSuccess(json)) {// 操作成功
				handler.sendEmptyMessage(6054);
			} else {
				handler.sendEmptyMessage(6055);
			}
			break;
		case 60012:
			if(JsonResponseParser.checkSuccess(json)) {// 操作成功
				handler.sendEmptyMessage(60024);
			} else {
				handler.sendEmptyMessage(60025);
			}
			break;
		case 60013:
			if(JsonResponseParser.checkSuccess(json)) {// 操作成功
				handler.sendEmptyMessage(60026);
			} else {
				handler.sendEmptyMessage(60027);
			}
			break;
		// Any code without a case, such as 6011, is dropped silently with no field update and no
		// handler message.
		default:
			break;
		}
	}

}
