/*
 * Turns server and push payloads into domain models and hex-encrypts outgoing JSON, reporting
 * every outcome to the static handler inherited from HandlerHolder instead of throwing. Most parse
 * methods read an envelope whose integer "code" picks the path: 1 reads "data", usually through a
 * fresh Gson, 2 returns the method's default quietly, and any other code posts message 4 carrying
 * the envelope's "msg" text. Any exception is caught, posts empty message 2 and leaves the default
 * return value; this covers a missing "code" and a "data" of the wrong shape. Outgoing requests go
 * through encodeJsonPayload and responses through decryptHex, and both initialise CryptoUtil with
 * AppConfig's key and IV before each use.
 */
package com.garlebex.qymerchant.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlebex.qymerchant.domain.AreaCityModel;
import com.garlebex.qymerchant.domain.AreaModel;
import com.garlebex.qymerchant.domain.BankCardModel;
import com.garlebex.qymerchant.domain.BatchAddProductNormalTypeListModel;
import com.garlebex.qymerchant.domain.BatchAddProductNormalTypeModel;
import com.garlebex.qymerchant.domain.BatchAddProductTypeModel;
import com.garlebex.qymerchant.domain.BatchNormalProductModel;
import com.garlebex.qymerchant.domain.BusinessDistrictItemModel;
import com.garlebex.qymerchant.domain.BusinessDistrictModel;
import com.garlebex.qymerchant.domain.BusinessModel;
import com.garlebex.qymerchant.domain.BusinessTypeItemModel;
import com.garlebex.qymerchant.domain.BusinessTypeModel;
import com.garlebex.qymerchant.domain.CateringProductModel;
import com.garlebex.qymerchant.domain.CouponModel;
import com.garlebex.qymerchant.domain.CreateGroupModel;
import com.garlebex.qymerchant.domain.CreateMarketModel;
import com.garlebex.qymerchant.domain.CutPriceModel;
import com.garlebex.qymerchant.domain.DiscountAllDetailModel;
import com.garlebex.qymerchant.domain.DiscountAllInfoModel;
import com.garlebex.qymerchant.domain.DiscountCatalogInfoModel;
import com.garlebex.qymerchant.domain.DiscountInfo;
import com.garlebex.qymerchant.domain.DiscountModel;
import com.garlebex.qymerchant.domain.EverydayIncomeModel;
import com.garlebex.qymerchant.domain.ExpressFeeModel;
import com.garlebex.qymerchant.domain.GroupCatalogBusinessModel;
import com.garlebex.qymerchant.domain.GroupCatalogModel;
import com.garlebex.qymerchant.domain.GroupDetailModel;
import com.garlebex.qymerchant.domain.GroupDiscountAllInfoModel;
import com.garlebex.qymerchant.domain.GroupDiscountCatalogInfoModel;
import com.garlebex.qymerchant.domain.GroupDiscountModel;
import com.garlebex.qymerchant.domain.GroupInfoModel;
import com.garlebex.qymerchant.domain.GroupShopMemberModel;
import com.garlebex.qymerchant.domain.GroupTypesIconModel;
import com.garlebex.qymerchant.domain.GroupTypesModel;
import com.garlebex.qymerchant.domain.HistoryWithDrawModel;
import com.garlebex.qymerchant.domain.InvitationGroupBusinessModel;
import com.garlebex.qymerchant.domain.InvitationMarketBusinessModel;
import com.garlebex.qymerchant.domain.IzzogDiscountCatalogModel;
import com.garlebex.qymerchant.domain.IzzogDiscountModel;
import com.garlebex.qymerchant.domain.JoinGroupModel;
import com.garlebex.qymerchant.domain.JoinMarketModel;
import com.garlebex.qymerchant.domain.LoginModel;
import com.garlebex.qymerchant.domain.MarketCatalogBusinessModel;
import com.garlebex.qymerchant.domain.MarketCatalogModel;
import com.garlebex.qymerchant.domain.MarketDetailModel;
import com.garlebex.qymerchant.domain.MarketInfoModel;
import com.garlebex.qymerchant.domain.MarketTypesIconModel;
import com.garlebex.qymerchant.domain.MarketTypesModel;
import com.garlebex.qymerchant.domain.MedicineProductModel;
import com.garlebex.qymerchant.domain.MyIncomeModel;
import com.garlebex.qymerchant.domain.MyJoinGroupShopModel;
import com.garlebex.qymerchant.domain.MyJoinMarketShopModel;
import com.garlebex.qymerchant.domain.NormalProductModel;
import com.garlebex.qymerchant.domain.OCRBankCardModel;
import com.garlebex.qymerchant.domain.OCRFaceModel;
import com.garlebex.qymerchant.domain.OpenBankModel;
import com.garlebex.qymerchant.domain.OrderDetailModel;
import com.garlebex.qymerchant.domain.OrderListModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogItemModel;
import com.garlebex.qymerchant.domain.ProductCustomCatalogModel;
import com.garlebex.qymerchant.domain.ProductInfoModel;
import com.garlebex.qymerchant.domain.ProductModel;
import com.garlebex.qymerchant.domain.PushMessageModel;
import com.garlebex.qymerchant.domain.SalesStoredRelationModel;
import com.garlebex.qymerchant.domain.ScanNormalProductInfo;
import com.garlebex.qymerchant.domain.SearchGroupBusinessModel;
import com.garlebex.qymerchant.domain.SecondKillModel;
import com.garlebex.qymerchant.domain.SharedCutPriceModel;
import com.garlebex.qymerchant.domain.ShopBankCodeModel;
import com.garlebex.qymerchant.domain.ShopModel;
import com.garlebex.qymerchant.domain.Sh_ImageModel;
import com.garlebex.qymerchant.domain.ShopOrderBillSendModel;
import com.garlebex.qymerchant.domain.ShopServiceAreaModel;
import com.garlebex.qymerchant.domain.ShopServiceTimeModel;
import com.garlebex.qymerchant.domain.SmartDrugProdcutModel;
import com.garlebex.qymerchant.domain.StoredModel;
import com.garlebex.qymerchant.domain.TradeModel;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.util.AppLogger;
import com.garlebex.qymerchant.util.CryptoUtil;
import com.garlebex.qymerchant.util.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and the class is final. The inherited handler must be ready before any
 * parse that can fail or see a non-success code, because each such path posts to it.
 */
public final class JsonResponseParser extends HandlerHolder {
	/**
	 * Reverses encodeJsonPayload: it turns a hex string into bytes, decrypts them and decodes the
	 * result as UTF-8. Null or empty input returns null without touching the handler. Any failure
	 * in decoding or decryption posts empty message 6 and also returns null.
	 */
	public static String decryptHex(String json) {
		boolean notEmpty = org.apache.commons.lang3.StringUtils.isNotEmpty(json);
		try {
			if (notEmpty) {
				// Re-initialised on each call with the configured key and IV, so decryption does
				// not rely on state left by an earlier call in this class.
				CryptoUtil.init(AppConfig.aesKey, AppConfig.aesIv);
				byte[] cipherBytes;
				// hex text to bytes
				if (json != null && !json.equals("")) {
					// Upper-casing first lets lower-case hex digits match the upper-case digit
					// table searched by indexOf.
					String upper = json.toUpperCase();
					// Two hex characters make one byte, so "0AFF" (length 4) yields a 2-byte
					// array.
					int length = upper.length() / 2;
					char[] chars = upper.toCharArray();
					cipherBytes = new byte[length];
					for (int i = 0; i < length; i++) {
						int pos = i * 2;
						// The cast binds before the shift, so the high nibble becomes an int
						// already moved into place. For "F", indexOf gives 15 and high is 240.
						int high = (byte) "0123456789ABCDEF".indexOf(chars[pos]) << 4;
						// The low nibble is OR-ed into the high one. For the pair "FF" this is 15
						// | 240 = 255, which the byte cast stores as -1; for "0A" it is 0 | 10 =
						// 10.
						cipherBytes[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(chars[pos + 1]) | high);
					}
				} else {
					cipherBytes = null;
				}
				// Decryption errors surface as exceptions here and end in the catch below.
				byte[] plainBytes = CryptoUtil.decrypt(cipherBytes);
				// The decrypted bytes are read as UTF-8, the same charset encryptToHex uses for
				// its input, so text survives a round trip.
				return new String(plainBytes, "utf-8");
			}
		} catch (Exception e) {
			// In this class message 6 is posted only here; encryption failures post 5 instead.
			handler.sendEmptyMessage(6);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Serialises the object, logs the plaintext under the "JsonParse" tag and returns its
	 * encrypted upper-case hex form from encryptToHex. jsonObject must not be null: the toString
	 * call sits outside any try, so a null argument throws to the caller.
	 */
	public static String encodeJsonPayload(JSONObject jsonObject) {
		String jsonStr = jsonObject.toString();
		// Logging happens before encryption, so the log holds the readable request body even when
		// encryption then fails and null is returned.
		AppLogger.log("JsonParse", "JSON----------------------------------------------" + jsonStr);
		return encryptToHex(jsonStr);
	}
	// encrypts the text and returns the cipher bytes as upper case hex
	private static String encryptToHex(String text) {
		String result = null;
		// Empty or null text skips encryption entirely and returns null with no handler message.
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(text)) {
			try {
				// Same per-call initialisation as decryptHex, so both directions use the AppConfig
				// key and IV.
				CryptoUtil.init(AppConfig.aesKey, AppConfig.aesIv);
				byte[] cipherBytes = CryptoUtil.encrypt(text.getBytes("utf-8"));
				StringBuilder builder = new StringBuilder("");
				// A null or zero-length cipher result falls through to return null, not an empty
				// string.
				if (cipherBytes != null && cipherBytes.length > 0) {
					for (int i = 0; i < cipherBytes.length; i++) {
						// Masking with 0xff reads the signed byte as 0..255, so -1 becomes "ff"
						// and not a sign-extended "ffffffff".
						String hex = Integer.toHexString(cipherBytes[i] & 0xff);
						// Single-digit values get a leading zero so every byte takes exactly two
						// characters: byte 10 gives "a" and is written "0a". decryptHex depends on
						// this fixed width.
						if (hex.length() < 2) {
							builder.append(0);
						}
						builder.append(hex);
					}
					// Upper-casing matches the digit table decryptHex searches, so bytes {10, -1}
					// become "0AFF".
					return builder.toString().toUpperCase();
				}
			} catch (Exception e) {
				// Message 5 marks an encryption failure; the method then returns null.
				handler.sendEmptyMessage(5);
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * Reads a LoginModel from the "data" object when code is 1. Unlike most methods here it has no
	 * quiet code-2 branch: every other code, 2 included, posts message 4 with the "msg" text, and
	 * the result is null.
	 */
	public static LoginModel parseLogin(String json) {
		LoginModel model =  null;
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// getInt throws when "code" is missing or not numeric, so such a response ends in
			// message 2 rather than message 4.
			if (1 == jsonObject.getInt("code")) {
				// optJSONObject returns null when "data" is missing or not an object. The toString
				// call then throws, and the catch turns that into message 2 and a null result.
				model = gson.fromJson(jsonObject.optJSONObject("data").toString(), LoginModel.class);
			}else{
				String msg = jsonObject.optString("msg");
				// obtainMessage(4, msg) carries the server's text as the message object; a
				// response without "msg" sends an empty string.
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			// Message 2 covers every parsing failure in this method, from malformed text to a
			// missing "data" object.
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return model;
	}
	/**
	 * Reads one BusinessModel from the "data" object. Code 2 returns null without any message, so
	 * callers cannot tell it from a failure by the return value alone, only by what the handler
	 * received.
	 */
	public static BusinessModel parseBusiness(String json) {
		BusinessModel model = null;
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {
				model = gson.fromJson(jsonObject.optJSONObject("data").toString(), BusinessModel.class);
			} else if(2 == code){

			}else{
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return model;
	}
	/**
	 * Builds the shop list entry by entry instead of in one Gson pass, because each entry's
	 * "sh_image" value is a JSON array stored as a string. Every returned ShopModel gets a
	 * non-null image list, which is empty when the string is missing or empty.
	 */
	public static List<ShopModel> parseShopList(String json) {
		List<ShopModel> models = null;
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {
				// getJSONArray throws when "data" is absent or not an array, so a success code
				// with no list ends in message 2 and null.
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				models = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject sub = jsonArray.getJSONObject(i);
					// Gson fills the ordinary fields first; the image list is set afterwards and
					// replaces whatever Gson put there.
					ShopModel itemModel = gson.fromJson(sub.toString(), ShopModel.class);
					String imgStr = sub.optString("sh_image");
					List<Sh_ImageModel> imgList = new ArrayList<>();
					// optString gives "" for a missing key, so a shop with no "sh_image" keeps the
					// empty list created above.
					if(org.apache.commons.lang3.StringUtils.isNotEmpty(imgStr)){
						// The string is parsed as JSON text, so "[{...},{...}]" gives a
						// two-element array. Text that is not an array throws and aborts the whole
						// list with message 2.
						JSONArray imgsArray = new JSONArray(imgStr);
						// The target type comes from ShImageListToken's getType(), the same role
						// the anonymous TypeToken subclasses play in the other methods.
						imgList = gson.fromJson(imgsArray.toString(), new ShImageListToken().getType());
					}
					itemModel.setSh_ImageList(imgList);
					models.add(itemModel);
				}
			} else if(2 == code) {

			} else{
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return models;
	}
	/**
	 * Returns the "data" value as text on code 1, or "" when that key is missing. It returns null
	 * on code 2, on other codes after message 4, and on parse failure.
	 */
	public static String parseDataText(String json) {
		String str = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {
				str = jsonObject.optString("data");
			} else if(2 == code){

			}else{
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return str;
	}
	/**
	 * Same behaviour as parseDataText: the text of "data" on code 1, null on every other path.
	 */
	public static String parseDataValue(String json) {
		String dataStr = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {
				dataStr = jsonObject.optString("data");
			} else if(2 == code){

			}else{
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return dataStr;
	}
	/**
	 * Deserialises the "data" array into AreaModel objects. The anonymous TypeToken subclass keeps
	 * the List<AreaModel> element type that erasure would otherwise lose.
	 */
	public static List<AreaModel> parseAreaList(String json) {
		List<AreaModel> models = null;
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {
				models = gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<AreaModel>>(){}.getType());
			} else if(2 == code) {

			} else{
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return models;
	}
	/**
	 * Same envelope handling as parseAreaList, producing ProductModel entries. An empty "data"
	 * array yields an empty list, not null.
	 */
	public static List<ProductModel> parseProductList(String json) {
		List<ProductModel> models = null;
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if (1 == code) {

				models = gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<ProductModel>>(){}.getType());

			}else if(2 == code) {

			} else  {
				String msg = jsonObject.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return models;
	}
	/**
	 * Returns the integer in "data" on code 1 and -1 otherwise. optInt yields 0 when "data" is
	 * missing or not numeric, so a success without a usable value reads as 0, not -1.
	 */
	public static int parseIntDataQuiet(String json) {
		int result = -1;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				result = jsObj.optInt("data");
			} else if(2 == code) {

			} else {
				String msg = jsObj.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Builds a two-level district tree: a flat list of parent items plus a map from each parent's
	 * aqp_code to its children. Parents are copied field by field and children go through Gson, so
	 * child entries get only the fields Gson matches by name.
	 */
	public static BusinessDistrictModel parseBusinessDistrict(String json) {
		BusinessDistrictModel districtModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				districtModel = new BusinessDistrictModel();
				List<BusinessDistrictItemModel> districtItemModels = new ArrayList<>();
				HashMap<String, List<BusinessDistrictItemModel>> childHashModels = new HashMap<>();
				// optJSONArray returns null for a missing "data". The loop's length call then
				// throws and the method ends in message 2.
				JSONArray jsArray= jsObj.optJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					JSONObject jsonObject=jsArray.getJSONObject(i);
					BusinessDistrictItemModel itemModel = new BusinessDistrictItemModel();
					// The code string is kept in a variable because it is both copied into the
					// parent model and used as the map key below.
					String code2 = jsonObject.optString("aqp_code");
					itemModel.setAqp_code(code2);
					itemModel.setAqp_id(jsonObject.optInt("aqp_id"));
					itemModel.setAp_code(jsonObject.optString("ap_code"));
					itemModel.setAqp_name(jsonObject.optString("aqp_name"));
					itemModel.setAqp_level(jsonObject.optInt("aqp_level"));
					itemModel.setAqp_parent_code(jsonObject.optString("aqp_parent_code"));
					districtItemModels.add(itemModel);
					List<BusinessDistrictItemModel> childModels = null;
					JSONArray childArray = jsonObject.optJSONArray("list");
					// A missing or empty "list" array gets an empty list, so every parent code
					// maps to a non-null list.
					if(null != childArray && childArray.length() > 0) {
						childModels = gson.fromJson(childArray.toString(), new TypeToken<List<BusinessDistrictItemModel>>(){}.getType());
					}else {
						childModels = new ArrayList<>();
					}
					// Keys are codes, not ids. Two parents with the same aqp_code both stay in the
					// list, but only the later one's children stay in the map.
					childHashModels.put(code2, childModels);
				}
				// Both containers are attached only after the loop finishes, so callers never see
				// them half filled on the success path.
				districtModel.setFatherList(districtItemModels);
				districtModel.setChildHashMap(childHashModels);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return districtModel;
	}
	/**
	 * Builds a two-level business type tree keyed by tr_id, padding each non-empty child list with
	 * blank placeholders so its size is a multiple of 4. A parent with no "list" array makes
	 * getJSONArray throw, which stops the whole parse with message 2.
	 */
	public static BusinessTypeModel parseBusinessType(String json) {
		BusinessTypeModel typeModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				typeModel = new BusinessTypeModel();
				List<BusinessTypeItemModel> listType = new ArrayList<>();
				HashMap<Integer, List<BusinessTypeItemModel>> hashMap = new HashMap<>();
				JSONArray jsArray = jsObj.getJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					JSONObject ttObj = jsArray.getJSONObject(i);
					BusinessTypeItemModel model = new BusinessTypeItemModel();
					// tr_id is both stored on the parent and used as the map key; a repeated id
					// keeps the last parent's children.
					int typeId = ttObj.optInt("tr_id");
					model.setTr_id(typeId);
					model.setTr_name(ttObj.optString("tr_name"));
					model.setTr_model(ttObj.optInt("tr_model"));
					model.setTr_parentId(ttObj.optInt("tr_parentId"));
					model.setTr_level(ttObj.optInt("tr_level"));
					listType.add(model);
					JSONArray childArray = ttObj.getJSONArray("list");
					// An empty "list" gives an empty list from Gson, and the padding block below
					// leaves it empty because of its size check.
					List<BusinessTypeItemModel> childList = gson.fromJson(childArray.toString(), new TypeToken<List<BusinessTypeItemModel>>(){}.getType());
					// pad the children with placeholders to a multiple of 4
					if(null != childList && childList.size() > 0) {
						int size = childList.size();
						// With 6 children, 6 % 4 = 2, so 4 - 2 = 2 placeholders are added for a
						// total of 8. With 8 children none are needed, and with 0 children the
						// block is skipped.
						if(size%4 != 0) {
							int add = 4-size%4;
							for(int j=0; j<add; j++) {
								BusinessTypeItemModel itemModel = new BusinessTypeItemModel();
								// Placeholders carry -1 in every numeric field and an empty name,
								// which lets display code tell them from real types.
								itemModel.setTr_id(-1);
								itemModel.setTr_name("");
								itemModel.setTr_model(-1);
								itemModel.setTr_parentId(-1);
								itemModel.setTr_level(-1);
								childList.add(itemModel);
							}
						}
					}
					hashMap.put(typeId, childList);
				}
				typeModel.setFatherTypeList(listType);
				typeModel.setChildHashMap(hashMap);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return typeModel;
	}
	/**
	 * Builds a catalog tree of parents keyed by scc_id, with children read by Gson and no padding.
	 * Each parent must carry a "list" array, otherwise getJSONArray throws and the parse ends in
	 * message 2.
	 */
	public static ProductCustomCatalogModel parseProductCustomCatalog(String json) {
		ProductCustomCatalogModel productCustomCatalogModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productCustomCatalogModel = new ProductCustomCatalogModel();
				List<ProductCustomCatalogItemModel> listType = new ArrayList<>();
				HashMap<Integer, List<ProductCustomCatalogItemModel>> hashMap = new HashMap<>();
				JSONArray jsArray = jsObj.getJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					JSONObject ttObj = jsArray.getJSONObject(i);
						ProductCustomCatalogItemModel model = new ProductCustomCatalogItemModel();
						int typeId = ttObj.optInt("scc_id");
						model.setScc_id(typeId);
						model.setScc_name(ttObj.optString("scc_name"));
						model.setSh_id(ttObj.optInt("sh_id"));
						model.setScc_parentId(ttObj.optInt("scc_parentId"));
						listType.add(model);
						JSONArray childArray = ttObj.getJSONArray("list");
						List<ProductCustomCatalogItemModel> childList = null;
						// An empty list is created explicitly instead of parsed, so every parent
						// id maps to a non-null list.
						if(childArray.length() > 0) {
							childList = gson.fromJson(childArray.toString(), new TypeToken<List<ProductCustomCatalogItemModel>>(){}.getType());
						}else {
							childList = new ArrayList<>();
						}
						// A repeated scc_id keeps both parents in the list but only the later
						// children in the map.
						hashMap.put(typeId, childList);
				}
				productCustomCatalogModel.setFatherList(listType);
				productCustomCatalogModel.setChildHashMap(hashMap);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productCustomCatalogModel;
	}
	/**
	 * Here "data" is an array and only its first element is read. An empty array returns null on
	 * success, the same value code 2 and failures produce.
	 */
	public static ProductInfoModel parseProductInfo(String json) {
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				JSONArray jsArray = jsObj.getJSONArray("data");
				if(jsArray.length() > 0) {
					JSONObject ttObj = jsArray.getJSONObject(0);
					// Any further elements in the array are ignored.
					return gson.fromJson(ttObj.toString(), ProductInfoModel.class);
				}else {
					return null;
				}
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Like parseDataText, but the default is "" instead of null. Code 2, other codes and parse
	 * failures all return "", so callers cannot tell them from a success with empty data.
	 */
	public static String parseDataTextSilent(String json) {
		String dataStr = "";
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				dataStr = jsObj.optString("data");
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return dataStr;
	}
	/**
	 * Same contract as parseIntDataQuiet: "data" as an int on code 1 (0 if unusable) and -1
	 * otherwise.
	 */
	public static int parseIntDataNoMsg(String json) {
		int result = -1;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				result = jsObj.optInt("data");
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Deserialises the "data" array into OrderListModel entries; code 2 and failures both return
	 * null.
	 */
	public static List<OrderListModel> parseOrderList(String json) {
		List<OrderListModel> orderListModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				orderListModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<OrderListModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return orderListModels;
	}
	/**
	 * As in parseProductInfo, "data" is an array whose first element is the detail. An empty array
	 * leaves the result null.
	 */
	public static OrderDetailModel parseOrderDetail(String json) {
		OrderDetailModel detailModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				JSONArray jsArray = jsObj.getJSONArray("data");
				if(jsArray.length() > 0) {
					detailModel = gson.fromJson(jsArray.getJSONObject(0).toString(), OrderDetailModel.class);
				}
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return detailModel;
	}
	/**
	 * Reads the "data" array as CreateGroupModel entries; null on code 2, on other codes and on
	 * failure.
	 */
	public static List<CreateGroupModel> parseCreateGroupList(String json) {
		List<CreateGroupModel> groupModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CreateGroupModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupModels;
	}
	/**
	 * Market counterpart of parseCreateGroupList, with the same null result on every non-success
	 * path.
	 */
	public static List<CreateMarketModel> parseCreateMarketList(String json) {
		List<CreateMarketModel> marketModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CreateMarketModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketModels;
	}
	/**
	 * Reads the "data" array as JoinGroupModel entries, null on any non-success.
	 */
	public static List<JoinGroupModel> parseJoinGroupList(String json) {
		List<JoinGroupModel> groupModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<JoinGroupModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupModels;
	}
	/**
	 * Reads the "data" array as JoinMarketModel entries, null on any non-success.
	 */
	public static List<JoinMarketModel> parseJoinMarketList(String json) {
		List<JoinMarketModel> marketModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<JoinMarketModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketModels;
	}
	/**
	 * Same contract as parseIntDataQuiet: the integer in "data" on code 1, and -1 on any other
	 * code or on failure.
	 */
	public static int parseIntDataPlain(String json) {
		int result = -1;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				result = jsObj.optInt("data");
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Returns "data" as an int on code 1 and -1 otherwise. Unlike the other int readers, it posts
	 * message 4 even after a success.
	 */
	public static int parseIntDataWithMsg(String json) {
		int result = -1;
		try {
			JSONObject jsObj = new JSONObject(json);
			// On code 1, a missing or non-numeric "data" gives 0 from optInt.
			result = 1 == jsObj.getInt("code") ? jsObj.optInt("data") : -1;
			// the message is passed on whatever the code
			String msg = jsObj.optString("msg");
			// A response without "msg" still posts message 4, with an empty string as its payload.
			handler.obtainMessage(4, msg).sendToTarget();
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Same parse as parseCreateGroupList: the "data" array as CreateGroupModel entries, null on
	 * any non-success.
	 */
	public static List<CreateGroupModel> parseGroupCreateList(String json) {
		List<CreateGroupModel> groupModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CreateGroupModel>>(){}.getType());
			} else {
				if(2 == code) {
				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupModels;
	}
	/**
	 * Same parse as parseCreateMarketList, with the same null results.
	 */
	public static List<CreateMarketModel> parseMarketCreateList(String json) {
		List<CreateMarketModel> marketModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CreateMarketModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketModels;
	}
	/**
	 * Returns the "data" object as a GroupInfoModel on code 1 and null on every other path. A
	 * missing "data" object throws inside the try and posts message 2.
	 */
	public static GroupInfoModel parseGroupInfo(String json) {
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				return gson.fromJson(jsObj.optJSONObject("data").toString(), GroupInfoModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Market counterpart of parseGroupInfo, with the same null and message rules.
	 */
	public static MarketInfoModel parseMarketInfo(String json) {
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				return gson.fromJson(jsObj.optJSONObject("data").toString(), MarketInfoModel.class);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Deserialises the "data" array into GroupDiscountModel entries.
	 */
	public static List<GroupDiscountModel> parseGroupDiscountList(String json) {
		List<GroupDiscountModel> groupDiscountModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupDiscountModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountModels;
	}
	/**
	 * Deserialises the "data" array into DiscountModel entries.
	 */
	public static List<DiscountModel> parseDiscountList(String json) {
		List<DiscountModel> groupDiscountModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<DiscountModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountModels;
	}
	/**
	 * Deserialises "data" into SecondKillModel entries. Code 2 returns null here, not an empty
	 * list.
	 */
	public static List<SecondKillModel> parseSecondKillList(String json) {
		List<SecondKillModel> secondKillModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				secondKillModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<SecondKillModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return secondKillModels;
	}
	/**
	 * Deserialises "data" into StoredModel entries; null on every non-success path.
	 */
	public static List<StoredModel> parseStoredList(String json) {
		List<StoredModel> storedModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				storedModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<StoredModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return storedModels;
	}
	/**
	 * Reads the first element of the "data" array as a DiscountInfo. An empty array on success
	 * returns null without any message.
	 */
	public static DiscountInfo parseDiscountInfo(String json) {
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				JSONArray jsArray = jsObj.getJSONArray("data");
				if(jsArray.length() > 0) {
					return gson.fromJson(jsArray.getJSONObject(0).toString(), DiscountInfo.class);
				}
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Deserialises "data" into GroupShopMemberModel entries.
	 */
	public static List<GroupShopMemberModel> parseGroupShopMemberList(String json) {
		List<GroupShopMemberModel> groupDiscountModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupShopMemberModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountModels;
	}
	/**
	 * Besides returning the model, it posts empty message 60028 after a successful read and 60029
	 * on code 2, so the handler learns of both outcomes. Other codes post message 4 and failures
	 * post 2.
	 */
	public static SearchGroupBusinessModel parseSearchGroupBusiness(String json) {
		SearchGroupBusinessModel groupBusinessModel =  null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupBusinessModel = gson.fromJson(jsObj.optJSONObject("data").toString(), SearchGroupBusinessModel.class);
				// Sent only after Gson succeeds; if deserialisation throws, message 2 is posted
				// instead of this one.
				handler.sendEmptyMessage(60028);
			} else {
				if(2 == code) {
					// Code 2 still returns null, so this message is the only signal that separates
					// it from a failure.
					handler.sendEmptyMessage(60029);
				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupBusinessModel;
	}
	/**
	 * Same as parseSearchGroupBusiness but posts empty messages 6028 on success and 6029 on code
	 * 2, so a different handler branch can react to the same response shape.
	 */
	public static SearchGroupBusinessModel parseSearchGroupBusinessShort(String json) {
		SearchGroupBusinessModel groupBusinessModel =  null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupBusinessModel = gson.fromJson(jsObj.optJSONObject("data").toString(), SearchGroupBusinessModel.class);
				handler.sendEmptyMessage(6028);
			} else {
				if(2 == code) {
					handler.sendEmptyMessage(6029);
				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupBusinessModel;
	}
	/**
	 * Reads the "data" array as InvitationGroupBusinessModel entries.
	 */
	public static List<InvitationGroupBusinessModel> parseInvitationGroupList(String json) {
		List<InvitationGroupBusinessModel> invitationGroupBusinessModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				invitationGroupBusinessModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<InvitationGroupBusinessModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return invitationGroupBusinessModels;
	}
	/**
	 * Reads the "data" array as InvitationMarketBusinessModel entries.
	 */
	public static List<InvitationMarketBusinessModel> parseInvitationMarketList(String json) {
		List<InvitationMarketBusinessModel> invitationMarketBusinessModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				invitationMarketBusinessModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<InvitationMarketBusinessModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return invitationMarketBusinessModels;
	}
	/**
	 * Reads the "data" array as MyJoinGroupShopModel entries.
	 */
	public static List<MyJoinGroupShopModel> parseMyJoinGroupShopList(String json) {
		List<MyJoinGroupShopModel> myJoinGroupShopModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				myJoinGroupShopModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<MyJoinGroupShopModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return myJoinGroupShopModels;
	}
	/**
	 * Reads the "data" array as MyJoinMarketShopModel entries.
	 */
	public static List<MyJoinMarketShopModel> parseMyJoinMarketShopList(String json) {
		List<MyJoinMarketShopModel> myJoinMarketShopModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				myJoinMarketShopModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<MyJoinMarketShopModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return myJoinMarketShopModels;
	}
	/**
	 * Reads the "data" array as GroupTypesModel entries.
	 */
	public static List<GroupTypesModel> parseGroupTypesList(String json) {
		List<GroupTypesModel> groupTypesModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupTypesModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupTypesModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupTypesModels;
	}
	/**
	 * Reads the "data" array as MarketTypesModel entries.
	 */
	public static List<MarketTypesModel> parseMarketTypesList(String json) {
		List<MarketTypesModel> marketTypesModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketTypesModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<MarketTypesModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketTypesModels;
	}
	/**
	 * Reads the "data" array as GroupTypesIconModel entries.
	 */
	public static List<GroupTypesIconModel> parseGroupTypesIconList(String json) {
		List<GroupTypesIconModel> groupTypesIconModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupTypesIconModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupTypesIconModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupTypesIconModels;
	}
	/**
	 * Reads the "data" array as MarketTypesIconModel entries.
	 */
	public static List<MarketTypesIconModel> parseMarketTypesIconList(String json) {
		List<MarketTypesIconModel> marketTypesIconModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketTypesIconModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<MarketTypesIconModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketTypesIconModels;
	}
	/**
	 * Reads the "data" object as a GroupDetailModel. getJSONObject throws when it is missing or
	 * not an object, which gives message 2 and null.
	 */
	public static GroupDetailModel parseGroupDetail(String json) {
		GroupDetailModel detailModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				detailModel = gson.fromJson(jsObj.getJSONObject("data").toString(), GroupDetailModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return detailModel;
	}
	/**
	 * Market counterpart of parseGroupDetail, with the same missing-data rule.
	 */
	public static MarketDetailModel parseMarketDetail(String json) {
		MarketDetailModel detailModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				detailModel = gson.fromJson(jsObj.getJSONObject("data").toString(), MarketDetailModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return detailModel;
	}
	/**
	 * Reads the "data" object as a DiscountAllInfoModel, under the same missing-data rule as
	 * parseGroupDetail.
	 */
	public static DiscountAllInfoModel parseDiscountAllInfo(String json) {
		DiscountAllInfoModel discountAllInfoModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				discountAllInfoModel = gson.fromJson(jsObj.getJSONObject("data").toString(), DiscountAllInfoModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return discountAllInfoModel;
	}
	/**
	 * Reads the "data" array as CouponModel entries.
	 */
	public static List<CouponModel> parseCouponList(String json) {
		List<CouponModel> couponModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				couponModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CouponModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return couponModels;
	}
	/**
	 * Reads a single CouponModel from the "data" object.
	 */
	public static CouponModel parseCoupon(String json) {
		CouponModel couponModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				couponModel = gson.fromJson(jsObj.getJSONObject("data").toString(), CouponModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return couponModel;
	}
	/**
	 * Reads one GroupDiscountCatalogInfoModel from the "data" object.
	 */
	public static GroupDiscountCatalogInfoModel parseGroupDiscountCatalogInfo(String json) {
		GroupDiscountCatalogInfoModel groupDiscountCatalogInfoModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountCatalogInfoModel = gson.fromJson(jsObj.getJSONObject("data").toString(), GroupDiscountCatalogInfoModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountCatalogInfoModel;
	}
	/**
	 * Reads a list of GroupDiscountCatalogInfoModel from the "data" array;
	 * parseGroupDiscountCatalogInfo is the single-object form.
	 */
	public static List<GroupDiscountCatalogInfoModel> parseGroupDiscountCatalogList(String json) {
		List<GroupDiscountCatalogInfoModel> groupDiscountCatalogInfoModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountCatalogInfoModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupDiscountCatalogInfoModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountCatalogInfoModels;
	}
	/**
	 * Reads a list of GroupDiscountAllInfoModel from the "data" array.
	 */
	public static List<GroupDiscountAllInfoModel> parseGroupDiscountAllList(String json) {
		List<GroupDiscountAllInfoModel> groupDiscountAllInfoModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountAllInfoModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupDiscountAllInfoModel>>(){}.getType());
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountAllInfoModels;
	}
	/**
	 * Reads one GroupDiscountAllInfoModel from the "data" object.
	 */
	public static GroupDiscountAllInfoModel parseGroupDiscountAllInfo(String json) {
		GroupDiscountAllInfoModel groupDiscountAllInfoModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupDiscountAllInfoModel = gson.fromJson(jsObj.getJSONObject("data").toString(), GroupDiscountAllInfoModel.class);
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupDiscountAllInfoModel;
	}
	/**
	 * Reads a top-level "url" without checking "code", so an error envelope still returns ""
	 * (optString's default) and posts no message 4. Null is returned only when the text is not a
	 * JSON object, after message 2.
	 */
	public static String parseUrl(String json) {
		String msg = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			msg = jsObj.optString("url");
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return msg;
	}
	/**
	 * Maps the "data" array by hand, copying "classid" and "classname" into the type id and name,
	 * so any other fields of the entries are dropped.
	 */
	public static List<BatchAddProductTypeModel> parseProductTypeList(String json) {
		List<BatchAddProductTypeModel> productTypeModels = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productTypeModels = new ArrayList<>();
				JSONArray jsArray = jsObj.getJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					BatchAddProductTypeModel model = new BatchAddProductTypeModel();
					// optJSONObject returns null for an element that is not an object, and the
					// next line then throws into the catch.
					JSONObject ttObj = jsArray.optJSONObject(i);
					model.setTypeID(ttObj.optInt("classid"));
					model.setTypeName(ttObj.optString("classname"));
					productTypeModels.add(model);
				}
			} else {
				if(2 == code) {

				} else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productTypeModels;
	}
	/**
	 * Unlike most list parsers, code 2 yields an empty list instead of null. Null here means a
	 * failure, or a non-success code that also posted message 4.
	 */
	public static List<SmartDrugProdcutModel> parseSmartDrugList(String json) {
		List<SmartDrugProdcutModel> smartDrugProdcutModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {

				smartDrugProdcutModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<SmartDrugProdcutModel>>(){}.getType());
			} else {
				if(2 == code) {
					smartDrugProdcutModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return smartDrugProdcutModels;
	}
	/**
	 * Same hand mapping as parseProductTypeList, but from "tr_id" and "tr_name". It produces the
	 * same BatchAddProductTypeModel shape from a different response.
	 */
	public static List<BatchAddProductTypeModel> parseProductTypeTrList(String json) {
		List<BatchAddProductTypeModel> productTypeModels = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productTypeModels = new ArrayList<>();
				JSONArray jsArray = jsObj.getJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					BatchAddProductTypeModel model = new BatchAddProductTypeModel();
					JSONObject ttObj = jsArray.optJSONObject(i);
					model.setTypeID(ttObj.optInt("tr_id"));
					model.setTypeName(ttObj.optString("tr_name"));
					productTypeModels.add(model);
				}
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productTypeModels;
	}
	/**
	 * Code 2 gives an empty list; null means another code or a failure.
	 */
	public static List<CateringProductModel> parseCateringProductList(String json) {
		List<CateringProductModel> cateringProductModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {

				cateringProductModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CateringProductModel>>(){}.getType());
			} else {
				if(2 == code) {
					cateringProductModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return cateringProductModels;
	}
	/**
	 * Reads the flat "data" array as BatchAddProductNormalTypeModel entries without building a
	 * tree; compare parseBatchNormalTypeTree.
	 */
	public static List<BatchAddProductNormalTypeModel> parseBatchNormalTypeList(String json) {
		List<BatchAddProductNormalTypeModel> productNormalTypeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productNormalTypeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<BatchAddProductNormalTypeModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productNormalTypeModels;
	}
	/**
	 * Builds a category tree keyed by "categoryid", padding each non-empty child list with
	 * placeholders to a multiple of 4, as parseBusinessType does for types. A parent without a
	 * "list" array is accepted here and mapped to an empty list.
	 */
	public static BatchAddProductNormalTypeListModel parseBatchNormalTypeTree(String json) {
		BatchAddProductNormalTypeListModel tree = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				tree = new BatchAddProductNormalTypeListModel();
				List<BatchAddProductNormalTypeModel> productNormalTypeModels = new ArrayList<>();
				HashMap<Integer, List<BatchAddProductNormalTypeModel>> childHashMap = new HashMap<>();
				JSONArray jsArray = jsObj.getJSONArray("data");
				for(int i=0; i<jsArray.length(); i++) {
					JSONObject ttObj = jsArray.getJSONObject(i);
					BatchAddProductNormalTypeModel parentModel = new BatchAddProductNormalTypeModel();
					// The id becomes both the parent's id and the map key; a repeated categoryid
					// keeps the later children.
					int fatherId = ttObj.optInt("categoryid");
					parentModel.setCategoryid(fatherId);
					parentModel.setCategoryname(ttObj.optString("categoryname"));
					productNormalTypeModels.add(parentModel);
					JSONArray childArray = ttObj.optJSONArray("list");
					if(null != childArray) {
						List<BatchAddProductNormalTypeModel> childModels = gson.fromJson(childArray.toString(), new TypeToken<List<BatchAddProductNormalTypeModel>>(){}.getType());
						// pad the children with placeholders to a multiple of 4
						if (null != childModels && childModels.size() > 0) {
							int size = childModels.size();
							// With 5 children, 5 % 4 = 1, so 3 placeholders are added to reach 8.
							if (size % 4 != 0) {
								int add = 4 - size % 4;
								for (int k = 0; k < add; k++) {
									BatchAddProductNormalTypeModel childModel = new BatchAddProductNormalTypeModel();
									// Placeholders use id -1 and an empty name, the same marker
									// convention as in parseBusinessType.
									childModel.setCategoryid(-1);
									childModel.setCategoryname("");
									childModels.add(childModel);
								}
							}
						}
						childHashMap.put(fatherId, childModels);
					}else {
						List<BatchAddProductNormalTypeModel> childModels = new ArrayList<>();
						childHashMap.put(fatherId, childModels);
					}
				}
				tree.setFatherTypeList(productNormalTypeModels);
				tree.setChildHashMap(childHashMap);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return tree;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<BatchNormalProductModel> parseBatchNormalProductList(String json) {
		List<BatchNormalProductModel> productNormalTypeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productNormalTypeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<BatchNormalProductModel>>(){}.getType());

			} else {
				if(2 == code) {
					productNormalTypeModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productNormalTypeModels;
	}
	/**
	 * Code 2 yields an empty list instead of null; other codes and failures return null.
	 */
	public static List<SalesStoredRelationModel> parseSalesStoredRelationList(String json) {
		List<SalesStoredRelationModel> productNormalTypeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productNormalTypeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<SalesStoredRelationModel>>(){}.getType());
			} else {
				if(2 == code) {
					productNormalTypeModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productNormalTypeModels;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<CutPriceModel> parseCutPriceList(String json) {
		List<CutPriceModel> productNormalTypeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productNormalTypeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<CutPriceModel>>(){}.getType());

			} else {
				if(2 == code) {
					productNormalTypeModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productNormalTypeModels;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<SharedCutPriceModel> parseSharedCutPriceList(String json) {
		List<SharedCutPriceModel> sharedCutPriceModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				sharedCutPriceModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<SharedCutPriceModel>>(){}.getType());

			} else {
				if(2 == code) {
					sharedCutPriceModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return sharedCutPriceModels;
	}
	/**
	 * Reads "url" from inside the "data" object on code 1, unlike parseUrl, which reads it from
	 * the top level without checking the code. A missing "data" object throws and posts message 2.
	 */
	public static String parseUrlFromData(String json) {
		String msg = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				JSONObject ttObj = jsObj.getJSONObject("data");
				msg = ttObj.optString("url");
			} else {
				if(2 == code) {

				}else {
					String info = jsObj.optString("msg");
					handler.obtainMessage(4, info).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return msg;
	}
	/**
	 * Code 2 yields an empty list; null means another code or a failure.
	 */
	public static List<TradeModel> parseTradeList(String json) {
		List<TradeModel> sharedCutPriceModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				sharedCutPriceModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<TradeModel>>(){}.getType());
			} else {
				if(2 == code) {
					sharedCutPriceModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return sharedCutPriceModels;
	}
	/**
	 * Reads one DiscountAllDetailModel from the "data" object; code 2 returns null here.
	 */
	public static DiscountAllDetailModel parseDiscountAllDetail(String json) {
		DiscountAllDetailModel sharedCutPriceModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				sharedCutPriceModels = gson.fromJson(jsObj.getJSONObject("data").toString(), DiscountAllDetailModel.class);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return sharedCutPriceModels;
	}
	/**
	 * List form of parseDiscountAllDetail, where code 2 gives an empty list instead of null.
	 */
	public static List<DiscountAllDetailModel> parseDiscountAllDetailList(String json) {
		List<DiscountAllDetailModel> sharedCutPriceModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				sharedCutPriceModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<DiscountAllDetailModel>>(){}.getType());
			} else {
				if(2 == code) {
					sharedCutPriceModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return sharedCutPriceModels;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<IzzogDiscountModel> parseIzzogDiscountList(String json) {
		List<IzzogDiscountModel> izzogDiscountModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				izzogDiscountModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<IzzogDiscountModel>>(){}.getType());

			} else {
				if(2 == code) {
					izzogDiscountModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return izzogDiscountModels;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<IzzogDiscountCatalogModel> parseIzzogDiscountCatalogList(String json) {
		List<IzzogDiscountCatalogModel> izzogDiscountCatalogModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				izzogDiscountCatalogModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<IzzogDiscountCatalogModel>>(){}.getType());

			} else {
				if(2 == code) {
					izzogDiscountCatalogModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return izzogDiscountCatalogModels;
	}
	/**
	 * On code 1 returns the top-level "tip" value, or "" when it is absent; every other path
	 * returns null.
	 */
	public static String parseTip(String json) {
		String msg = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				msg = jsObj.optString("tip");
			} else {
				if(2 == code) {

				}else {
					String info = jsObj.optString("msg");
					handler.obtainMessage(4, info).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return msg;
	}
	/**
	 * Reads a bank card recognition response, which has its own envelope: a "message" object whose
	 * "status" must be 0, and a "cardsinfo" array whose first entry holds "items" of desc/content
	 * pairs. A non-zero status returns null without posting anything. A missing object or array
	 * throws into the catch and posts message 2.
	 */
	public static OCRBankCardModel parseOcrBankCard(String json){
		JSONObject jsObject;
		OCRBankCardModel bankCardModel = null;
		try {
			jsObject = new JSONObject(json);
			JSONObject jsObjStatus = jsObject.optJSONObject("message");
			// A missing "message" object makes optJSONObject return null and this call throw.
			if (jsObjStatus.optInt("status") != 0) {
				return null;
			} else {
				JSONArray jsonArray = jsObject.optJSONArray("cardsinfo");
				// Only the first card is read; any further entries are ignored.
				JSONObject object = jsonArray.optJSONObject(0);
				JSONArray jsonArray1 = object.optJSONArray("items");
				bankCardModel = new OCRBankCardModel();
				for (int i = 0; i < jsonArray1.length(); i++) {
					JSONObject object1 = jsonArray1.optJSONObject(i);
					String desc = object1.optString("desc");
					String content = object1.optString("content");
					// Each item is matched on its exact desc label. Items with other labels are
					// skipped, and fields with no matching item keep the model's defaults.
					if ("卡号".equals(desc)) {
						bankCardModel.setBankCardNO(content);
					} else if ("银行卡类型".equals(desc)) {
						bankCardModel.setBankCardType(content);
					} else if ("银行卡名称".equals(desc)) {
						bankCardModel.setBankCardName(content);
					} else if ("银行名称".equals(desc)) {
						bankCardModel.setBankName(content);
					} else if ("银行编号".equals(desc)) {
						bankCardModel.setBankCode(content);
					}
				}
				return bankCardModel;
			}
		}catch (Exception e){
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return bankCardModel;
	}
	/**
	 * Reads the "data" array as GroupCatalogModel entries.
	 */
	public static List<GroupCatalogModel> parseGroupCatalogList(String json){
		List<GroupCatalogModel> groupCatalogModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupCatalogModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<GroupCatalogModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupCatalogModels;
	}
	/**
	 * Reads the "data" array as MarketCatalogModel entries.
	 */
	public static List<MarketCatalogModel> parseMarketCatalogList(String json){
		List<MarketCatalogModel> marketCatalogModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				marketCatalogModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<MarketCatalogModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return marketCatalogModels;
	}
	/**
	 * Reads its list from a top-level "catalog" array instead of "data". A success envelope
	 * without "catalog" throws and posts message 2.
	 */
	public static List<GroupCatalogBusinessModel> parseGroupCatalogBusinessList(String json){
		List<GroupCatalogBusinessModel> groupCatalogBusinessModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupCatalogBusinessModels = gson.fromJson(jsObj.getJSONArray("catalog").toString(), new TypeToken<List<GroupCatalogBusinessModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupCatalogBusinessModels;
	}
	/**
	 * Market counterpart of parseGroupCatalogBusinessList, also reading the top-level "catalog"
	 * array.
	 */
	public static List<MarketCatalogBusinessModel> parseMarketCatalogBusinessList(String json){
		List<MarketCatalogBusinessModel> groupCatalogBusinessModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				groupCatalogBusinessModels = gson.fromJson(jsObj.getJSONArray("catalog").toString(), new TypeToken<List<MarketCatalogBusinessModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupCatalogBusinessModels;
	}
	/**
	 * Reads the "data" array as ShopBankCodeModel entries.
	 */
	public static List<ShopBankCodeModel> parseShopBankCodeList(String json){
		List<ShopBankCodeModel> shopBankCodeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				shopBankCodeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<ShopBankCodeModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return shopBankCodeModels;
	}
	/**
	 * Reads the "data" array as ExpressFeeModel entries.
	 */
	public static List<ExpressFeeModel> parseExpressFeeList(String json){
		List<ExpressFeeModel> expressFeeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				expressFeeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<ExpressFeeModel>>(){}.getType());

			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return expressFeeModels;
	}
	/**
	 * Reads the "data" array as OpenBankModel entries.
	 */
	public static List<OpenBankModel> parseOpenBankList(String json){
		List<OpenBankModel> openBankModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				openBankModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<OpenBankModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return openBankModels;
	}
	/**
	 * Reads the "data" array as BankCardModel entries.
	 */
	public static List<BankCardModel> parseBankCardList(String json){
		List<BankCardModel> bankCardModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				bankCardModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<BankCardModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return bankCardModels;
	}
	/**
	 * Returns true only for code 1. Code 2 returns false silently, and failures return false after
	 * message 2.
	 */
	public static boolean parseResultFlag(String json){
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				return true;
			} else {
				if(2 == code) {

				} else {
					// This response carries its error text in "result", not "msg", so message 4
					// carries that field.
					String msg = jsObj.optString("result");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Unpacks a push payload in three layers. The outer object gives title and summary,
	 * "custom_content" is a string that is itself JSON, and inside it "msg" is another JSON string
	 * holding ami_id. Each new model is marked unread and stamped with the current time.
	 */
	public static PushMessageModel parsePushMessage(String json){
		PushMessageModel pushMessageModel = null;
		try {
			JSONObject jsObj = new JSONObject(json);
			// The model exists before the nested strings are parsed. If "custom_content" or "msg"
			// is not valid JSON, the catch posts message 2 and the model is returned with only the
			// fields set up to that point.
			pushMessageModel = new PushMessageModel();
			pushMessageModel.setTitle(jsObj.optString("title"));
			pushMessageModel.setSummary(jsObj.optString("summary"));
			// A missing "custom_content" gives "", and parsing "" as JSON throws.
			String custonContent = jsObj.optString("custom_content");
			JSONObject jsonCustom = new JSONObject(custonContent);
			pushMessageModel.setOpentype(jsonCustom.optInt("opentype"));
			pushMessageModel.setMsgstyle(jsonCustom.optInt("msgstyle"));
			pushMessageModel.setMsgtype(jsonCustom.optInt("msgtype"));
			String tempMsg = jsonCustom.optString("msg");
			// The raw msg text is stored as well as being parsed for its id.
			pushMessageModel.setMsg(tempMsg);
			JSONObject object = new JSONObject(tempMsg);
			pushMessageModel.setAmi_id(object.optInt("ami_id"));
			// The read flag and time are set on the client, not taken from the payload.
			pushMessageModel.setIsRead(0);
			pushMessageModel.setTime(DateUtils2.currentDateTime());
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return pushMessageModel;
	}
	/**
	 * Reads the top-level "or_id" without any code check. It returns 0 when the field is absent,
	 * or when parsing fails after message 2.
	 */
	public static int parseOrderId(String json) {
		int orderId = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			orderId = jsonObject.optInt("or_id");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return orderId;
	}
	/**
	 * Reads the top-level "sh_id", returning 0 when it is absent or on failure.
	 */
	public static int parseShopId(String json) {
		int orderId = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			orderId = jsonObject.optInt("sh_id");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return orderId;
	}
	/**
	 * Reads the top-level "og_id", returning 0 when it is absent or on failure.
	 */
	public static int parseOrderGroupId(String json) {
		int groupId = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			groupId = jsonObject.optInt("og_id");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupId;
	}
	/**
	 * Reads the top-level "mg_id", returning 0 when it is absent or on failure.
	 */
	public static int parseMarketGroupId(String json) {
		int groupId = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			groupId = jsonObject.optInt("mg_id");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return groupId;
	}
	/**
	 * Reads the top-level "og_type", returning 0 when it is absent or on failure.
	 */
	public static int parseOrderGroupType(String json) {
		int option = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			option = jsonObject.optInt("og_type");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return option;
	}
	/**
	 * Copies five og_ fields into a map under their own key names, with ints for id and type and
	 * strings for the rest. The map is never null: it is empty when the text is not a JSON object,
	 * and otherwise holds all five keys, with 0 or "" for absent fields.
	 */
	public static HashMap<String, Object> parseOrgInfo(String json){
		HashMap<String, Object> infoHashMap = new HashMap<>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int orgId = jsonObject.optInt("og_id");
			int orgType = jsonObject.optInt("og_type");
			String name = jsonObject.optString("og_name");
			String content = jsonObject.optString("og_summary");
			String logo = jsonObject.optString("og_logo");
			// All values are read before any put, and the opt getters do not throw, so the map is
			// either complete or empty.
			infoHashMap.put("og_id", orgId);
			infoHashMap.put("og_type", orgType);
			infoHashMap.put("og_name", name);
			infoHashMap.put("og_summary", content);
			infoHashMap.put("og_logo", logo);
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoHashMap;
	}
	/**
	 * Market version of parseOrgInfo, with four mg_ keys and no type; the same complete-or-empty
	 * rule holds.
	 */
	public static HashMap<String, Object> parseMarketInfoMap(String json){
		HashMap<String, Object> infoHashMap = new HashMap<>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int orgId = jsonObject.optInt("mg_id");
			String name = jsonObject.optString("mg_name");
			String content = jsonObject.optString("mg_summary");
			String logo = jsonObject.optString("mg_logo");
			infoHashMap.put("mg_id", orgId);
			infoHashMap.put("mg_name", name);
			infoHashMap.put("mg_summary", content);
			infoHashMap.put("mg_logo", logo);
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoHashMap;
	}
	/**
	 * Reduced form of parseOrgInfo holding only og_id and og_type, both ints defaulting to 0.
	 */
	public static HashMap<String, Object> parseOrgTypeMap(String json){
		HashMap<String, Object> infoHashMap = new HashMap<>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			int orgId = jsonObject.optInt("og_id");
			int orgType = jsonObject.optInt("og_type");
			infoHashMap.put("og_id", orgId);
			infoHashMap.put("og_type", orgType);
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoHashMap;
	}
	/**
	 * Reads the top-level "mg_id" exactly as parseMarketGroupId does.
	 */
	public static int parseMarketGroupIdInt(String json) {
		int orderId = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			orderId = jsonObject.optInt("mg_id");
		}catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return orderId;
	}
	/**
	 * Like parseUrl, but the result stays "" even when the text fails to parse, so it never
	 * returns null.
	 */
	public static String parseUrlOrEmpty(String json){
		String url = "";
		try {
			JSONObject jsObj = new JSONObject(json);
			url = jsObj.optString("url");
		} catch (Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return url;
	}
	/**
	 * Reads the "data" array as NormalProductModel entries; null on every non-success path.
	 */
	public static List<NormalProductModel> parseNormalProductList(String json) {
		List<NormalProductModel> normal = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				normal = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<NormalProductModel>>(){}.getType());
			} else {
				if(2 == code){

				} else{
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return normal;
	}
	/**
	 * Reads one MedicineProductModel from the "data" object.
	 */
	public static MedicineProductModel parseMedicineProduct(String json) {
		MedicineProductModel medicineProductModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				medicineProductModel = gson.fromJson(jsObj.getJSONObject("data").toString(), MedicineProductModel.class);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return medicineProductModel;
	}
	/**
	 * Reads one ScanNormalProductInfo from the "data" object; a missing object posts message 2.
	 */
	public static ScanNormalProductInfo parseScanNormalProduct(String json) {
		ScanNormalProductInfo productInfo = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productInfo = gson.fromJson(jsObj.getJSONObject("data").toString(), ScanNormalProductInfo.class);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productInfo;
	}
	/**
	 * Reads one DiscountCatalogInfoModel from the "data" object.
	 */
	public static DiscountCatalogInfoModel parseDiscountCatalogInfo(String json) {
		DiscountCatalogInfoModel infoModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				infoModel = gson.fromJson(jsObj.getJSONObject("data").toString(), DiscountCatalogInfoModel.class);
			} else {
				if(2 == code) {
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoModel;
	}
	/**
	 * List form of parseDiscountCatalogInfo, reading the "data" array.
	 */
	public static List<DiscountCatalogInfoModel> parseDiscountCatalogInfoList(String json) {
		List<DiscountCatalogInfoModel> infoList = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				infoList = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<DiscountCatalogInfoModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoList;
	}
	/**
	 * List form of parseDiscountAllInfo, reading the "data" array.
	 */
	public static List<DiscountAllInfoModel> parseDiscountAllInfoList(String json) {
		List<DiscountAllInfoModel> infoList = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				infoList = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<DiscountAllInfoModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return infoList;
	}
	/**
	 * Returns true only for code 1. Unlike parseResultFlag, every other code, 2 included, posts
	 * message 4 with "msg".
	 */
	public static boolean checkSuccess(String json) {
		boolean checkResult = false;
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				checkResult = true;
			} else {
				String msg = jsObj.optString("msg");
				handler.obtainMessage(4, msg).sendToTarget();
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return checkResult;
	}
	/**
	 * Reads an identity-card recognition response in the same envelope as parseOcrBankCard: status
	 * 0 in "message", then desc/content items from the first "cardsinfo" entry. A non-zero status
	 * returns null silently, and missing structure posts message 2.
	 */
	public static OCRFaceModel parseOcrFace(String json){
		JSONObject jsObject;
		OCRFaceModel faceModel = null;
		try {
			jsObject = new JSONObject(json);
			JSONObject jsObjStatus = jsObject.optJSONObject("message");
			if (jsObjStatus.optInt("status") != 0) {
				return null;
			} else {
				JSONArray jsonArray = jsObject.optJSONArray("cardsinfo");
				JSONObject object = jsonArray.optJSONObject(0);
				JSONArray jsonArray1 = object.optJSONArray("items");
				faceModel = new OCRFaceModel();
				for (int i = 0; i < jsonArray1.length(); i++) {
					JSONObject object1 = jsonArray1.optJSONObject(i);
					// Items are matched on their exact desc label. Unmatched labels are ignored,
					// and fields with no item keep the model's defaults.
					String desc = object1.optString("desc");
					String content = object1.optString("content");
					// The verdict item sets the flag true only when its content equals the
					// compared string exactly. Any other content sets false, and without that item
					// the flag keeps the model's default.
					if ("判定结果".equals(desc)) {
						if ("是".equals(content)) {
							faceModel.setOcrFlag(true);
						}else {
							faceModel.setOcrFlag(false);
						}
					} else if ("姓名".equals(desc)) {
						faceModel.setName(content);
					} else if ("性别".equals(desc)) {
						faceModel.setSex(content);
					} else if ("民族".equals(desc)) {
						faceModel.setNation(content);
					} else if ("出生".equals(desc)) {
						faceModel.setBrith(content);
					} else if ("住址".equals(desc)) {
						faceModel.setAddress(content);
					} else if ("公民身份号码".equals(desc)) {
						faceModel.setIdCard(content);
					}
				}
				return faceModel;
			}
		}catch (Exception e){
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return faceModel;
	}
	/**
	 * Code 2 yields an empty list instead of null.
	 */
	public static List<ShopOrderBillSendModel> parseShopOrderBillSendList(String json) {
		List<ShopOrderBillSendModel> productNormalTypeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				productNormalTypeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<ShopOrderBillSendModel>>(){}.getType());
			} else {
				if(2 == code) {
					productNormalTypeModels = new ArrayList<>();
				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return productNormalTypeModels;
	}
	/**
	 * The return type is ArrayList, so the TypeToken names ArrayList to make Gson build that
	 * class.
	 */
	public static ArrayList<EverydayIncomeModel> parseEverydayIncomeList(String json) {
		ArrayList<EverydayIncomeModel> everydayIncomeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				everydayIncomeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<ArrayList<EverydayIncomeModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return everydayIncomeModels;
	}
	/**
	 * Reads one MyIncomeModel from the "data" object.
	 */
	public static MyIncomeModel parseMyIncome(String json) {
		MyIncomeModel myIncomeModel = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				myIncomeModel = gson.fromJson(jsObj.getJSONObject("data").toString(), MyIncomeModel.class);
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return myIncomeModel;
	}
	/**
	 * Reads the "data" array as HistoryWithDrawModel entries.
	 */
	public static List<HistoryWithDrawModel> parseHistoryWithDrawList(String json) {
		List<HistoryWithDrawModel> historyWithDrawModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				historyWithDrawModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<HistoryWithDrawModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return historyWithDrawModels;
	}
	/**
	 * Reads the "data" array as ShopServiceTimeModel entries.
	 */
	public static List<ShopServiceTimeModel> parseShopServiceTimeList(String json) {
		List<ShopServiceTimeModel> shopServiceTimeModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				shopServiceTimeModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<ShopServiceTimeModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return shopServiceTimeModels;
	}
	/**
	 * Reads the "data" array as ShopServiceAreaModel entries.
	 */
	public static List<ShopServiceAreaModel> parseShopServiceAreaList(String json) {
		List<ShopServiceAreaModel> shopServiceAreaModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				shopServiceAreaModels = gson.fromJson(jsObj.getJSONArray("data").toString(), new TypeToken<List<ShopServiceAreaModel>>(){}.getType());
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return shopServiceAreaModels;
	}
	/**
	 * Cities sit one level deeper than usual, in the "list" array inside the "data" object. A
	 * missing or empty "list" leaves the result null on success, the same value that code 2 and
	 * failures give.
	 */
	public static List<AreaCityModel> parseAreaCityList(String json) {
		List<AreaCityModel> areaCityModels = null;
		Gson gson = new Gson();
		try {
			JSONObject jsObj = new JSONObject(json);
			int code = jsObj.getInt("code");
			if (1 == code) {
				// A missing "data" object makes the next line throw, which posts message 2.
				JSONObject subObj = jsObj.optJSONObject("data");
				JSONArray jsonArray = subObj.optJSONArray("list");
				if(null != jsonArray && jsonArray.length() > 0){
					areaCityModels = gson.fromJson(jsonArray.toString(), new TypeToken<List<AreaCityModel>>(){}.getType());
				}
			} else {
				if(2 == code) {

				}else {
					String msg = jsObj.optString("msg");
					handler.obtainMessage(4, msg).sendToTarget();
				}
			}
		} catch(Exception e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
		return areaCityModels;
	}
}
