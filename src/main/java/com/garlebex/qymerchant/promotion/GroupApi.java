/*
 * Builds the group requests for the merchant app, sends them to one endpoint, and turns each reply
 * into a public field plus a numbered message. Each request method wraps its arguments in a
 * "params" JSON object inside a "mod"/"action"/"sessionid" envelope. It encodes that envelope with
 * JsonResponseParser, posts it as the data body field next to client=android, and hands
 * sendWithoutDecrypt a tag from 60000 to 60028. onMessage has a case for each of those tag
 * numbers. Each case parses the reply into a field and posts a second number to the inherited
 * handler. A screen therefore calls a request method, waits for the posted number, then reads the
 * field. All callers share one singleton, so its fields and requestHandler hold whatever the
 * latest reply or send left there.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.domain.AddGroupModel;
import com.garlebex.qymerchant.domain.AddGroupTypeModel;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.GroupCatalogBusinessModel;
import com.garlebex.qymerchant.domain.GroupCatalogModel;
import com.garlebex.qymerchant.domain.GroupDetailModel;
import com.garlebex.qymerchant.domain.GroupInfoModel;
import com.garlebex.qymerchant.domain.GroupShopMemberModel;
import com.garlebex.qymerchant.domain.GroupTypesIconModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.domain.InvitationGroupBusinessModel;
import com.garlebex.qymerchant.domain.JoinGroupModel;
import com.garlebex.qymerchant.domain.MyJoinGroupShopModel;
import com.garlebex.qymerchant.domain.SearchGroupBusinessModel;
import com.garlebex.qymerchant.net.HttpSender;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance, reached through getInstance. It acts both as the request builder and
 * as the receiver of reply strings in onMessage, which it inherits from HandlerHost.
 */
public final class GroupApi extends HandlerHost {
	/**
	 * Nothing in this class resets it, so it is null only before the first getInstance call.
	 */
	private static GroupApi instance = null;

	/**
	 * Synchronized so that two threads calling at once cannot each build an instance. The first
	 * call creates the object and every later call returns that same object.
	 */
	public synchronized static GroupApi getInstance() {
		if (GroupApi.instance == null) {
			GroupApi.instance = new GroupApi();
		}
		return GroupApi.instance;
	}

	/**
	 * Only forwards the code to HandlerHost and adds no behavior of its own.
	 */
	@Override
	public void onResult(int code) {
		super.onResult(code);
	}

	// 获取取商会列表
	public void getMyGroupList(HttpUtils httpUtils, String sessionid) {
		// Sends og_type 1 and og_status -1 as fixed values. Case 60000 of onMessage parses the
		// reply into myCreatedGroups and posts 60000 on a parsed list or 60001 when the parser
		// returns null.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_type", 1);
			jb.put("og_status", -1);

			params.put("mod", "iorganization_group");
			params.put("action", "mygrouplist");
			params.put("sessionid", sessionid);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole envelope becomes the one string sent as the data body field. Every request
		// method in this class goes through the same encoder.
		String data = JsonResponseParser.encodeJsonPayload(params);

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		// Zero expiry on the caller's HttpUtils keeps a cached reply from being reused for this
		// request. The setting is made on the passed instance, so it also applies to that
		// instance's later use.
		httpUtils.configCurrentHttpCacheExpiry(0L);
		// The returned handle replaces whatever requestHandler held, so it refers only to the most
		// recent send from any method here. The tag 60000 matches the first case in onMessage.
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60000, this);
	}

	/**
	 * These are result fields written by onMessage and read by callers after the posted message.
	 * Each is assigned before its null or empty check, so a failed parse still overwrites the
	 * previous value. Nothing clears them between requests.
	 */
	public List<CreateGroupModel> myCreatedGroups;
	public List<InvitationGroupBusinessModel> invitationGroups;
	public List<MyJoinGroupShopModel> joinedGroupShops;
	public List<JoinGroupModel> joinGroups;
	/**
	 * Set by case 60002 from parseDataText. Null and "" both count as failure there.
	 */
	public String groupText;
	/**
	 * Set by case 60003 from parseDataValue after addGroupImage. A non-empty value means success.
	 */
	public String statusText;
	public GroupInfoModel groupInfo;
	/**
	 * Filled by case 60005 from selectGroupList replies. It is kept apart from myCreatedGroups
	 * (case 60000), although both hold CreateGroupModel lists.
	 */
	public List<CreateGroupModel> myGroups;
	public List<GroupShopMemberModel> groupShopMembers;
	/**
	 * Set by case 60014 from initInviteShop replies. That case posts no message after storing it.
	 */
	public SearchGroupBusinessModel searchResult;
	public List<GroupTypesModel> groupTypes;
	public List<GroupTypesIconModel> groupTypeIcons;
	/**
	 * Set by case 60024 from getGroupDetail. groupInfo, in contrast, comes from getMyGroupDetail
	 * through case 60007.
	 */
	public GroupDetailModel groupDetail;
	public List<GroupCatalogModel> groupCatalogs;
	public List<GroupCatalogBusinessModel> groupCatalogBusiness;
	/**
	 * Holds the handle from the latest sendWithoutDecrypt call made by any request method.
	 */
	private HttpHandler<String> requestHandler;
	
	/**
	 * Set by case 60010 after updateGroupImage. A non-empty value posts 60020.
	 */
	public String messageText;
	
	/* 获取到请求返回的数据包 */
	@Override
	public void onMessage(String rt, int messageType) {
		// Each case parses rt with the parser for its request, then posts a success or a failure
		// number. The posted numbers follow 60000 + 2 × (case − 60000) for success and one more
		// for failure. For example, case 60005 posts 60010 or 60011, and case 60028 posts 60056 or
		// 60057. Case numbers and posted numbers overlap (60005 is both a case and a posted
		// failure), so a receiver must know which side a number came from. Any other messageType
		// falls to default and is ignored.
		switch (messageType) {
		// 我的商会列表
		case 60000:
			// Only null counts as failure here. A non-null list, even an empty one, posts 60000.
			this.myCreatedGroups = JsonResponseParser.parseCreateGroupList(rt);
			if (this.myCreatedGroups != null) {
				this.handler.sendEmptyMessage(60000);
			} else {
				this.handler.sendEmptyMessage(60001);
			}
			break;
		// 我申请的商会列表
		case 60001:
			this.joinGroups = JsonResponseParser.parseJoinGroupList(rt);
			if (this.joinGroups != null) {
				this.handler.sendEmptyMessage(60002);
			} else {
				this.handler.sendEmptyMessage(60003);
			}
			break;
		// 添加商会图片--初始化
		case 60002:
			this.groupText = JsonResponseParser.parseDataText(rt);
			// isNotEmpty rejects both null and "", so an empty data text posts 60005 just as a
			// missing one does.
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(groupText)) {
				this.handler.sendEmptyMessage(60004);
			} else {
				this.handler.sendEmptyMessage(60005);
			}
			break;
		// 上传商会图片
		case 60003:
			this.statusText = JsonResponseParser.parseDataValue(rt);
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(statusText)) {
				this.handler.sendEmptyMessage(60006);
			} else {
				this.handler.sendEmptyMessage(60007);
			}
			break;
		// 添加商会
		case 60004:
			// Only -1 counts as failure. Any other integer from parseIntDataPlain, including 0,
			// posts 60008. Nothing from the reply is kept.
			if (-1 != JsonResponseParser.parseIntDataPlain(rt)) {
				this.handler.sendEmptyMessage(60008);
			} else {
				this.handler.sendEmptyMessage(60009);
			}
			break;
		// 查询商会列表
		case 60005:
			this.myGroups = JsonResponseParser.parseGroupCreateList(rt);
			if (this.myGroups != null) {
				this.handler.sendEmptyMessage(60010);
			} else {
				this.handler.sendEmptyMessage(60011);
			}
			break;
		// 申请加入商会
		case 60006:
			// checkSuccess alone decides the outcome, and nothing from the reply is stored. The
			// other checkSuccess cases below work the same way.
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60012);
			} else {
				this.handler.sendEmptyMessage(60013);
			}
			break;
		// 获取单个商会详细信息
		case 60007:
			this.groupInfo = JsonResponseParser.parseGroupInfo(rt);
			if (this.groupInfo != null) {
				this.handler.sendEmptyMessage(60014);
			} else {
				this.handler.sendEmptyMessage(60015);
			}
			break;
		// 审核商家
		case 60008:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60016);
			} else {
				this.handler.sendEmptyMessage(60017);
			}
			break;
		// 更新商会
		case 60009:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60018);
			} else {
				this.handler.sendEmptyMessage(60019);
			}
			break;
		// 更新商会图片
		case 60010:
			// This is the only case that stores into messageText. It checks emptiness like case
			// 60003, but for the image update.
			this.messageText = JsonResponseParser.parseDataValue(rt);
			if (org.apache.commons.lang3.StringUtils.isNotEmpty(messageText)) {
				this.handler.sendEmptyMessage(60020);
			} else {
				this.handler.sendEmptyMessage(60021);
			}
			break;
		// 查询商会员工列表
		case 60011:
			this.groupShopMembers = JsonResponseParser.parseGroupShopMemberList(rt);
			if (this.groupShopMembers != null) {
				this.handler.sendEmptyMessage(60022);
			} else {
				this.handler.sendEmptyMessage(60023);
			}
			break;
		// 添加商会员工
		case 60012:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60024);
			} else {
				this.handler.sendEmptyMessage(60025);
			}
			break;
		// 更新商会员工
		case 60013:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60026);
			} else {
				this.handler.sendEmptyMessage(60027);
			}
			break;
		// 邀请商家--初始化
		case 60014:
			// Stores searchResult without posting anything, unlike every other case. No handler
			// message follows an initInviteShop reply.
			this.searchResult = JsonResponseParser.parseSearchGroupBusiness(rt);
			break;
		// 发送邀请
		case 60015:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60030);
			} else {
				this.handler.sendEmptyMessage(60031);
			}
			break;
		// 发送短信邀请
		case 60016:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60032);
			} else {
				this.handler.sendEmptyMessage(60033);
			}
			break;
		// 邀请我的商会列表
		case 60017:
			this.invitationGroups = JsonResponseParser
					.parseInvitationGroupList(rt);
			if (this.invitationGroups != null) {
				this.handler.sendEmptyMessage(60034);
			} else {
				this.handler.sendEmptyMessage(60035);
			}
			break;
		// 处理邀请
		case 60018:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60036);
			} else {
				this.handler.sendEmptyMessage(60037);
			}
			break;
		// 我加入的商会的商家列表
		case 60019:
			this.joinedGroupShops = JsonResponseParser
					.parseMyJoinGroupShopList(rt);
			if (this.joinedGroupShops != null) {
				this.handler.sendEmptyMessage(60038);
			} else {
				this.handler.sendEmptyMessage(60039);
			}
			break;
		// 商会分类列表
		case 60020:
			// Replies to getTradeList land here. That request always filters on ogtr_status 1, so
			// this list reflects only that status.
			groupTypes = JsonResponseParser.parseGroupTypesList(rt);
			if (groupTypes != null) {
				this.handler.sendEmptyMessage(60040);
			} else {
				this.handler.sendEmptyMessage(60041);
			}
			break;
		// 业务分类图标列表
		case 60021:
			groupTypeIcons = JsonResponseParser.parseGroupTypesIconList(rt);
			if (groupTypeIcons != null) {
				this.handler.sendEmptyMessage(60042);
			} else {
				this.handler.sendEmptyMessage(60043);
			}
			break;
		// 添加商会业务分类
		case 60022:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60044);
			} else {
				this.handler.sendEmptyMessage(60045);
			}
			break;
		// 更新商会业务分类状态
		case 60023:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60046);
			} else {
				this.handler.sendEmptyMessage(60047);
			}
			break;
		// 商会详情
		case 60024:
			this.groupDetail = JsonResponseParser.parseGroupDetail(rt);
			if (this.groupDetail != null) {
				this.handler.sendEmptyMessage(60048);
			} else {
				this.handler.sendEmptyMessage(60049);
			}
			break;
		// 商会业务分类列表
		case 60025:
			this.groupCatalogs = JsonResponseParser.parseGroupCatalogList(rt);
			if (this.groupCatalogs != null) {
				this.handler.sendEmptyMessage(60050);
			} else {
				this.handler.sendEmptyMessage(60051);
			}
			break;
		// 商会或分类下的商家列表
		case 60026:
			// Both getGroupShopList and getGroupCatalogModel send with tag 60026, so a reply to
			// either one fills groupCatalogBusiness and posts 60052 or 60053. If both requests are
			// in flight, the reply handled last decides the field.
			this.groupCatalogBusiness = JsonResponseParser
					.parseGroupCatalogBusinessList(rt);
			if (this.groupCatalogBusiness != null) {
				this.handler.sendEmptyMessage(60052);
			} else {
				this.handler.sendEmptyMessage(60053);
			}
			break;
		// 更新商家在商会的状态
		case 60027:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60054);
			} else {
				this.handler.sendEmptyMessage(60055);
			}
			break;
		// 更新商家的商会分类
		case 60028:
			if (JsonResponseParser.checkSuccess(rt)) {
				this.handler.sendEmptyMessage(60056);
			} else {
				this.handler.sendEmptyMessage(60057);
			}
			break;
		default:
			break;
		}
	}

    //获取我申请的商会列表
    public void getMyApplyList(HttpUtils httpUtils,String sessionId){
    	
    	// Sends og_type 1 and ogs_status 3 as fixed values. Case 60001 parses the reply into
    	// joinGroups and posts 60002 or 60003.
    	JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_type", 1);
			jb.put("ogs_status", 3);
			params.put("mod", "iorganization_group");
			params.put("action", "myapplylist");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(params);

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0L);
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60001, this);

    }
    
    //获取我已加入的商会的商家列表
    public void getMyJoinGroupShops(HttpUtils httpUtils,String sessionId,int groupId){
    	
    	// groupId goes out as og_id, and ogs_status is fixed at 3. Case 60019 stores the reply in
    	// joinedGroupShops and posts 60038 or 60039.
    	JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id", groupId);
			jb.put("ogs_status", 3);
			params.put("mod", "iorganization_group");
			params.put("action", "myjoingroupshop");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(params);

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0L);
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60019, this);

    }
    
    //获取商会的商家
    public void getGroupShopList(HttpUtils httpUtils,String sessionId,int groupId,int page,int pagesize){
    	
    	// page and pagesize are forwarded unchecked. The key here is lowercase "pagesize", while
    	// getInviteShopList and selectGroupList send "pageSize". Tag 60026 is shared with
    	// getGroupCatalogModel.
    	JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id", groupId);
			jb.put("page",page);
			jb.put("pagesize",pagesize);
			params.put("mod", "iorganization_group");
			params.put("action", "mygroupshoplist");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(params);

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0L);
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60026, this);

    }

	//更新商会员工状态
	public void updateGroupShopMember(HttpUtils httpUtils, String sessionid,int ogsm_id){
		
		// Goes to module iog_discount rather than iorganization_group, and always sets ogsm_state
		// to 1, so this call can only move a member into that one state. Case 60013 posts 60026 or
		// 60027.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("ogsm_id",ogsm_id); 
			jb.put("ogsm_state", 1);
			params.put( "mod", "iog_discount" );
        	params.put( "action", "updategroup_shop_member" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60013, this );
	}

	//获取我的某个商会的详细信息
	public void getMyGroupDetail(HttpUtils httpUtils, String sessionid,int og_id,int ogs_status){
		
		// ogs_status comes from the caller here, unlike the fixed 3 in getMyApplyList. Case 60007
		// parses the reply into groupInfo and posts 60014 or 60015.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",og_id); 
			jb.put("ogs_status",ogs_status); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "mygroupdetail" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60007, this );
	}
	
	//申请加入商会
    public void applyGroup(HttpUtils httpUtils,String sessionId,int shId,int ogId,int trId,String description){
		
		// The description goes out as ogs_applySummary. A null description leaves that key out,
		// because JSONObject.put with a null value removes the mapping. Case 60006 posts 60012 or
		// 60013.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("sh_id", shId);
			jb.put("og_id", ogId);
			jb.put("ogtr_id", trId);
			jb.put("ogs_applySummary", description);
			params.put("mod", "iorganization_group");
			params.put("action", "applyorganization_group");
			params.put("sessionid", sessionId);
			params.put("params", jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0L);
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60006, this);
		
	}

	//获取邀请我的商会列表
	public void getInviteShopList(HttpUtils httpUtils,String sessionId,int Og_type,int Ogs_status,int page,int pageSize){
		// All four filters come from the caller and are sent unchanged. Case 60017 parses the
		// reply into invitationGroups and posts 60034 or 60035.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_type", Og_type);
			jb.put("ogs_status", Ogs_status);
			jb.put("page", page); 
			jb.put("pageSize", pageSize);
			params.put("mod", "iorganization_group");
			params.put("action", "toinviteshoplist");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry( 0 );
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60017, this);
	}

	//审核商家在商会的申请状态
	public void verifyCompany(HttpUtils httpUtils,String sessionId,int ogsId,int Ogs_status,String description){
		
		// Ogs_status is the review result sent for the entry ogsId. A null description leaves
		// ogs_verifySummary out, as in applyGroup. Case 60008 posts 60016 or 60017.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("ogs_id", ogsId);
			jb.put("ogs_status", Ogs_status);
			jb.put("ogs_verifySummary", description);
			params.put("mod", "iorganization_group");
			params.put("action", "verifycompany");
			params.put("sessionid", sessionId);
			params.put("params", jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry( 0 );
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60008, this);
	}

	//按名称查询商会列表
	public void selectGroupList(HttpUtils httpUtils,String sessionId,String Og_name,int Og_status,int page,int pageSize){
		
		// The argument named Og_status is written under the og_type key, and Og_name goes out as
		// given. Case 60005 fills myGroups and posts 60010 or 60011.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_name", Og_name); 
			jb.put("og_type", Og_status);
			jb.put("page", page); 
			jb.put("pageSize", pageSize);
			params.put("mod", "iorganization_group");
			params.put("action", "selectlist");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data",data);
		httpUtils.configCurrentHttpCacheExpiry( 0 );
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60005, this);
		
	}
	
	//向某商户发起加入某商会的邀请
	public void sendInviteShops(HttpUtils httpUtils,String sessionId,int co_id,int og_id,List<Integer> sh_id,int ogtr_id){
		
		// The sh_id list becomes a JSON array, so ids 12 and 15 are sent as "sh_id":[12,15], and
		// an empty list is sent as []. Case 60015 posts 60030 or 60031.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("co_id", co_id); 
			jb.put("og_id", og_id);
			jb.put("sh_id", new JSONArray(sh_id)); 
			jb.put("ogtr_id", ogtr_id);
			params.put("mod", "iorganization_group");
			params.put("action", "inviteshopsend");
			params.put("sessionid", sessionId);
			params.put("params", jb);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(params);

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry( 0 );
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60015, this);

	}
	
	//更新商会头像
	public void updateGroupImage(HttpUtils httpUtils,String sessionId,int og_id,String upt_pic){
        // og_id travels inside data, while upt_pic goes as its own body field beside data rather
        // than inside the JSON. The reply text lands in messageText through case 60010.
        JSONObject params = new JSONObject();
        try {
                JSONObject reqParams = new JSONObject();
                reqParams.put("og_id", og_id);
                params.put("mod", "iorganization_group");
                params.put("action", "updateimg");
                params.put("sessionid", sessionId);
                params.put("params", reqParams);
        } catch ( JSONException e ) {
                e.printStackTrace();
        }
        String data = JsonResponseParser.encodeJsonPayload(params);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "upt_pic", upt_pic );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( "http://api.merchant.example/appbusiness.php", rp,
                        httpUtils, 60010, this );		
	}
	
	//发送短信邀请
	public void sendInviteSms(HttpUtils httpUtils,String sessionId,String me_username,String og_name){
		
		// Sends me_username and og_name with no group id. Case 60016 posts 60032 or 60033.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("me_username", me_username);
			jb.put("og_name", og_name);
			params.put("mod", "iorganization_group");
			params.put("action", "inviteshopsms");
			params.put("sessionid", sessionId);
			params.put("params", jb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );

		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry( 0 );
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils, 60016, this);
	}
		
	//添加我创建的商会--初始化
	public void initAddGroupImage( HttpUtils httpUtils,String sessionid){
        // This is the only request here with no "params" object: only mod, action and sessionid
        // are sent. Case 60002 stores the reply text in groupText.
        JSONObject params = new JSONObject();
        try {
                params.put( "mod", "iorganization_group" );
                params.put( "action", "addimginit" );
                params.put( "sessionid", sessionid );
        } catch ( JSONException e ) {
                e.printStackTrace();
        }
        String data = JsonResponseParser.encodeJsonPayload(params);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( "http://api.merchant.example/appbusiness.php", rp,
                        httpUtils, 60002, this );
	}

	//添加我创建的商会--上传图片
	public void addGroupImage( HttpUtils httpUtils,String sessionid,String upt_id,String upt_pic ){

        // upt_id is sent inside params, and the picture goes as a separate upt_pic body field,
        // like updateGroupImage. Case 60003 stores the reply in statusText. This class only
        // forwards upt_id and never derives one.
        JSONObject params = new JSONObject();
        try {
                JSONObject reqParams = new JSONObject();
                reqParams.put( "upt_id", upt_id );
                params.put( "mod", "iorganization_group" );
                params.put( "action", "addimg" );
                params.put( "sessionid", sessionid );
                params.put( "params", reqParams );
        } catch ( JSONException e ) {
                e.printStackTrace();
        }
        String data = JsonResponseParser.encodeJsonPayload(params);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "upt_pic", upt_pic );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( "http://api.merchant.example/appbusiness.php", rp,httpUtils, 60003, this );
        
	}

	//添加我创建的商会
	public void addGroup(HttpUtils httpUtils,String sessionid,AddGroupModel gp){
		
		// Copies eleven getters of gp into params, sending upt_id but no og_id. A null gp throws
		// NullPointerException at the first getter, which the JSONException catch does not handle,
		// so no request is sent. Case 60004 treats any integer reply other than -1 as success.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("upt_id",gp.getUpt_id()); 
			jb.put("og_name",gp.getOg_name()); 
			jb.put("og_type",gp.getOg_type()); 
			jb.put("og_person",gp.getOg_person()); 
			jb.put("og_personPhone",gp.getOg_personPhone()); 
			jb.put("og_province",gp.getOg_province());
			jb.put("og_city",gp.getOg_city()); 
			jb.put("og_area",gp.getOg_area()); 
			jb.put("og_address",gp.getOg_address());
			jb.put("og_summary",gp.getOg_summary()); 
			jb.put("og_advantage",gp.getOg_advantage());
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "add" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload(params);
		RequestParams rp = new RequestParams();
    	rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60004, this );
	}

	//添加商会业务分类
	public void addGroupTrade(HttpUtils httpUtils, String sessionid,AddGroupTypeModel types){
		
		// Seven values from types are sent as given, including the caller's ogtr_status. Case
		// 60022 posts 60044 or 60045.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id", types.getOg_id()); 
			jb.put("ogtr_name", types.getOgtr_name()); 
			jb.put("ogtr_parentId", types.getOgtr_parentId()); 
			jb.put("ogtr_sort", types.getOgtr_sort()); 
			jb.put("ogtr_description", types.getOgtr_description()); 
			jb.put("ogti_id", types.getOgti_id()); 
			jb.put("ogtr_status", types.getOgtr_status()); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "addtrade" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60022, this );
	}
	
	//编辑我创建的商会
	public void updateGroup(HttpUtils httpUtils, String sessionid,AddGroupModel gp){
		
		// Sends the same fields as addGroup but with og_id in place of upt_id, so gp must carry
		// the id of an existing group. Case 60009 posts 60018 or 60019.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",gp.getOg_id());
			jb.put("og_name",gp.getOg_name()); 
			jb.put("og_type",gp.getOg_type()); 
			jb.put("og_person",gp.getOg_person()); 
			jb.put("og_personPhone",gp.getOg_personPhone()); 
			jb.put("og_province",gp.getOg_province());
			jb.put("og_city",gp.getOg_city()); 
			jb.put("og_area",gp.getOg_area()); 
			jb.put("og_address",gp.getOg_address()); 
			jb.put("og_summary",gp.getOg_summary()); 
			jb.put("og_advantage",gp.getOg_advantage());
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "update" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60009, this );
	}
	
	//处理商会邀请
	public void processInviteShop(HttpUtils httpUtils, String sessionid,int ogs_id,int ogs_status,String ogs_verifySummary){
	
	// Sends the same three keys as verifyCompany but under the action inviteshopprocess. Case
	// 60018 posts 60036 or 60037.
	JSONObject params = new JSONObject();
	try {
		JSONObject jb = new JSONObject();
		jb.put("ogs_id",ogs_id); 
		jb.put("ogs_status",ogs_status); 
		jb.put("ogs_verifySummary", ogs_verifySummary);
		params.put( "mod", "iorganization_group" );
    	params.put( "action", "inviteshopprocess" );
    	params.put( "sessionid", sessionid );
    	params.put( "params", jb );

	} catch (JSONException e) {
		e.printStackTrace();
	}
	String data = JsonResponseParser.encodeJsonPayload( params );
	RequestParams rp = new RequestParams();
    rp.addBodyParameter( "client", "android" );
    rp.addBodyParameter( "data", data );
    httpUtils.configCurrentHttpCacheExpiry( 0 );
    this.requestHandler = HttpSender.sendWithoutDecrypt( 
    		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60018, this );
	}

	//邀请商家--初始化
	public void initInviteShop(HttpUtils httpUtils, String sessionid,int og_id,String me_username){
	
		// The reply is parsed into searchResult by case 60014, which posts no message afterwards.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",og_id); 
			jb.put("me_username",me_username); 
			params.put( "mod", "iorganization_group" );
	    	params.put( "action", "inviteshopinit" );
	    	params.put( "sessionid", sessionid );
	    	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
	    rp.addBodyParameter( "client", "android" );
	    rp.addBodyParameter( "data", data );
	    httpUtils.configCurrentHttpCacheExpiry( 0 );
	    this.requestHandler = HttpSender.sendWithoutDecrypt( 
	    		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60014, this );
	}
	
	//获取商会分类列表
	public void getTradeList(HttpUtils httpUtils, String sessionid,int og_id){
				
		// Always filters on ogtr_status 1. Case 60020 fills groupTypes and posts 60040 or 60041.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",og_id); 
			jb.put("ogtr_status", 1);
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "tradelist" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
	    rp.addBodyParameter( "client", "android" );
	    rp.addBodyParameter( "data", data );
	    httpUtils.configCurrentHttpCacheExpiry( 0 );
	    this.requestHandler = HttpSender.sendWithoutDecrypt( 
	    		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60020, this );
	}
	
	//更新商家在某个商会的状态
	public void updateGroupShopStatus(HttpUtils httpUtils, String sessionid,int og_id,int sh_id,int ogs_status){
				
		// Addresses the shop by the pair og_id and sh_id rather than by an ogs_id, unlike
		// verifyCompany. Case 60027 posts 60054 or 60055.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",og_id); 
			jb.put("sh_id", sh_id);
			jb.put("ogs_status",ogs_status); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "updategroupshopstatus" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60027, this );

	}
	
	//查询店铺的商会员工列表
	public void selectGroupShopMembers(HttpUtils httpUtils, String sessionid,int sh_id,String me_username){
				
		// page 1, pagesize 100 and ogsm_state 0 are fixed, so only the first page of up to 100
		// entries is ever asked for. The request goes to module iog_discount, and case 60011 fills
		// groupShopMembers.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("sh_id",sh_id); 
			jb.put("me_username", me_username);
			jb.put("ogsm_state", 0);
			jb.put("page", 1);
			jb.put("pagesize", 100);
			params.put( "mod", "iog_discount" );
        	params.put( "action", "selectgroup_shop_member" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60011, this );

	}
	
	//添加商会员工
	public void addGroupShopMember(HttpUtils httpUtils, String sessionid,int sh_id,String me_username){
				
		// Goes to module iog_discount with the shop id and a username. Case 60012 posts 60024 or
		// 60025.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("sh_id",sh_id); 
			jb.put("me_username", me_username);
			params.put( "mod", "iog_discount" );
        	params.put( "action", "addgroup_shop_member" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("client", "android");
		rp.addBodyParameter("data", data);
		httpUtils.configCurrentHttpCacheExpiry(0);
		this.requestHandler = HttpSender.sendWithoutDecrypt(
				"http://api.merchant.example/appbusiness.php", rp, httpUtils,
						60012, this);

	}
	
	//获取商会业务类型icon列表
	public void getIconModelList(HttpUtils httpUtils, String sessionid,int og_type){
				
		// Filters only by og_type. Case 60021 fills groupTypeIcons and posts 60042 or 60043.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_type",og_type); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "iconmodellist" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60021, this );

	}
	
	//更新商会成员的商会分类
	public void updateShopTrade(HttpUtils httpUtils, String sessionid,int sh_id,int ogtr_id_old,int ogtr_id_new){
				
		// Sends both the old and the new ogtr_id for the shop. Case 60028 posts 60056 or 60057.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("sh_id",sh_id); 
			jb.put("ogtr_id_old", ogtr_id_old);
			jb.put("ogtr_id_new",ogtr_id_new); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "updateshoptrade" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60028, this );

	}

	//更新商会业务分类状态
	public void updateTradeStatus(HttpUtils httpUtils, String sessionid,int ogtr_id){
				
		// Always sends ogtr_status 2, so this call can only set that one status. getTradeList asks
		// only for status 1. Case 60023 posts 60046 or 60047.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("ogtr_id",ogtr_id); 
			jb.put("ogtr_status", 2);
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "updatetradestatus" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60023, this );

	}

	//获取商会详情的全部数据
	public void getGroupDetail(HttpUtils httpUtils,String sessionid,int og_id)
	{
		// Case 60024 parses the reply into groupDetail and posts 60048 or 60049. This is separate
		// from the groupInfo result that getMyGroupDetail produces.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("og_id",og_id); 
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "groupdetail" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60024, this );
	}

	//获取某个分类下的所有商家
	public void getGroupCatalogModel(HttpUtils httpUtils, String sessionid,int ogtr_id,int page,int pagesize){
				
		// Pages the shops under one ogtr_id using the lowercase "pagesize" key. Tag 60026 is the
		// same as in getGroupShopList, so both results arrive in groupCatalogBusiness.
		JSONObject params = new JSONObject();
		try {
			JSONObject jb = new JSONObject();
			jb.put("ogtr_id",ogtr_id); 
			jb.put("page", page);
			jb.put("pagesize",pagesize);
			params.put( "mod", "iorganization_group" );
        	params.put( "action", "mygrouptradeshoplist" );
        	params.put( "sessionid", sessionid );
        	params.put( "params", jb );

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = JsonResponseParser.encodeJsonPayload( params );
		RequestParams rp = new RequestParams();
        rp.addBodyParameter( "client", "android" );
        rp.addBodyParameter( "data", data );
        httpUtils.configCurrentHttpCacheExpiry( 0 );
        this.requestHandler = HttpSender.sendWithoutDecrypt( 
        		"http://api.merchant.example/appbusiness.php", rp,httpUtils, 60026, this );

	}
	
}
