/*
 * Builds and sends the merchant app's requests for products, custom categories, images and batch
 * listings, and turns the JSON replies into model objects and handler messages. Each request
 * method builds a JSON envelope of mod, action, sessionid and usually a params object. It encodes
 * the envelope with JsonResponseParser.encodeJsonPayload, posts it as the data form field beside
 * client=android with caching turned off, and tags it with a REQ_ code. onMessage switches on that
 * same code, parses the reply into one of the public result fields, and then sends the matching
 * HANDLER_ success or failure message through the inherited handler. A single shared instance from
 * getInstance holds those fields, so a listener always reads the reply that arrived last for that
 * kind of request.
 */
package com.garlebex.qymerchant.promotion;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.garlebex.qymerchant.base.HandlerHost;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.domain.AddProductModel;
import com.garlebex.qymerchant.domain.BatchAddProductNormalTypeListModel;
import com.garlebex.qymerchant.domain.BatchAddProductNormalTypeModel;
import com.garlebex.qymerchant.domain.BatchAddProductTypeModel;
import com.garlebex.qymerchant.domain.BatchNormalProductModel;
import com.garlebex.qymerchant.domain.CateringProductModel;
import com.garlebex.qymerchant.domain.MedicineProductModel;
import com.garlebex.qymerchant.domain.NormalProductModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogModel;
import com.garlebex.qymerchant.domain.ProductInfoModel;
import com.garlebex.qymerchant.domain.ProductModel;
import com.garlebex.qymerchant.domain.ScanNormalProductInfo;
import com.garlebex.qymerchant.domain.SmartDrugProdcutModel;
import com.garlebex.qymerchant.net.HttpSender;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品相关接口的请求及结果分发
 */
public final class ProductRequests extends HandlerHost {
    //产品列表的地址请求
    public static final int REQ_PRODUCT_LIST = 40000;
    //图片初始化的请求
    public static final int REQ_IMG_INIT = 40001;
    //添加图片的请求
    public static final int REQ_ADD_IMG = 40002;
    //添加商品的请求
    public static final int REQ_ADD_PRODUCT = 40003;
    //产品目录列表
    public static final int REQ_PRODUCT_CATALOG_LIST = 40004;
    //产品目录的添加
    public static final int REQ_PRODUCT_ADD_CATALOG = 40005;
    //获取商品的详情
    public static final int REQ_GET_PRODUCT_INFO = 40006;
    //更新商品的详情
    public static final int REQ_UPDATE_PRODUCT_INFO = 40007;
    //商品的上下架操作
    public static final int REQ_UPDATE_CATALOG = 40008;
    //删除商品
    public static final int REQ_DELETE_CATALOG = 40009;
    //删除图片
    public static final int REQ_UPDATE_PRODUCT_STATUS = 40010;
    //修改图片
    public static final int REQ_UPDATE_PRODUCT_IMG = 40011;
    //删除分类
    public static final int HANDLER_DELETE_PRODUCT_IMG = 40012;
    //更新分类
    public static final int HANDLER_UPDATE_PRODUCT_CATALOG = 40013;
    //搜索商品
    public static final int REQ_SEARCH_PRODUCT = 40014;
    //处方药
    public static final int REQ_MEDICINE_DETAIL = 40015;
    //扫描商品
    public static final int REQ_SMART_PRODUCT = 40016;
    //药品分类
    public static final int REQ_DRUG_CLASS = 40017;
    //智能药品
    public static final int REQ_SMART_DRUG = 40018;
    //餐饮品类
    public static final int REQ_CATERING_CATEGORY = 40019;
    //智能餐饮
    public static final int REQ_CATERING_FOOD = 40020;
    //批量添加商品分类
    public static final int REQ_BATCH_PRODUCT_CATEGORY = 40021;
    //批量添加商品 分类树结构
    public static final int REQ_CATEGORY_TREE = 40022;
    //批量添加商品 商品列表
    public static final int REQ_BATCH_ADD_PRODUCT_LIST = 40023;
    //批量添加商品 添加商品
    public static final int REQ_BATCH_ADD_JD_PRODUCT = 40024;
    //批量添加餐饮商品
    public static final int REQ_BATCH_ADD_CATERING_PRODUCT = 40025;
    //批量添加药品
    public static final int REQ_BATCH_ADD_DRUG = 40026;

    /**
     * Handler message codes begin here. They reuse the numeric range of the REQ_ request codes
     * above (40000 appears in both sets), so a given value means a request tag when it reaches
     * onMessage and a result signal when it is sent through handler. Each success code has a
     * paired failure code, and onMessage chooses between them.
     */
    public static final int HANDLER_REQ_PRODUCT_LIST = 40000;
    //产品列表失败
    public static final int HANDLER_REQ_PRODUCT_LIST_FAILED = 40001;
    //获取图片的返回
    public static final int HANDLER_IMG_INITED = 40002;
    //获取图片的错误
    public static final int HANDLER_IMG_INIT_FAILED = 40003;
    //添加图片的返回
    public static final int HANDLER_ADD_IMG_SUCCEESS = 40004;
    //添加图片的失败
    public static final int HANDLER_ADD_IMG_FAILED = 40005;
    //添加商品成功
    public static final int HANDLER_ADD_PRODUCT_SUCCESS = 40006;
    //添加商品失败
    public static final int HANDLER_ADD_PRODUCT_FAILED = 40007;
    //分类列表成功
    public static final int HANDLER_CATALOG_LIST = 40008;
    //分类失败
    public static final int HANDLER_CATALOG_FAILED = 40009;
    //分类的添加成功
    public static final int HANDLER_PRODUCT_ADD_CATALOG = 40010;
    //分类添加失败
    public static final int HANDLER_PRODUCT_ADD_CATALOG_FAILED = 400011;
    //商品信息的初始化
    public static final int HANDLER_PRODUCT_INFO = 40012;
    //商品信息初始化失败
    public static final int HANDLER_PRODUCT_INFO_FAILED = 400013;
    //商品信息的更新成功
    public static final int HANDLER_UPDATE_PRODUCT_INFO = 40014;
    //商品信息更新失败
    public static final int HANDLER_UPDATE_PRODUCT_INFO_FAILED = 400015;
    //上下架成功
    public static final int HANDLER_UPDATE_CHILD_PRODUCT_CATALOG = 40016;
    //上下架失败
    public static final int HANDLER_UPDATE_CHILD_PRODUCT_CATALOG_FAILED = 400017;
    //删除商品成功
    public static final int HANDLER_DELETE_CHILD_PRODUCT_CATALOG = 40018;
    //删除商品失败
    public static final int HANDLER_DELETE_CHILD_PRODUCT_CATALOG_FAILED = 400019;
    //删除图片
    public static final int HANDLER_DELETE_PRODUCT_IMG_SUCCESS = 40020;
    //删除失败
    public static final int HANDLER_DELETE_PRODUCT_IMG_FAILED = 400021;
    //修改图片成功
    public static final int HANDLER_UPDATE_PRODUCT_IMG_SUCCESS = 40022;
    //失败
    public static final int HANDLER_UPDATE_PRODUCT_IMG_FAILED = 400023;
    //删除一级目录成功
    public static final int HANDLER_DELETE_PRODUCT_FIRST_CATALOG_SUCCESS = 40024;
    //删除一级目录失败
    public static final int HANDLER_DELETE_PRODUCT_FIRST_CATALOG_FAILED = 400025;
    //修改分类名称成功
    public static final int HANDLER_UPDATE_PRODUCT_CATALOG_SUCCESS = 40026;
    //修改分类名称失败
    public static final int HANDLER_UPDATE_PRODUCT_CATALOG_FAILED = 400027;
    //搜索商品列表
    public static final int HANDLER_PRODUCT_SEARCH_SUCCESS = 40028;
    //搜索商品列表失败
    public static final int HANDLER_PRODUCT_SEARCH_FAILED = 400029;
    //处方药的详情获取成功
    public static final int HANDLER_PRODUCT_MEDICINE_DETAIL_SUCCESS = 40030;
    //处方药的详情获取失败
    public static final int HANDLER_PRODUCT_MEDICINE_DETAIL_FAILED = 400031;
    //扫描商品
    public static final int HANDLER_PRODUCT_SCAN_SUCCESS = 40032;
    //扫描商品
    public static final int HANDLER_PRODUCT_SCAN_FAILED = 400033;
    //药品分类成功
    public static final int HANDLER_DRUG_CLASS_SUCCESS = 40034;
    //药品分类失败
    public static final int HANDLER_DRUG_CLASS_FAILED = 400035;
    //智能药品成功
    public static final int HANDLER_SMART_DRUG_SUCCESS = 40036;
    //智能药品失败
    public static final int HANDLER_SMART_DRUG_FAILED = 400037;
    //餐饮品类获取成功
    public static final int HANDLER_CATERING_CATEGORY_SUCCESS = 40038;
    //餐饮品类获取失败
    public static final int HANDLER_CATERING_CATEGORY_FAILED = 400039;
    //智能餐饮获取成功
    public static final int HANDLER_SMART_CATERING_SUCCESS = 40040;
    //智能餐饮获取失败
    public static final int HANDLER_SMART_CATERING_FAILED = 400041;
    //批量添加商品分类列表
    public static final int HANDLER_BATCH_PRODUCT_CATEGORY_SUCCESS = 40042;
    //批量添加商品分类列表
    public static final int HANDLER_BATCH_PRODUCT_CATEGORY_FAILED = 400043;
    //批量添加商品子分类
    public static final int HANDLER_BATCH_PRODUCT_SUB_CATEGORY_SUCCESS= 40044;
    //批量添加商品分类子列表
    public static final int HANDLER_BATCH_PRODUCT_SUB_CATEGORY_FAILED = 400045;
    //批量添加商品列表
    public static final int HANDLER_BATCH_ADD_PRODUCT_LIST_SUCCESS = 40046;
    //批量添加商品列表
    public static final int HANDLER_BATCH_ADD_PRODUCT_LIST_FAILED = 400047;
    //批量添加商品
    public static final int HANDLER_BATCH_ADD_JD_PRODUCT_SUCCESS = 40048;
    //批量添加商品
    public static final int HANDLER_BATCH_ADD_JD_PRODUCT_FAILED = 400049;
    //批量添加餐饮商品
    public static final int HANDLER_BATCH_ADD_CATERING_PRODUCT_SUCCESS = 40050;
    //批量添加餐饮商品
    public static final int HANDLER_BATCH_ADD_CATERING_PRODUCT_FAILED = 400051;
    //批量添加药品
    public static final int HANDLER_BATCH_ADD_DRUG_SUCCESS = 40052;
    //批量添加药品
    public static final int HANDLER_BATCH_ADD_DRUG_FAILED = 400053;
    //请求的handler
    private HttpHandler<String> requestHandler;
    /**
     * The lazily created shared instance that getInstance returns. Because every result field
     * below belongs to this one object, a screen that reads a field reads whatever the most recent
     * reply for that request kind stored there.
     */
    private static ProductRequests sInstance = null;
    /**
     * Set from the product-list reply in onMessage. It is replaced on every reply, including a
     * failed one, where it holds whatever parseProductList returned (null counts as failure).
     */
    public List<ProductModel> products;
    /**
     * Text result of the image-init call. onMessage treats null or empty as failure and still
     * stores it, so a failed reply overwrites an earlier good value.
     */
    public String imgInitResult;
    /**
     * Value parsed from the add-image reply. Success means non-empty, as checked with
     * StringUtils.isNotEmpty before HANDLER_ADD_IMG_SUCCEESS is sent.
     */
    public String addImgResult;
    //产品详情
    public ProductInfoModel productInfo;
    //更新图片，返回参数的返回值
    public String updateImgResult;
    //目录列表
    public ProductCustomCatalogModel catalog;
    //搜索商品
    public List<NormalProductModel> normalProducts;
    //处方药
    public MedicineProductModel medicineProduct;
    //扫描商品
    public ScanNormalProductInfo scanProductInfo;
    //药品分类
    public List<BatchAddProductTypeModel> drugClasses;
    //智能药品列表
    public List<SmartDrugProdcutModel> smartDrugs;
    //餐饮品类
    public List<BatchAddProductTypeModel> cateringCategories;
    //智能餐饮
    public List<CateringProductModel> cateringProducts;
    // 批量添加商品分类列表
    public List<BatchAddProductNormalTypeModel> normalCategories;
    // 商品分类树结构
    public BatchAddProductNormalTypeListModel subCategories;
    // 批量添加商品列表
    public List<BatchNormalProductModel> batchProducts;


    /**
     * Synchronized, so two threads calling at the same moment cannot each create an instance.
     * After the first call it always returns the same object.
     */
    public synchronized static ProductRequests getInstance() {
        if (sInstance == null) {
            sInstance = new ProductRequests();
        }

        return sInstance;
    }

    /**
     * No product-specific handling here; the override only passes the code to HandlerHost.
     */
    @Override
    public void onResult(int what) {
        super.onResult(what);
    }

    /**
     * Dispatches a reply by the REQ_ code its request was sent with. Each branch stores the parsed
     * result in a field before sending the handler message, so a listener that receives the
     * success code can read that field right away. The result is assigned even when parsing fails,
     * so after a failure the field holds the failed result rather than the previous good one.
     * Codes not listed fall through to default and are ignored without sending any message.
     */
    @Override
    public void onMessage(String json, int what) {
        switch (what) {
            // Object-result branches like this one treat null from the parser as failure. An empty
            // but non-null list still counts as success.
            case REQ_PRODUCT_LIST: {
                //商品列表的返回
                products = JsonResponseParser.parseProductList(json);
                if (null != products) {
                    handler.sendEmptyMessage(HANDLER_REQ_PRODUCT_LIST);
                } else {
                    handler.sendEmptyMessage(HANDLER_REQ_PRODUCT_LIST_FAILED);
                }
                break;
            }
            // Text results use commons-lang3 isNotEmpty, so both null and "" lead to the failure
            // message.
            case REQ_IMG_INIT: {
                //图片初始化
                imgInitResult = JsonResponseParser.parseDataText(json);
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(imgInitResult)) {
                    handler.sendEmptyMessage(HANDLER_IMG_INITED);
                } else {
                    handler.sendEmptyMessage(HANDLER_IMG_INIT_FAILED);
                }
                break;
            }
            // addImgResult is read with parseDataValue, whereas the image-init branch above uses
            // parseDataText. The two replies are therefore parsed by different routines.
            case REQ_ADD_IMG: {
                //添加图片的返回
                addImgResult = JsonResponseParser.parseDataValue(json);
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(addImgResult)) {
                    handler.sendEmptyMessage(HANDLER_ADD_IMG_SUCCEESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_ADD_IMG_FAILED);
                }
                break;
            }
            // The integer in the reply is not stored. Only the sentinel -1 from parseIntDataQuiet
            // means failure, so a returned 0 or any other number counts as success. For example, 0
            // goes to HANDLER_ADD_PRODUCT_SUCCESS and -1 goes to HANDLER_ADD_PRODUCT_FAILED.
            case REQ_ADD_PRODUCT: {
                //添加商品的返回
                if (-1 != JsonResponseParser.parseIntDataQuiet(json)) {
                    handler.sendEmptyMessage(HANDLER_ADD_PRODUCT_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_ADD_PRODUCT_FAILED);
                }
                break;
            }
            case REQ_PRODUCT_CATALOG_LIST: {
                //返回列表
                catalog = JsonResponseParser.parseProductCustomCatalog(json);
                if (null != catalog) {
                    handler.sendEmptyMessage(HANDLER_CATALOG_LIST);
                } else {
                    handler.sendEmptyMessage(HANDLER_CATALOG_FAILED);
                }
                break;
            }
            // Branches that only use checkSuccess keep no data from the reply; the boolean alone
            // picks the success or failure message.
            case REQ_PRODUCT_ADD_CATALOG: {
                //目录的添加
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_ADD_CATALOG);
                } else {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_ADD_CATALOG_FAILED);
                }
                break;
            }
            // requestProduct tags its call with REQ_GET_PRODUCT_INFO, so getproduct replies arrive
            // here and fill productInfo.
            case REQ_GET_PRODUCT_INFO: {
                //获取信息的详情
                productInfo = JsonResponseParser.parseProductInfo(json);
                if (null != productInfo) {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_INFO);
                } else {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_INFO_FAILED);
                }
                break;
            }
            case REQ_UPDATE_PRODUCT_INFO: {
                //产品的更新成功
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_INFO);
                } else {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_INFO_FAILED);
                }
                break;
            }
            // requestUpdateSkuStatus sends this code, so despite the constant's name this branch
            // reports the result of shelving or unshelving a SKU.
            case REQ_UPDATE_CATALOG: {
                //商品的上下架操作
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_UPDATE_CHILD_PRODUCT_CATALOG);
                } else {
                    handler.sendEmptyMessage(HANDLER_UPDATE_CHILD_PRODUCT_CATALOG_FAILED);
                }
                break;
            }
            // Reached by requestDeleteProduct, which tags the delproduct call with
            // REQ_DELETE_CATALOG.
            case REQ_DELETE_CATALOG: {
                //删除商品
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_DELETE_CHILD_PRODUCT_CATALOG);
                } else {
                    handler.sendEmptyMessage(HANDLER_DELETE_CHILD_PRODUCT_CATALOG_FAILED);
                }
                break;
            }
            // requestDeleteImage sends REQ_UPDATE_PRODUCT_STATUS, so this branch answers image
            // deletion with the DELETE_PRODUCT_IMG messages.
            case REQ_UPDATE_PRODUCT_STATUS: {
                //删除图片
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_DELETE_PRODUCT_IMG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_DELETE_PRODUCT_IMG_FAILED);
                }
                break;
            }
            // This case label is a HANDLER_ constant, because requestDeleteCatalog tags its delete
            // call with HANDLER_DELETE_PRODUCT_IMG. A reply routed here reports deletion of a
            // top-level category. Changing either side alone would send delete-category replies to
            // the default branch.
            case HANDLER_DELETE_PRODUCT_IMG: {
                //删除分类
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_DELETE_PRODUCT_FIRST_CATALOG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_DELETE_PRODUCT_FIRST_CATALOG_FAILED);
                }
                break;
            }
            // Reached from requestUpdateImage. Like add-image, the result is a non-empty value
            // from parseDataValue, kept in updateImgResult.
            case REQ_UPDATE_PRODUCT_IMG: {
                //更新图片
                updateImgResult = JsonResponseParser.parseDataValue(json);
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(updateImgResult)) {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_IMG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_IMG_FAILED);
                }
                break;
            }
            // Matched by the HANDLER_UPDATE_PRODUCT_CATALOG tag that requestUpdateCatalog sends,
            // so category renames report here.
            case HANDLER_UPDATE_PRODUCT_CATALOG: {
                //分类更新
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_CATALOG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_UPDATE_PRODUCT_CATALOG_FAILED);
                }
                break;
            }
            //搜素商品
            case REQ_SEARCH_PRODUCT: {
                normalProducts = JsonResponseParser.parseNormalProductList(json);
                if (null != normalProducts) {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_SEARCH_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_SEARCH_FAILED);
                }
                break;
            }
            //处方药
            case REQ_MEDICINE_DETAIL: {
                medicineProduct = JsonResponseParser.parseMedicineProduct(json);
                if (null != medicineProduct) {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_MEDICINE_DETAIL_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_MEDICINE_DETAIL_FAILED);
                }
                break;
            }
            //扫描商品
            case REQ_SMART_PRODUCT: {
                scanProductInfo = JsonResponseParser.parseScanNormalProduct(json);
                if (null != scanProductInfo) {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_SCAN_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_PRODUCT_SCAN_FAILED);
                }
                break;
            }
            //药品分类
            case REQ_DRUG_CLASS: {
                drugClasses = JsonResponseParser.parseProductTypeList(json);
                if (null != drugClasses) {
                    handler.sendEmptyMessage(HANDLER_DRUG_CLASS_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_DRUG_CLASS_FAILED);
                }
                break;
            }
            //智能药品
            case REQ_SMART_DRUG: {
                smartDrugs = JsonResponseParser.parseSmartDrugList(json);
                if (null != smartDrugs) {
                    handler.sendEmptyMessage(HANDLER_SMART_DRUG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_SMART_DRUG_FAILED);
                }
                break;
            }
            //餐饮品类
            case REQ_CATERING_CATEGORY: {
                cateringCategories = JsonResponseParser.parseProductTypeTrList(json);
                if (null != cateringCategories) {
                    handler.sendEmptyMessage(HANDLER_CATERING_CATEGORY_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_CATERING_CATEGORY_FAILED);
                }
                break;
            }
            //智能餐饮
            case REQ_CATERING_FOOD: {
                cateringProducts = JsonResponseParser.parseCateringProductList(json);
                if (null != cateringProducts) {
                    handler.sendEmptyMessage(HANDLER_SMART_CATERING_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_SMART_CATERING_FAILED);
                }
                break;
            }
            //批量添加商品 商品分类列表
            case REQ_BATCH_PRODUCT_CATEGORY: {
                normalCategories = JsonResponseParser.parseBatchNormalTypeList(json);
                if (null != normalCategories) {
                    handler.sendEmptyMessage(HANDLER_BATCH_PRODUCT_CATEGORY_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_PRODUCT_CATEGORY_FAILED);
                }
                break;
            }
            //批量添加商品 商品分类子类
            case REQ_CATEGORY_TREE: {
                subCategories = JsonResponseParser.parseBatchNormalTypeTree(json);
                if (null != subCategories) {
                    handler.sendEmptyMessage(HANDLER_BATCH_PRODUCT_SUB_CATEGORY_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_PRODUCT_SUB_CATEGORY_FAILED);
                }
                break;
            }
            //批量添加商品 商品列表
            case REQ_BATCH_ADD_PRODUCT_LIST: {
                batchProducts = JsonResponseParser.parseBatchNormalProductList(json);
                if (null != batchProducts) {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_PRODUCT_LIST_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_PRODUCT_LIST_FAILED);
                }
                break;
            }
            //批量添加京东商品
            case REQ_BATCH_ADD_JD_PRODUCT: {
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_JD_PRODUCT_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_JD_PRODUCT_FAILED);
                }
                break;
            }
            //批量添加餐饮商品
            case REQ_BATCH_ADD_CATERING_PRODUCT: {
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_CATERING_PRODUCT_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_CATERING_PRODUCT_FAILED);
                }
                break;
            }
            //批量添加药品
            case REQ_BATCH_ADD_DRUG: {
                if (JsonResponseParser.checkSuccess(json)) {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_DRUG_SUCCESS);
                } else {
                    handler.sendEmptyMessage(HANDLER_BATCH_ADD_DRUG_FAILED);
                }
                break;
            }
            // Unknown codes, including any request sent with a code not listed above, produce no
            // handler message at all.
            default:
                break;
        }
    }

    /**
     * Fetches one page of the shop's products filtered by SKU status and custom category, sorted
     * by orderBy. prePage is sent under the key pagesize in lower case, while the smart drug,
     * catering and batch list calls use pageSize. Each endpoint must get the spelling it already
     * receives.
     */
    public void requestProductList(HttpUtils http, String sessionId, int shopId, int status, int catalogId,
                                   int orderBy,
                                   int page, int prePage) {
        // If any put throws JSONException, the trace is printed and whatever was built so far is
        // still encoded and sent.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sh_id", shopId);
            params.put("sku_status", status);
            //  商城分类ID
            params.put("scc_id", catalogId);
            params.put("orderby", orderBy);
            params.put("page", page);
            params.put("pagesize", prePage);
            json.put("mod", "iproduct_new");
            json.put("action", "list");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole envelope travels as one encoded string in the data field, not as separate form
        // fields.
        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        // The returned handler replaces any earlier one in requestHandler, which keeps only the
        // most recent call. REQ_PRODUCT_LIST and this instance go along so the reply can be
        // matched in onMessage.
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_PRODUCT_LIST, this);

    }

    /**
     * Sends only mod, action and sessionid, with no params object. Its text reply lands in
     * imgInitResult.
     */
    public void requestImageInit(HttpUtils http, String sessionId) {
        //附件上传准备接口
        JSONObject json = new JSONObject();
        try {
            json.put("mod", "iproduct");
            json.put("action", "addimginit");
            json.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_IMG_INIT, this);
    }

    /**
     * Uploads an image against uptId. Unlike most calls here, the form carries an extra field
     * besides client and data.
     */
    public void requestAddImage(HttpUtils http, String sessionId, String uptId, String imgPath) {
        //附件上传接口
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            //upt_id
            params.put("upt_id", uptId);
            json.put("mod", "iproduct");
            json.put("action", "addimg");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        //upt_pic图片
        rp.addBodyParameter("upt_pic", imgPath);
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_ADD_IMG, this);
    }

    /**
     * 添加商品的接口
     *
     * @param http
     * @param sessionId
     * @param model
     */
    public void requestAddProduct(HttpUtils http, String sessionId, AddProductModel model) {
        //添加商品
        JSONObject json = new JSONObject();
        // Copies AddProductModel straight into params. Create sends upt_id, productid and
        // upt_interpic, which the update call leaves out, and update adds pd_id and sku_id
        // instead.
        try {
            JSONObject params = new JSONObject();
            params.put("sh_id", model.getSh_id());
            params.put("upt_id", model.getUpt_id());
            params.put("pd_code", model.getPd_code());
            params.put("pd_barcode", model.getPd_barcode());
            params.put("pd_name", model.getPd_name());
            // scc_id is sent as a JSON array built from the model's category id list, so a product
            // can sit in several custom categories at once.
            params.put("scc_id", new JSONArray(model.getScc_idList()));
            params.put("pd_status", model.getPd_status());
            params.put("pd_title", model.getPd_title());
            params.put("sku_stock", model.getSku_stock());
            params.put("sku_price", model.getSku_price());
            params.put("pd_content", model.getPd_content());
            params.put("productid", model.getProductid());
            params.put("upt_interpic", model.getUpt_interpic());
            params.put("sku_content_url", model.getSku_content_url());
            json.put("mod", "ismartproduct");
            json.put("action", "addproduct");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_ADD_PRODUCT, this);
    }

    /**
     * Lists the shop's custom category tree. The reply becomes catalog through
     * REQ_PRODUCT_CATALOG_LIST.
     */
    public void requestCatalogList(HttpUtils http, String sessionId, int shopId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sh_id", shopId);
            json.put("mod", "ishop_custom_catalog");
            json.put("action", "list");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_PRODUCT_CATALOG_LIST, this);
    }

    /**
     * Adds a custom category under parentId. The description is always sent empty and the status
     * always as 1, so callers cannot set either.
     */
    public void requestAddCatalog(HttpUtils http, String sessionId, int shId, String sccName,
                                  int parentId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            //sh_id
            params.put("sh_id", shId);
            //scc_name
            params.put("scc_name", sccName);
            //scc_parentId
            params.put("scc_parentId", parentId);
            //scc_description
            params.put("scc_description", "");
            //scc_status
            params.put("scc_status", 1);
            json.put("mod", "ishop_custom_catalog");
            json.put("action", "add");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_PRODUCT_ADD_CATALOG, this);
    }

    /**
     * Looks up a dictionary product by pd_id. The reply is routed through REQ_SMART_PRODUCT into
     * scanProductInfo, not productInfo.
     */
    public void requestProductDetail(HttpUtils http, String sessionId, Long pdId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("pd_id", pdId);
            //mod
            json.put("mod", "iproduct_dictionary");
            //action
            json.put("action", "prodetail");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_SMART_PRODUCT, this);
    }

    /**
     * Loads one SKU for editing. The reply fills productInfo through REQ_GET_PRODUCT_INFO.
     */
    public void requestProduct(HttpUtils http, String sessionId, int skuId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sku_id", skuId);
            json.put("mod", "iproduct");
            json.put("action", "getproduct");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_GET_PRODUCT_INFO, this);
    }

    /**
     * 修改商品的详情的关系
     *
     * @param http
     * @param sessionId
     * @param model
     */
    public void requestUpdateProduct(HttpUtils http, String sessionId, AddProductModel model) {
        // Sends the same field set as requestAddProduct to ismartproduct/updateproduct. It
        // identifies the product by pd_id and sku_id and leaves out upt_id, productid and
        // upt_interpic.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("pd_id", model.getPd_id());
            params.put("sku_id", model.getSku_id());
            params.put("sh_id", model.getSh_id());
            params.put("pd_code", model.getPd_code());
            params.put("pd_barcode", model.getPd_barcode());
            params.put("pd_name", model.getPd_name());
            params.put("scc_id", new JSONArray(model.getScc_idList()));
            params.put("pd_status", model.getPd_status());
            params.put("pd_title", model.getPd_title());
            params.put("sku_stock", model.getSku_stock());
            params.put("sku_price", model.getSku_price());
            params.put("pd_content", model.getPd_content());
            params.put("sku_content_url", model.getSku_content_url());
            json.put("mod", "ismartproduct");
            json.put("action", "updateproduct");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_UPDATE_PRODUCT_INFO, this);
    }

    /**
     * 商品上下架
     *
     * @param http
     * @param sessionId
     * @param skuId
     * @param skuStatus
     */
    public void requestUpdateSkuStatus(HttpUtils http, String sessionId, int skuId, int skuStatus) {
        // skuStatus is passed through unchanged as sku_status. The reply comes back under
        // REQ_UPDATE_CATALOG and is signalled with HANDLER_UPDATE_CHILD_PRODUCT_CATALOG.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sku_id", skuId);
            params.put("sku_status", skuStatus);
            json.put("mod", "iproduct");
            json.put("action", "updateskustatus");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_UPDATE_CATALOG, this);
    }

    /**
     * 删除商品图片
     *
     * @param http
     * @param sessionId
     * @param skuId
     * @param picName
     */
    public void requestDeleteImage(HttpUtils http, String sessionId, int skuId, String picName) {
        // Names one picture of the SKU to delete by pic_name. The request is tagged
        // REQ_UPDATE_PRODUCT_STATUS.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sku_id", skuId);
            params.put("pic_name", picName);
            json.put("mod", "iproduct");
            json.put("action", "delimg");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_UPDATE_PRODUCT_STATUS, this);
    }

    /**
     * 商品图片修改
     *
     * @param http
     * @param sessionId
     * @param skuId
     * @param imgPath
     */
    public void requestUpdateImage(HttpUtils http, String sessionId, int skuId, String imgPath) {
        // Replaces a SKU image. Only sku_id goes in params; the new picture path goes in the
        // separate upt_pic form field below.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sku_id", skuId);
            json.put("mod", "iproduct");
            json.put("action", "updateimg");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        //upt_pic图片修改
        rp.addBodyParameter("upt_pic", imgPath);
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_UPDATE_PRODUCT_IMG, this);
    }

    /**
     * 目录更新
     *
     * @param http
     * @param sessionId
     * @param sccId
     * @param sccName
     */
    public void requestUpdateCatalog(HttpUtils http, String sessionId, int sccId, String sccName) {
        // Renames a custom category. The status is always re-sent as 1 along with the new name.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            //scc_id
            params.put("scc_id", sccId);
            //scc_name
            params.put("scc_name", sccName);
            //scc_status
            params.put("scc_status", 1);
            json.put("mod", "ishop_custom_catalog");
            json.put("action", "update");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        // Tagged with a HANDLER_ constant instead of a REQ_ one, which is the value the matching
        // onMessage case waits for.
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, HANDLER_UPDATE_PRODUCT_CATALOG, this);
    }

    /**
     * 删除一级目录
     *
     * @param http
     * @param sessionId
     * @param sccId
     */
    public void requestDeleteCatalog(HttpUtils http, String sessionId, int sccId) {
        // Deletes a custom category by scc_id. The request is tagged HANDLER_DELETE_PRODUCT_IMG,
        // whose onMessage case sends the FIRST_CATALOG messages.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            //scc_id
            params.put("scc_id", sccId);
            json.put("mod", "ishop_custom_catalog");
            json.put("action", "delete");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, HANDLER_DELETE_PRODUCT_IMG, this);
    }

    /**
     * 删除产品
     *
     * @param http
     * @param sessionId
     * @param skuId
     */
    public void requestDeleteProduct(HttpUtils http, String sessionId, int skuId) {
        // Deletes a product by SKU. The reply reports through REQ_DELETE_CATALOG and
        // HANDLER_DELETE_CHILD_PRODUCT_CATALOG.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("sku_id", skuId);
            json.put("mod", "iproduct");
            json.put("action", "delproduct");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_DELETE_CATALOG, this);
    }

    /**
     * 产品搜索
     *
     * @param http
     * @param sessionId
     * @param productName
     * @param barCode
     */
    public void requestSearchProduct(HttpUtils http, String sessionId, String barCode, String productName) {
        // The parameters come in the order barCode then productName, which is the reverse of the
        // order in the javadoc. Both are always sent, whichever one the caller fills.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("barcode", barCode);
            params.put("name", productName);
            json.put("mod", "iproduct_dictionary");
            json.put("action", "searchpro");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        // Raises both the socket and the connection timeout to 60 000 ms (1000 * 60). These are
        // set on the caller's HttpUtils, so they remain in effect for that object's later requests
        // as well.
        http.configSoTimeout(1000 * 60);
        http.configTimeout(1000 * 60);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_SEARCH_PRODUCT, this);
    }

    /**
     * 药品检索
     *
     * @param http
     * @param sessionId
     * @param barCode
     * @param medicineCode
     */
    public void requestSmartDrug(HttpUtils http, String sessionId, String barCode, String medicineCode) {
        // Searches drugs by barcode or medicine code. The result is parsed as a
        // MedicineProductModel under REQ_MEDICINE_DETAIL.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("barcode", barCode);
            params.put("medicinecode", medicineCode);
            json.put("mod", "ismartproduct");
            json.put("action", "smart_drug");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_MEDICINE_DETAIL, this);
    }

    /**
     * 药品分类
     */
    public void requestDrugClasses(HttpUtils http, String sessionId) {
        // No params object is sent; the session alone selects the drug class list, which fills
        // drugClasses.
        JSONObject json = new JSONObject();
        try {
            json.put("mod", "ismartproduct");
            json.put("action", "drugclass");
            json.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_DRUG_CLASS, this);
    }

    /**
     * 智能药品
     */
    public void requestSmartDrugs(HttpUtils http, String sessionId, int classId, int page, int pageSize) {
        // Pages through smart drug entries of one class. classId goes as classid, and page and
        // pageSize go as given.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("classid", classId);
            params.put("page", page);
            params.put("pageSize", pageSize);
            json.put("mod", "ismartproduct");
            json.put("action", "smartdrug");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_SMART_DRUG, this);
    }

    /**
     * 餐饮 品类
     */
    public void requestCateringCategories(HttpUtils http, String sessionId) {
        // Like the drug class call, this sends no params. The reply fills cateringCategories.
        JSONObject json = new JSONObject();
        try {
            json.put("mod", "ismartproduct");
            json.put("action", "cateringcategory");
            json.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_CATERING_CATEGORY, this);
    }

    /**
     * 智能餐饮
     */
    public void requestCateringProducts(HttpUtils http, String sessionId, int catId, int page, int pageSize) {
        // Pages through catering products of one category. Results land in cateringProducts, and
        // their items are what requestBatchAddCatering later takes.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("cat_id", catId);
            params.put("page", page);
            params.put("pageSize", pageSize);
            json.put("mod", "ismartproduct");
            json.put("action", "smartcatering");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_CATERING_FOOD, this);
    }

    /**
     * 批量添加商品分类列表
     *
     * @param http
     * @param sessionId
     */
    public void requestTopCategories(HttpUtils http, String sessionId) {
        // Asks for top-level batch categories by fixing categoryid at 0 and level at 1.
        // requestSubCategories uses the same action with a real id and level 2.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("categoryid", 0);
            params.put("level", 1);
            json.put("mod", "ibatchsmartputaway");
            json.put("action", "getcategory");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_BATCH_PRODUCT_CATEGORY, this);

    }

    /**
     * 批量添加商品 分类树结构
     *
     * @param http
     * @param sessionId
     * @param catId
     */
    public void requestSubCategories(HttpUtils http, String sessionId, int catId) {
        // Fetches the children of catId at level 2. The reply is parsed as one tree model into
        // subCategories.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("categoryid", catId);
            params.put("level", 2);
            json.put("mod", "ibatchsmartputaway");
            json.put("action", "getcategory");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_CATEGORY_TREE, this);

    }

    /**
     * 根据商品分类获取商品列表
     *
     * @param http
     * @param sessionId
     * @param category
     * @param page
     * @param pageSize
     */
    public void requestJdCategoryProducts(HttpUtils http, String sessionId, String category, int page, int pageSize) {
        // Lists products for a batch category given as a string, paged by page and pageSize. Items
        // are parsed into batchProducts, which requestBatchAddJdProducts can then submit.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("category", category);
            params.put("page", page);
            params.put("pageSize", pageSize);
            json.put("mod", "ibatchsmartputaway");
            json.put("action", "jdcategoryproductlist");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_BATCH_ADD_PRODUCT_LIST, this);

    }

    /**
     * @notice: 批量添加普通商品 ibatch Smartputaway
     */
    public void requestBatchAddJdProducts(HttpUtils http, String sessionId, int shopId,
                                          List<BatchNormalProductModel> pdList) {
        //添加商品
        JSONObject json = new JSONObject();
        // Builds one pd_list entry per selected product and sends them all in one request tagged
        // REQ_BATCH_ADD_JD_PRODUCT. An empty pdList still sends a request with an empty pd_list.
        try {
            JSONArray jdProducts = new JSONArray();
            for (BatchNormalProductModel product : pdList) {
                JSONObject mode = new JSONObject();
                mode.put("pd_id", product.getPd_id());
                mode.put("pd_name", product.getPd_name());
                // getPd_mainImg and getPd_allImg are dereferenced directly, so both must be
                // non-null. A null would throw NullPointerException, which the JSONException catch
                // does not handle.
                String icon = product.getPd_mainImg();
                if(!icon.contains("http:")) {
                    icon = "http:" + icon;
                }
                if(icon.contains("/n5")) {
                    icon = icon.replace("/n5", "/n1");
                }
                mode.put("pd_mainimg", icon);
                // interPic collects the gallery images as one comma-joined string, which is sent
                // as upt_interpic.
                String interPic = "";
                // Only a value containing a comma is split and rewritten. A single image with no
                // comma is copied unchanged below, without the http: prefix or the /n5 rewrite.
                if(product.getPd_allImg().contains(",")) {
                    String allImg = product.getPd_allImg();
                    String [] allImgAttrs = allImg.split(",");
                    for(int i = 0;i<allImgAttrs.length; i++) {
                        String attr = allImgAttrs[i];
                        // In the list, the prefix is added only when the piece lacks http: and
                        // also contains /n5. A piece without /n5 keeps its form exactly.
                        if(!attr.contains("http:") && attr.contains("/n5")) {
                            attr = "http:"+attr;
                        }
                        if(attr.contains("/n5")){
                            attr = attr.replace("/n5","/n1");
                        }
                        // Every piece is followed by a comma, so the joined string ends with one.
                        // For example, p/n5/a,q/n5/b becomes http:p/n1/a,http:q/n1/b, with the
                        // final comma included.
                        interPic += attr+",";
                    }
                }else {
                    interPic += product.getPd_allImg();
                }
                mode.put("upt_interpic", interPic);
                // pd_code
                mode.put("pd_code", "");
                //pd_barcode
                mode.put("pd_barcode", product.getPd_barCode());
                mode.put("scc_id", new JSONArray(product.getScc_idList()));
                // Batch-added items are always sent with pd_status 1 and with empty pd_code,
                // pd_title and pd_content. Only name, images, barcode, categories, stock, price
                // and detail URL come from the product.
                mode.put("pd_status", 1);
                // pd_title
                mode.put("pd_title", "");
                mode.put("sku_stock", product.getProductStocks());
                mode.put("sku_price", product.getProductPrice());
                mode.put("sku_content_url", product.getPd_descUrl());
                mode.put("pd_content", "");
                jdProducts.put(mode);
            }
            // shopId is sent once at the params level rather than in each pd_list item.
            JSONObject params = new JSONObject();
            params.put("sh_id", shopId);
            params.put("pd_list", jdProducts);
            json.put("mod", "ibatchsmartputaway");
            json.put("action", "batchaddjdproduct");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_BATCH_ADD_JD_PRODUCT, this);
    }
    /**
    * @notice:  批量添加餐饮商品
    */
    public void requestBatchAddCatering(HttpUtils http,String sessionId,int shopId,List<CateringProductModel>productList) {
        // Builds the catering batch the same way as the other batch calls but sends it to
        // ismartproduct/batchaddcatering. Image URLs pass through as given, with no prefix or /n5
        // rewriting.
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for(CateringProductModel product: productList) {
                JSONObject item = new JSONObject();
                item.put("pd_id",product.getPd_id());
                item.put("pd_name",product.getPd_name());
                // The catering model's main picture URL maps to pd_mainimg, its picture URL to
                // upt_interpic, and its detail URL to sku_content_url.
                item.put("pd_mainimg",product.getPd_mainpic_url());
                item.put("upt_interpic",product.getPd_pic_url());
                // pd_code
                item.put("pd_code","");
                item.put("pd_barcode",product.getBarcode());
                item.put("scc_id",new JSONArray(product.getScc_idList()));
                item.put("pd_status",1);
                item.put("pd_title","");
                item.put("sku_stock",product.getProductStocks());
                item.put("sku_price",product.getProductPrice());
                item.put("sku_content_url",product.getPd_detailurl());
                item.put("pd_content","");
                array.put(item);
            }
            JSONObject params = new JSONObject();
            params.put("sh_id",shopId);
            params.put("pd_list",array);
            json.put("mod","ismartproduct");
            json.put("action","batchaddcatering");
            json.put("sessionid",sessionId);
            json.put("params",params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_BATCH_ADD_CATERING_PRODUCT, this);
    }

    /**
    * @notice :  批量添加药品
    */
    public void requestBatchAddDrugs(HttpUtils http,String sessionId,int shopId,List<SmartDrugProdcutModel>productList) {
        // Drug batches go to ismartproduct/batchadddrug with the same fixed fields as the other
        // batch calls: pd_status 1 and empty code, title and content.
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for(SmartDrugProdcutModel product: productList) {
                JSONObject item = new JSONObject();
                // SmartDrugProdcutModel uses its own getter names, so id, name, main picture and
                // cover URL are mapped onto the shared pd_ and upt_ keys here.
                item.put("pd_id",product.getId());
                item.put("pd_name",product.getName());
                item.put("pd_mainimg",product.getPd_mainpic());
                item.put("upt_interpic",product.getCoverUrl());
                // pd_code
                item.put("pd_code","");
                item.put("pd_barcode",product.getBarcode());
                item.put("scc_id",new JSONArray(product.getScc_idList()));
                item.put("pd_status",1);
                item.put("pd_title","");
                item.put("sku_stock",product.getProductStocks());
                item.put("sku_price",product.getProductPrice());
                // The drug's html value is what fills sku_content_url, the same key that carries a
                // detail URL in the other two batch calls.
                item.put("sku_content_url",product.getHtml());
                item.put("pd_content","");
                array.put(item);
            }
            JSONObject params = new JSONObject();
            params.put("sh_id",shopId);
            params.put("pd_list",array);
            json.put("mod","ismartproduct");
            json.put("action","batchadddrug");
            json.put("sessionid",sessionId);
            json.put("params",params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = JsonResponseParser.encodeJsonPayload(json);
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", data);
        //不缓存
        http.configCurrentHttpCacheExpiry(0);
        requestHandler = HttpSender.sendWithoutDecrypt("http://shop.merchant.example/appbusiness.php", rp, http, REQ_BATCH_ADD_DRUG, this);
    }
}
