/*
 * Builds the shop, image, area, service-time, delivery-area, freight, bank-card, staff, settlement
 * and OCR requests for the app, and turns each reply into a public field plus a result code sent
 * through handler. Every request method except the two OCR calls wraps mod, action, sessionid and
 * an optional params object in one JSON object, encodes it with
 * JsonResponseParser.encodeJsonPayload, and posts it as the "data" body field. Each call also
 * gives HttpSender a request tag from 30000 to 30030. The reply comes back to onMessage with that
 * tag, which picks the parser, stores the result and chooses the code. One shared instance holds
 * the latest results, so a caller should read a field only after its success code arrives.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.AddBankCardModel;
import com.garlebex.qymerchant.domain.AddShopModel;
import com.garlebex.qymerchant.domain.AreaCityModel;
import com.garlebex.qymerchant.domain.AreaModel;
import com.garlebex.qymerchant.domain.BankCardModel;
import com.garlebex.qymerchant.domain.ExpressFeeModel;
import com.garlebex.qymerchant.domain.OCRBankCardModel;
import com.garlebex.qymerchant.domain.OCRFaceModel;
import com.garlebex.qymerchant.domain.OpenBankModel;
import com.garlebex.qymerchant.domain.SalesStoredRelationModel;
import com.garlebex.qymerchant.domain.ShopBankCodeModel;
import com.garlebex.qymerchant.domain.ShopModel;
import com.garlebex.qymerchant.domain.ShopServiceAreaModel;
import com.garlebex.qymerchant.domain.ShopServiceTimeModel;
import com.garlebex.qymerchant.net.HttpSender;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺管理
 *
 */
public final class ShopManager extends HandlerHost {
    /**
     * 当前店铺列表
     */
    public List<ShopModel> shopList;

    /**
     * 后台返回图片信息
     */
    public String imageInitInfo;

    /**
     * 后台返回地区列表
     */
    public List<AreaModel> areaList;

    /**
     * 上传图片后返回的结果
     */
    public String imageUploadResult;

    /**
     * 修改图片后返回的结果
     */
    public String imageUpdateResult;

    /**
     * 店铺经营时间列表
     */
    public List<ShopServiceTimeModel> serviceTimeList;

    /**
     * 店铺送货上门区块列表
     */
    public List<ShopServiceAreaModel> serviceAreaList;

    /**
     * 地区列表
     */
    public List<AreaCityModel> cityAreaList;

    /**
     * 银行编码信息列表
     */
    public List<ShopBankCodeModel> bankCodeList;

    /**
     * 店铺运费信息列表
     */
    public List<ExpressFeeModel> expressFeeList;

    /**
     * 开户行信息列表
     */
    public List<OpenBankModel> openBankList;

    /**
     * 已绑定银行卡列表
     */
    public List<BankCardModel> bankCardList;

    /**
     * 统一地址入口
     */
    public String commonUrl;

    /**
     * 店铺下员工列表
     */
    public List<SalesStoredRelationModel> salesStoredRelationList;

    /**
     * 提现费率
     */
    public String settlementRate;

    /**
     * 身份证 OCR 识别结果
     */
    public OCRFaceModel ocrFace;

    /**
     * 银行卡 OCR 识别结果
     */
    public OCRBankCardModel ocrBankCard;

    /**
     * ShopManager的实例
     */
    private static ShopManager instance = null;

    /**
     * HTTP连接的句柄，可以用于停止请求
     */
    private HttpHandler<String> httpHandler;

    /**
     * 得到ShopManager的实例化对象
     *
     * @return ShopManager的实例
     */
    public static synchronized ShopManager getInstance() {
        // Because the check and the creation run inside a synchronized static method, two threads
        // calling at once still get the same object. So every screen shares one set of result
        // fields and one httpHandler, and a reply to one screen's request overwrites what another
        // screen read earlier.
        if (instance == null) {
            instance = new ShopManager();
        }
        return instance;
    }

    @Override
    public final void onResult(int requestTag) {
        // Only delegates to HandlerHost. Unlike onMessage, this class stores no field and sends no
        // code here.
        super.onResult(requestTag);
    }

    @Override
    public final void onMessage(String result, int requestTag) {
        // The switch key is the tag that a request method passed to HttpSender, so a case here and
        // its sender must be changed together. Most cases map tag T to success code 30000 + 2 × (T
        // − 30000) and failure code one higher: tag 30005 gives 30010 or 30011, and tag 30016
        // gives 30032 or 30033. Tags 30020 and 30021 do not follow this rule. A tag with no case
        // falls through with no field written and no code sent.
        switch (requestTag) {
            // The parse result is assigned before the null check, so on the 30001 branch shopList
            // is always null and any earlier list is gone. Receivers of 30000 get no payload and
            // must read shopList itself.
            case 30000:
                /*
                 * 请求店铺列表返回
                 */
                shopList = JsonResponseParser.parseShopList(result);
                // Only null counts as failure. An empty list that the parser returns still sends
                // 30000, so the receiver must handle a shop list with no entries.
                if (shopList != null) {
                    handler.sendEmptyMessage(30000);
                } else {
                    handler.sendEmptyMessage(30001);
                }
                break;
            // Tag 30001 gives 30002 or 30003. Nothing is stored, so the success flag from
            // checkSuccess is all the caller learns about the add.
            case 30001:
                /*
                 * 添加商户信息返回
                 */
                boolean addSuc = JsonResponseParser.checkSuccess(result);
                if (addSuc) {
                    handler.sendEmptyMessage(30002);
                } else {
                    handler.sendEmptyMessage(30003);
                }
                break;
            case 30002:
                /*
                 * 请求获取图片信息返回
                 */
                imageInitInfo = JsonResponseParser.parseDataText(result);
                // StringUtils.isNotEmpty treats both null and "" as failure. A reply whose data
                // text is empty therefore sends 30005, and imageInitInfo still holds that empty
                // value.
                if (StringUtils.isNotEmpty(imageInitInfo)) {
                    handler.sendEmptyMessage(30004);
                } else {
                    handler.sendEmptyMessage(30005);
                }
                break;
            // Same pattern as the init reply: parseDataValue's result is kept in imageUploadResult
            // even on failure, and an empty or null value sends 30007 instead of 30006.
            case 30003:
                /*
                 * 上传图片信息返回
                 */
                imageUploadResult = JsonResponseParser.parseDataValue(result);
                if (StringUtils.isNotEmpty(imageUploadResult)) {
                    handler.sendEmptyMessage(30006);
                } else {
                    handler.sendEmptyMessage(30007);
                }
                break;
            case 30004:
                // Only the checkSuccess flag matters here: 30008 on success and 30009 otherwise,
                // with no field written.
                boolean isUpdateSuc = JsonResponseParser.checkSuccess(result);
                if (isUpdateSuc) {
                    handler.sendEmptyMessage(30008);
                } else {
                    handler.sendEmptyMessage(30009);
                }
                break;
            // This is one of only two cases that attach the raw reply string as the message object
            // (30010). The receiver can read areaList or parse the reply again, while the failure
            // code 30011 carries nothing.
            case 30005:
                /*
                 * 地区列表查询返回
                 */
                areaList = JsonResponseParser.parseAreaList(result);
                if (areaList != null) {
                    handler.obtainMessage(30010, result).sendToTarget();
                } else {
                    handler.sendEmptyMessage(30011);
                }
                break;
            case 30006:
                /*
                 * 修改商户信息返回
                 */
                boolean isOk = JsonResponseParser.checkSuccess(result);
                if (isOk) {
                    handler.sendEmptyMessage(30012);
                } else {
                    handler.sendEmptyMessage(30013);
                }
                break;
            // imageUpdateResult is kept apart from imageUploadResult, so an update reply never
            // overwrites the last upload result. Both use parseDataValue with the same
            // empty-means-failure rule.
            case 30007:
                // 修改图片信息返回
                imageUpdateResult = JsonResponseParser.parseDataValue(result);
                if (StringUtils.isNotEmpty(imageUpdateResult)) {
                    handler.sendEmptyMessage(30014);
                } else {
                    handler.sendEmptyMessage(30015);
                }
                break;
            case 30008:
                // 添加经营时间返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30016);
                } else {
                    handler.sendEmptyMessage(30017);
                }
                break;
            // serviceTimeList is replaced on every reply. A failed query leaves it null, not the
            // previous list, so receivers of 30019 should not read it.
            case 30009:
                // 得到店铺经营时间列表返回
                serviceTimeList = JsonResponseParser.parseShopServiceTimeList(result);
                if (serviceTimeList != null) {
                    handler.sendEmptyMessage(30018);
                } else {
                    handler.sendEmptyMessage(30019);
                }
                break;
            // A removal reply only reports the flag (30020/30021). The receiver must query again
            // through requestShopServiceTime to refresh serviceTimeList.
            case 30010:
                // 删除经营时间返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30020);
                } else {
                    handler.sendEmptyMessage(30021);
                }
                break;
            case 30011:
                // 添加上门服务地区返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30022);
                } else {
                    handler.sendEmptyMessage(30023);
                }
                break;
            // Like the service-time query, serviceAreaList is overwritten before the null check,
            // so after 30025 it is null.
            case 30012:
                // 得到店铺上门服务地区返回
                serviceAreaList = JsonResponseParser.parseShopServiceAreaList(result);
                if (serviceAreaList != null) {
                    handler.sendEmptyMessage(30024);
                } else {
                    handler.sendEmptyMessage(30025);
                }
                break;
            case 30013:
                // 删除店铺上门服务地区返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30026);
                } else {
                    handler.sendEmptyMessage(30027);
                }
                break;
            // Like the area-list case, success sends 30028 with the raw reply as the message
            // object, while failure sends a bare 30029.
            case 30014:
                // 删除商户图片返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.obtainMessage(30028, result).sendToTarget();
                } else {
                    handler.sendEmptyMessage(30029);
                }
                break;
            // This reply fills cityAreaList with parseAreaCityList. It does not touch areaList, so
            // the two area queries can be used side by side without overwriting each other.
            case 30015:
                // 得到地区列表返回
                cityAreaList = JsonResponseParser.parseAreaCityList(result);
                if (cityAreaList != null) {
                    handler.sendEmptyMessage(30030);
                } else {
                    handler.sendEmptyMessage(30031);
                }
                break;
            // The bind reply reports only the flag (30032/30033). The bound cards reach
            // bankCardList only through the separate query whose tag is 30023.
            case 30016:
                // 绑定银行卡信息返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30032);
                } else {
                    handler.sendEmptyMessage(30033);
                }
                break;
            case 30017:
                // 得到银行编码信息返回
                bankCodeList = JsonResponseParser.parseShopBankCodeList(result);
                if (bankCodeList != null) {
                    handler.sendEmptyMessage(30034);
                } else {
                    handler.sendEmptyMessage(30035);
                }
                break;
            case 30018:
                // 设置店铺状态（营业/休息）返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30036);
                } else {
                    handler.sendEmptyMessage(30037);
                }
                break;
            case 30019:
                // 添加店铺运费信息返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30038);
                } else {
                    handler.sendEmptyMessage(30039);
                }
                break;
            // The freight query answers with 30042/30043, while the update in the next case
            // answers with 30040/30041. That is the reverse of the tag order, so receivers must
            // match these exact codes rather than apply the usual formula.
            case 30020:
                // 查询店铺运费信息返回
                expressFeeList = JsonResponseParser.parseExpressFeeList(result);
                if (expressFeeList != null) {
                    handler.sendEmptyMessage(30042);
                } else {
                    handler.sendEmptyMessage(30043);
                }
                break;
            case 30021:
                // 修改店铺运费信息返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30040);
                } else {
                    handler.sendEmptyMessage(30041);
                }
                break;
            // openBankList comes from parseOpenBankList. A null result sends 30045 and leaves the
            // field null.
            case 30022:
                // 查询开户银行列表返回
                openBankList = JsonResponseParser.parseOpenBankList(result);
                if (openBankList != null) {
                    handler.sendEmptyMessage(30044);
                } else {
                    handler.sendEmptyMessage(30045);
                }
                break;
            case 30023:
                // 查询已绑定银行卡返回
                bankCardList = JsonResponseParser.parseBankCardList(result);
                if (bankCardList != null) {
                    handler.sendEmptyMessage(30046);
                } else {
                    handler.sendEmptyMessage(30047);
                }
                break;
            case 30024:
                // 发送短信验证码返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30048);
                } else {
                    handler.sendEmptyMessage(30049);
                }
                break;
            // commonUrl is a String from parseUrl. An empty or null URL is a failure (30051), so a
            // receiver of 30050 can rely on commonUrl being non-empty at that moment.
            case 30025:
                // 获得统一入口返回
                commonUrl = JsonResponseParser.parseUrl(result);
                if (StringUtils.isNotEmpty(commonUrl)) {
                    handler.sendEmptyMessage(30050);
                } else {
                    handler.sendEmptyMessage(30051);
                }
                break;
            case 30026:
                // 获得员工返回
                salesStoredRelationList = JsonResponseParser.parseSalesStoredRelationList(result);
                if (salesStoredRelationList != null) {
                    handler.sendEmptyMessage(30052);
                } else {
                    handler.sendEmptyMessage(30053);
                }
                break;
            // The rate is kept as the text that parseTip returns, not as a number. Any conversion
            // is up to the receiver, and an empty text sends 30055.
            case 30027:
                // 获取提现费率返回
                settlementRate = JsonResponseParser.parseTip(result);
                if (StringUtils.isNotEmpty(settlementRate)) {
                    handler.sendEmptyMessage(30054);
                } else {
                    handler.sendEmptyMessage(30055);
                }
                break;
            case 30028:
                // 设置可提现时间返回
                if (JsonResponseParser.checkSuccess(result)) {
                    handler.sendEmptyMessage(30056);
                } else {
                    handler.sendEmptyMessage(30057);
                }
                break;
            // The OCR replies use the same null check as the lists: ocrBankCard is null after
            // 30059, and ocrFace is null after 30061 in the next case.
            case 30029:
                // 银行卡 OCR 识别结果返回
                ocrBankCard = JsonResponseParser.parseOcrBankCard(result);
                if (null != ocrBankCard) {
                    handler.sendEmptyMessage(30058);
                } else {
                    handler.sendEmptyMessage(30059);
                }
                break;
            case 30030:
                // 身份证 OCR 识别结果返回
                ocrFace = JsonResponseParser.parseOcrFace(result);
                if (null != ocrFace) {
                    handler.sendEmptyMessage(30060);
                } else {
                    handler.sendEmptyMessage(30061);
                }
                break;
        }
    }

    /**
     * 获取当前店铺列表
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopName  店铺名称
     */
    public final void requestShopList(HttpUtils httpUtils, String sessionId, String shopName) {
        // The method always asks for page 1 with at most 50 shops, sending shopName as sh_name. It
        // has no paging argument, so shops beyond the first 50 never reach shopList through this
        // call.
        JSONObject info = new JSONObject();
        // If any put throws, the catch only prints the stack trace and execution goes on. The
        // method then encodes and sends whatever info holds, which may lack params or even
        // sessionid. Every request method below handles JSONException the same way.
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("sh_name", shopName);
            jsonParams.put("page", 1);
            jsonParams.put("pageSize", 50);

            info.put("mod", "ishop");
            info.put("action", "list");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole envelope passes through encodeJsonPayload before sending. The plain "client"
        // field and the encoded "data" field are the only body fields here.
        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        // Sets the cache expiry to zero on the caller's HttpUtils just before sending, so a
        // repeated list request is not answered from HttpUtils' response cache.
        httpUtils.configCurrentHttpCacheExpiry(0);
        // The assignment replaces the handle of any earlier request. httpHandler therefore refers
        // only to the newest call made through this shared instance, whatever its kind.
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30000, this);
    }

    /**
     * 添加商户
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopModel 添加的商铺信息
     */
    public final void requestAddShop(HttpUtils httpUtils, String sessionId, AddShopModel shopModel) {
        // AddShopModel is copied field by field into params. With org.json, putting a null value
        // removes that key, so a getter that returns null leaves its key out rather than sending
        // JSON null. No sh_id is sent here, unlike requestUpdateShop.
        JSONObject info = new JSONObject();
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("sh_name", shopModel.getSh_name()); //商铺名称
            jsonParams.put("upt_id_1", shopModel.getUpt_id_1()); //商铺主图
            jsonParams.put("upt_id_2", shopModel.getUpt_id_2()); //商铺头像
            jsonParams.put("sh_memo", shopModel.getSh_memo()); //商铺简介
            jsonParams.put("tr_id", shopModel.getTr_id()); //商铺团队ID
            jsonParams.put("sh_domain", shopModel.getSh_domain()); //商铺个性域名
            jsonParams.put("sh_person", shopModel.getSh_person()); //商铺联系人
            jsonParams.put("sh_personPhone", shopModel.getSh_personPhone()); //商铺联系人电话
            jsonParams.put("sh_personEmail", shopModel.getSh_personEmail()); //邮箱
            jsonParams.put("sh_citycode1", shopModel.getSh_citycode1()); //省名称
            jsonParams.put("sh_citycode2", shopModel.getSh_citycode2()); //地级市名称
            jsonParams.put("sh_citycode3", shopModel.getSh_citycode3()); //商铺县城市名称
            jsonParams.put("sh_citycode4", shopModel.getSh_citycode4()); //商铺区/镇名称
            jsonParams.put("sh_quartercode", shopModel.getSh_quartercode()); //商铺居委会名称
            jsonParams.put("sh_longitude", shopModel.getSh_longitude()); //店铺经度
            jsonParams.put("sh_latitude", shopModel.getSh_latitude()); //店铺纬度
            jsonParams.put("sh_addr", shopModel.getSh_addr()); //店铺详细地址
            jsonParams.put("sh_phone", shopModel.getSh_phone()); //店铺负责人电话

            info.put("mod", "ishop");
            info.put("action", "add");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        // Tag 30001 is read by the second case of onMessage, which reports 30002 or 30003.
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30001, this);
    }

    /**
     * 请求获取店铺图片信息
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     */
    public final void requestImageInit(HttpUtils httpUtils, String sessionId) {
        // There is no params object at all, only mod, action and sessionid. The reply text is
        // stored in imageInitInfo under tag 30002.
        JSONObject info = new JSONObject();
        //发送数据信息
        try {
            info.put("mod", "ishop");
            info.put("action", "addimginit");
            info.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30002, this);
    }

    /**
     * 请求上传图片信息
     *
     * @param httpUtils         网络连接工具
     * @param sessionId         会话id
     * @param uptPic            上传的图片
     * @param uptId             对应的图片列表id
     * @param imageType         图片类型
     * @param shopImageFuncType 图片功能类型
     * @param imageDesc         图片描述信息
     */
    public final void requestAddImage(HttpUtils httpUtils, String sessionId, String uptId, int imageType,
                                      String uptPic, int shopImageFuncType, String imageDesc) {
        // The arguments are positional in this order: uptId, imageType, uptPic, shopImageFuncType,
        // imageDesc. Callers must pass the picture fifth, whatever order the tags above list them
        // in.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //发送数据信息
        try {
            // upt_id names the image list the picture joins. type and sh_imagetype are sent as the
            // given ints with no range check in this class.
            jsonParams.put("upt_id", uptId);
            jsonParams.put("type", imageType);
            jsonParams.put("sh_imagetype", shopImageFuncType);
            jsonParams.put("sh_imagename", imageDesc);

            info.put("mod", "ishop");
            info.put("action", "addimg");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        // The picture travels as its own upt_pic body field, outside the encoded data payload, so
        // only the small params object goes through encodeJsonPayload.
        requestParams.addBodyParameter("upt_pic", uptPic);
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30003, this);
    }

    /**
     * 修改商户信息
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopModel 待修改的商铺信息
     */
    public final void requestUpdateShop(HttpUtils httpUtils, String sessionId, AddShopModel shopModel) {
        // Sends the same fields as requestAddShop plus sh_id, which tells the server which shop to
        // change. Tag 30006 leads to 30012 or 30013.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopModel.getSh_id()); //商铺ID
            jsonParams.put("sh_name", shopModel.getSh_name()); //商铺名称
            jsonParams.put("upt_id_1", shopModel.getUpt_id_1()); //商铺主图
            jsonParams.put("upt_id_2", shopModel.getUpt_id_2()); //商铺头像
            jsonParams.put("sh_memo", shopModel.getSh_memo()); //商铺简介
            jsonParams.put("tr_id", shopModel.getTr_id()); //商铺团队ID
            jsonParams.put("sh_domain", shopModel.getSh_domain()); //商铺个性域名
            jsonParams.put("sh_person", shopModel.getSh_person()); //商铺联系人
            jsonParams.put("sh_personPhone", shopModel.getSh_personPhone()); //商铺联系人电话
            jsonParams.put("sh_personEmail", shopModel.getSh_personEmail()); //邮箱
            jsonParams.put("sh_citycode1", shopModel.getSh_citycode1()); //省名称
            jsonParams.put("sh_citycode2", shopModel.getSh_citycode2()); //地级市名称
            jsonParams.put("sh_citycode3", shopModel.getSh_citycode3()); //商铺县城市名称
            jsonParams.put("sh_citycode4", shopModel.getSh_citycode4()); //商铺区/镇名称
            jsonParams.put("sh_quartercode", shopModel.getSh_quartercode()); //商铺居委会名称
            jsonParams.put("sh_longitude", shopModel.getSh_longitude()); //店铺经度
            jsonParams.put("sh_latitude", shopModel.getSh_latitude()); //店铺纬度
            jsonParams.put("sh_addr", shopModel.getSh_addr()); //店铺详细地址
            jsonParams.put("sh_phone", shopModel.getSh_phone()); //店铺负责人电话

            info.put("mod", "ishop");
            info.put("action", "update");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30006, this);
    }

    /**
     * 地区列表查询
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param areaCode  地区编号
     * @param areaLevel 地区查询等级
     */
    public final void requestAreaList(HttpUtils httpUtils, String sessionId, String areaCode, int areaLevel) {
        // This request goes to the iarea_partition module rather than ishop. ap_code and ap_level
        // choose the area and the depth, and the reply is parsed into areaList under tag 30005.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("ap_code", areaCode); //地区编号
            jsonParams.put("ap_level", areaLevel); //地区等级

            info.put("mod", "iarea_partition");
            info.put("action", "arealist");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        // Unlike most methods here, no configCurrentHttpCacheExpiry(0) call comes before this
        // send. The cache expiry stays at whatever the passed HttpUtils already has.
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30005, this);
    }

    /**
     * 修改商户图片信息
     *
     * @param httpUtils         网络连接工具
     * @param sessionId         会话id
     * @param shopId            店铺ID
     * @param imageType         图片所在的图片列表
     * @param uptPic            图片
     * @param shopImageFuncType 图片功能说明
     * @param imageName         图片描述信息
     */
    public final void requestUpdateImage(HttpUtils httpUtils, String sessionId, int shopId, int imageType,
                                         String uptPic, int shopImageFuncType, String imageName) {
        // The image is identified by shop id and type instead of the upt_id that requestAddImage
        // uses. The new picture again goes as a separate upt_pic field.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺ID
            jsonParams.put("type", imageType); //图片所在的图片列表
            jsonParams.put("sh_imagetype", shopImageFuncType); //图片功能类型
            jsonParams.put("sh_imagename", imageName); //图片描述

            info.put("mod", "ishop");
            info.put("action", "updateimg");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("upt_pic", uptPic);
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        // Tag 30007 stores the reply in imageUpdateResult and sends 30014 or 30015.
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30007, this);
    }

    /**
     * 添加商户经营时间
     *
     * @param httpUtils     网络连接工具
     * @param sessionId     会话id
     * @param shopId        店铺id
     * @param shopTimeType  当前经营时间类别
     * @param serviceTimeId 经营时间列表
     */
    public final void requestAddShopServiceTime(HttpUtils httpUtils, String sessionId, int shopId,
                                                int shopTimeType, List<String> serviceTimeId) {
        // All times go in one request. The list is turned into a JSON array, so a two-item list
        // goes out as a two-element array under sst_serviceTime, and an empty list goes out as [].
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("sst_type", shopTimeType); //经营时间类型
            jsonParams.put("sst_serviceTime", new JSONArray(serviceTimeId)); //经营时间列表,使用数组的形式

            info.put("mod", "ishop");
            info.put("action", "addshop_server_time");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30008, this);
    }

    /**
     * 查询商户经营时间
     *
     * @param httpUtils     网络连接工具
     * @param sessionId     会话id
     * @param shopId        店铺id
     * @param shopTimeType  查询的经营时间类别
     */
    public final void requestShopServiceTime(HttpUtils httpUtils, String sessionId, int shopId, int shopTimeType) {
        // Always asks for sst_state 1, while requestUpdateServiceTimeState writes sst_state 2 when
        // it removes entries. Keep the two values in step if either changes.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("sst_type", shopTimeType); //经营时间类型
            jsonParams.put("sst_state", 1); //是否可用状态，1为可用

            info.put("mod", "ishop");
            info.put("action", "selectshop_server_time");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30009, this);
    }

    /**
     * 删除商户经营时间（设置为失效状态）
     *
     * @param httpUtils         网络连接工具
     * @param sessionId         会话id
     * @param serviceTimeIdList 待删除时间的id列表
     */
    public final void requestUpdateServiceTimeState(HttpUtils httpUtils, String sessionId, List<Integer> serviceTimeIdList) {
        // Removal marks every id in the list with sst_state 2 in a single request instead of
        // deleting them. An id list of 3 and 7 goes out as [3,7] under sst_id.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sst_id", new JSONArray(serviceTimeIdList)); //待删除的商户经营时间表的ID列表
            jsonParams.put("sst_state", 2); //时间状态

            info.put("mod", "ishop");
            info.put("action", "updateshop_server_time_state");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30010, this);
    }

    /**
     * 添加商家可用送货区域
     *
     * @param httpUtils    网络连接工具
     * @param sessionId    会话id
     * @param shopId       店铺id
     * @param serviceType  店铺区域类型
     * @param serviceAreaName 区域名称列表
     */
    public final void requestAddShopServiceArea(HttpUtils httpUtils, String sessionId, int shopId, int serviceType,
                                                List<String> serviceAreaName) {
        // aqp_name carries area names, not ids, as an array. ssa_type is sent as the given int and
        // is the same key that the area query filters on.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("ssa_type", serviceType); //可送货区域类型
            jsonParams.put("aqp_name", new JSONArray(serviceAreaName)); //送货区域名称列表

            info.put("mod", "ishop");
            info.put("action", "addshop_server_area");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30011, this);
    }

    /** 
     * 查询商户可用店铺送货区域
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopId    商铺id
     * @param shopAreaType 查找的商铺可送货区域类型
     */
    public final void requestShopServiceArea(HttpUtils httpUtils, String sessionId, int shopId, int shopAreaType) {
        // Mirrors requestShopServiceTime: ssa_state is fixed at 1 here, while
        // requestUpdateServiceAreaState writes 2.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("ssa_type", shopAreaType); //查找的商铺可送货区域类型
            jsonParams.put("ssa_state", 1); //是否可用状态，1为可用

            info.put("mod", "ishop");
            info.put("action", "selectshop_server_area");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30012, this);
    }

    /**
     * 删除店铺服务区域（设置为失效状态）
     *
     * @param httpUtils         网络连接工具
     * @param sessionId         会话id
     * @param serviceAreaIdList 需要删除的店铺服务区域id列表
     */
    public final void requestUpdateServiceAreaState(HttpUtils httpUtils, String sessionId, List<Integer> serviceAreaIdList) {
        // Every id in serviceAreaIdList is sent in one array with ssa_state 2. The reply under tag
        // 30013 reports only 30026 or 30027.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("ssa_id", new JSONArray(serviceAreaIdList)); //店铺服务区域id
            jsonParams.put("ssa_state", 2); //状态

            info.put("mod", "ishop");
            info.put("action", "updateshop_server_area_state");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30013, this);
    }

    /**
     * 删除店铺图片
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopId    店铺id
     * @param pictureId 待删除的图片名称
     */
    public final void requestDeleteImage(HttpUtils httpUtils, String sessionId, int shopId, String pictureId) {
        // The image is named by pic_name together with sh_id, and type is fixed at 2 as noted
        // below. The reply goes to tag 30014, whose success code 30028 carries the raw reply.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //店铺id
            jsonParams.put("type", 2); //删除命令固定传2
            jsonParams.put("pic_name", pictureId); //图片名称

            info.put("mod", "ishop");
            info.put("action", "delimg");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);
        // Like requestAreaList, this send is not preceded by configCurrentHttpCacheExpiry(0).
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30014, this);
    }

    /** 
     * 获取地区列表
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     */
    public final void requestCptAreaList(HttpUtils httpUtils, String sessionId) {
        // No params are sent. The reply goes through parseAreaCityList into cityAreaList, not into
        // areaList, which requestAreaList fills.
        JSONObject info = new JSONObject();
        //传递数据
        try {
            info.put("mod", "iarea_partition");
            info.put("action", "arealist_cpt");
            info.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30015, this);
    }

    /** 
     * 绑定银行卡信息
     */
    public final void requestBindBankCard(HttpUtils httpUtils, String sessionId, AddBankCardModel bankCardModel) {
        // The whole card and branch record goes in one call. The bank name, branch, province and
        // city fields are sent as the model holds them, with no check against bankCodeList or
        // openBankList here.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sbb_id", bankCardModel.getSbb_id()); //数据库ID标识
            jsonParams.put("sh_id", bankCardModel.getSh_id()); // 店铺 ID 标识
            jsonParams.put("sbb_bankCardUserName", bankCardModel.getSbb_bankCardUserName()); // 银行卡姓名
            jsonParams.put("sbb_bankCardNO", bankCardModel.getSbb_bankCardNO()); // 银行卡号 
            jsonParams.put("sbb_bankName", bankCardModel.getSbb_bankName()); // 银行名称
            jsonParams.put("sbb_bankNO", bankCardModel.getSbb_bankNO()); //银行联行号
            jsonParams.put("sbb_bankCode", bankCardModel.getSbb_bankCode()); //银行编码
            jsonParams.put("sbb_bankBranchName", bankCardModel.getSbb_bankBranchName()); //支行名称
            jsonParams.put("sbb_bankProvinceName", bankCardModel.getSbb_bankProvinceName()); //银行省行名称
            jsonParams.put("sbb_bankProvinceCode", bankCardModel.getSbb_bankProvinceCode()); //银行省行编号
            jsonParams.put("sbb_bankCityName", bankCardModel.getSbb_bankCityName()); //银行地级市名称
            jsonParams.put("sbb_bankCityCode", bankCardModel.getSbb_bankCityCode()); //银行地级市编码
            jsonParams.put("sbb_type", bankCardModel.getSbb_type()); //店铺绑定类型
            jsonParams.put("sbb_state", bankCardModel.getSbb_state()); //店铺绑定状态
            // sh_settlementDay is sent in the same request as the card. requestUpdateSettlementDay
            // is the separate call that changes it alone.
            jsonParams.put("sh_settlementDay", bankCardModel.getSh_settlementDay());
            // sbb_id 非 0 时附带手机号与短信验证码
            if (0 != bankCardModel.getSbb_id()) {
                // With sbb_id 0 the request has no me_mobile or smcode keys at all, and with any
                // other id it has both. So the model must already hold them before such a call;
                // requestSendSmsCode is the call in this class that asks for a code to be texted
                // to a mobile.
                jsonParams.put("me_mobile", bankCardModel.getMe_mobile());
                jsonParams.put("smcode", bankCardModel.getSmcode());
            }

            info.put("mod", "ishop");
            info.put("action", "addbank_bindrelation_v2");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30016, this);
    }

    /**
     * 获取银行编码信息
     *
     * @param httpUtils  网络连接工具
     * @param sessionId  会话id
     * @param bankCode   银行编码
     * @param cityCode1  省编码
     * @param cityCode2  地级市编码
     * @param bankfullname 银行全名称
     */
    public final void requestBankCodeInfo(HttpUtils httpUtils, String sessionId, String bankCode, String cityCode1,
                                          String cityCode2, String bankfullname) {
        // All four lookup values are optional in the sense that a null one is simply left out of
        // params by org.json. The reply is parsed into bankCodeList under tag 30017.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("bankcode1", bankCode); //银行编码
            jsonParams.put("citycode1", cityCode1); //省编码
            jsonParams.put("citycode2", cityCode2); //地级市编码
            jsonParams.put("bankfullname", bankfullname); //银行全名称

            info.put("mod", "ishop");
            info.put("action", "selectIbpsBankCodeInfoConf");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30017, this);
    }

    /**
     * 设置店铺营业/休息状态
     *
     * @param httpUtils  网络连接工具
     * @param sessionId  会话id
     * @param shopId     商铺id
     * @param shopStatus 设置的状态
     */
    public final void requestUpdateShopStatus(HttpUtils httpUtils, String sessionId, int shopId, int shopStatus) {
        // shopStatus is sent unchanged as sh_status, and this class places no limit on its values.
        // The reply under tag 30018 reports only 30036 or 30037.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("sh_status", shopStatus); //商铺状态

            info.put("mod", "ishop");
            info.put("action", "updateshopstatus");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30018, this);
    }

    /**
     * 查询店铺运费信息
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopId    商铺id
     */
    public final void requestShopFreight(HttpUtils httpUtils, String sessionId, int shopId) {
        // The query is keyed only on sh_id. Its reply fills expressFeeList and sends 30042 or
        // 30043, not the 30040 pair.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id

            info.put("mod", "ishop");
            info.put("action", "selectshop_freight");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30020, this);
    }


    /** 
     * 更新店铺运费信息
     *
     * @param httpUtils     网络连接工具
     * @param sessionId     会话id
     * @param freightId     运费信息id
     * @param freightCost   运费信息
     * @param sfOrderFeeFree 免运费订单金额
     */
    public final void requestUpdateShopFreight(HttpUtils httpUtils, String sessionId, int freightId, String freightCost, String sfOrderFeeFree) {
        // The record is identified by sf_id, the freight record's own id, not by the shop id. Both
        // amounts go as the strings given, with no numeric check here.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sf_id", freightId); //运费信息id
            jsonParams.put("sf_freighFee", freightCost); //运费信息
            jsonParams.put("sf_orderFeeFree", sfOrderFeeFree); //免运费订单金额

            info.put("mod", "ishop");
            info.put("action", "updateshop_freight");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30021, this);
    }

    /** 
     * 添加店铺运费信息
     *
     * @param httpUtils      网络连接工具
     * @param sessionId      会话id
     * @param shopId         商铺id
     * @param sfFreighFee    运费信息
     * @param sfOrderFeeFree 免运费订单金额
     */
    public final void requestAddShopFreight(HttpUtils httpUtils, String sessionId, int shopId, String sfFreighFee,
                                            String sfOrderFeeFree) {
        // Uses tag 30019 even though it comes after the 30020 and 30021 methods. The tag, not the
        // place in the file, decides which onMessage case reads the reply, here 30038 or 30039.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //商铺id
            jsonParams.put("sf_freighFee", sfFreighFee); //运费信息
            jsonParams.put("sf_orderFeeFree", sfOrderFeeFree); //免运费订单金额

            info.put("mod", "ishop");
            info.put("action", "addshop_freight");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30019, this);
    }

    /** 
     * 查询开户银行列表
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param bankName  银行名称
     * @param isHot     是否热门查询，1 时附带该条件
     */
    public final void requestBankOfDeposit(HttpUtils httpUtils, String sessionId, String bankName, int isHot) {
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("bankname", bankName);
            // ishot is sent only when isHot is exactly 1. With isHot 0 or any other value, params
            // holds just bankname, so the query carries no hot condition.
            if (1 == isHot) {
                jsonParams.put("ishot", isHot);
            }

            info.put("mod", "ishop");
            info.put("action", "select_bankofdeposit");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30022, this);
    }

    /** 
     * 查询已绑定银行卡
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param shopId    店铺ID
     */
    public final void requestBindRelation(HttpUtils httpUtils, String sessionId, int shopId) {
        // mod = ishop; action = select_bindrelation
        JSONObject info = new JSONObject();
        // The reply is parsed by parseBankCardList into bankCardList and reported as 30046 or
        // 30047.
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); //店铺ID

            info.put("mod", "ishop");
            info.put("action", "select_bindrelation");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30023, this);
    }

    /** 
     * 发送短信验证码
     *
     * @param httpUtils 网络连接工具
     * @param sessionId 会话id
     * @param mobile    接收短信的手机号
     */
    public final void requestSendSmsCode(HttpUtils httpUtils, String sessionId, String mobile) {
        // me_mobile is the only param, and success just sends 30048 with no field stored. The code
        // the user receives must be put into the model's smcode by the caller.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("me_mobile", mobile); // 手机号

            info.put("mod", "ishop");
            info.put("action", "shopbindrelation_sendsmcode");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30024, this);
    }

    /** 
     * 获得统一入口
     *
     * @param httpUtils   网络连接工具
     * @param sessionId   会话id
     * @param symbol      入口类型
     * @param shopId      店铺ID
     */
    public final void requestCommonUrl(HttpUtils httpUtils, String sessionId, String symbol, int shopId) {
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("type", symbol);
            // symbol is sent as the type key next to sh_id. The URL that parseUrl extracts is what
            // onMessage keeps in commonUrl.
            jsonParams.put("sh_id", shopId); // 店铺 ID

            info.put("mod", "ishop");
            info.put("action", "get_common_url");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30025, this);
    }

    /** 
     * 获得店铺下员工
     *
     * @param httpUtils   网络连接工具
     * @param sessionId   会话id
     * @param shopId      需要查询的店铺ID
     * @param page        页数
     * @param pageSize    返回数量
     */
    public final void requestSalesStoredRelation(HttpUtils httpUtils, String sessionId, int shopId, int page, int pageSize) {
        // This call uses the istored module and the lower-case key pagesize, unlike
        // requestShopList's pageSize. page and pageSize pass through unchecked, so paging is
        // wholly up to the caller.
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); // 店铺 id
            jsonParams.put("page", page); // 返回数据页面
            jsonParams.put("pagesize", pageSize); // 返回数记录量

            info.put("mod", "istored");
            info.put("action", "get_sales_stored_relation");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30026, this);
    }

    /** 
     * 获取提现费率
     *
     * @param httpUtils   网络连接工具
     * @param sessionId   会话id
     */
    public final void requestSettlementRate(HttpUtils httpUtils, String sessionId) {
        // No params are sent. The reply text from parseTip lands in settlementRate as a String
        // under tag 30027.
        JSONObject info = new JSONObject();
        //传递数据
        try {
            info.put("mod", "ishop");
            info.put("action", "get_settlementrate");
            info.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30027, this);
    }

    /** 
     * 设置可提现时间
     *
     * @param httpUtils   网络连接工具
     * @param sessionId   会话id
     * @param shopId      店铺ID
     * @param settlementDay 可提现日期
     */
    public final void requestUpdateSettlementDay(HttpUtils httpUtils, String sessionId, int shopId, int settlementDay) {
        JSONObject info = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        //传递数据
        try {
            jsonParams.put("sh_id", shopId); // 店铺 id
            // settlementDay is sent as the given int with no range check here. The reply under tag
            // 30028 reports 30056 or 30057.
            jsonParams.put("sh_settlementDay", settlementDay); // 可提现时间

            info.put("mod", "ishop");
            info.put("action", "update_shop_settlementDay");
            info.put("sessionid", sessionId);
            info.put("params", jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parram = JsonResponseParser.encodeJsonPayload(info);

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("client", "android");
        requestParams.addBodyParameter("data", parram);

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.send("http://shop.example/appbusiness.php", requestParams, httpUtils, 30028, this);
    }

    /** 
     * 银行卡 OCR 识别
     *
     * @param httpUtils   网络连接工具
     * @param imageBase64 银行卡照片
     */
    public final void requestOcrBankCard(HttpUtils httpUtils, String imageBase64) {
        // Skips the mod/action envelope, sessionid and encodeJsonPayload entirely. The image, the
        // OCR id and secret from AppConfig, and the remaining fields go as plain body fields.
        RequestParams params = new RequestParams();
        params.addBodyParameter("img", imageBase64);
        params.addBodyParameter("key", AppConfig.ocrAppId);
        params.addBodyParameter("secret", AppConfig.ocrAppSecret);
        // typeId is a fixed value for this call, and requestOcrFace sends a different one. format
        // asks for a JSON reply, which parseOcrBankCard reads.
        params.addBodyParameter("typeId", "17");
        params.addBodyParameter("format", "json");

        httpUtils.configCurrentHttpCacheExpiry(0);
        // Both OCR calls use sendWithoutDecrypt rather than send and target AppConfig URLs instead
        // of the shop endpoint. The reply still reaches onMessage under tag 30029.
        httpHandler = HttpSender.sendWithoutDecrypt(AppConfig.ocrApiUrl, params, httpUtils, 30029, this);
    }

    /** 
     * 身份证 OCR 识别
     *
     * @param httpUtils   网络连接工具
     * @param firstImage  第一张照片
     * @param secondImage 第二张照片
     */
    public final void requestOcrFace(HttpUtils httpUtils, String firstImage, String secondImage) {
        // Both images go in one request as img1 and img2, to AppConfig.faceApiUrl rather than
        // ocrApiUrl. The reply fills ocrFace under tag 30030.
        RequestParams params = new RequestParams();
        params.addBodyParameter("img1", firstImage);
        params.addBodyParameter("img2", secondImage);
        params.addBodyParameter("key", AppConfig.ocrAppId);
        params.addBodyParameter("secret", AppConfig.ocrAppSecret);
        params.addBodyParameter("typeId", "9999");
        params.addBodyParameter("format", "json");

        httpUtils.configCurrentHttpCacheExpiry(0);
        httpHandler = HttpSender.sendWithoutDecrypt(AppConfig.faceApiUrl, params, httpUtils, 30030, this);
    }
}
