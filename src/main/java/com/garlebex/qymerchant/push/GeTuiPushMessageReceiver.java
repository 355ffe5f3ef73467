/*
 * Receives push broadcasts and branches on the int "action" extra: one action carries a byte
 * payload, another a client id, and a third an online flag. A payload is parsed into a
 * PushMessageModel, stamped with the stored user's mobile number and saved through PushMessageDao.
 * When logged in, its opentype is mapped to an activity Intent. If message push is enabled and an
 * Intent was chosen, CreatNewMessageNotic builds a base notification, which then gets the title,
 * summary and a PendingIntent and is posted under the number saveMessage returned.
 */
package com.garlebex.qymerchant.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.garlebex.qymerchant.QY_ProgressWebViewActivity;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.business.QY_Business;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.LoginModel;
import com.garlebex.qymerchant.domain.PushMessageModel;
import com.garlebex.qymerchant.group.QY_CheckGroupMember;
import com.garlebex.qymerchant.group.QY_CheckGroupOrMarketBusiness;
import com.garlebex.qymerchant.group.QY_GroupInfo;
import com.garlebex.qymerchant.group.QY_GroupMain;
import com.garlebex.qymerchant.group.QY_MyJoinGroupShopList;
import com.garlebex.qymerchant.income.QY_HistoryWithDrawList;
import com.garlebex.qymerchant.market.QY_CheckMarketBusiness;
import com.garlebex.qymerchant.market.QY_CheckMarketInfo;
import com.garlebex.qymerchant.market.QY_MarketInfo;
import com.garlebex.qymerchant.market.QY_MarketMain;
import com.garlebex.qymerchant.market.QY_MyJoinMarketShopList;
import com.garlebex.qymerchant.marketingtools.QY_DiscountList;
import com.garlebex.qymerchant.marketingtools.QY_GroupDiscountList;
import com.garlebex.qymerchant.order.QY_OrderInfo;
import com.garlebex.qymerchant.util.PreferenceHelper;

import java.util.HashMap;

public class GeTuiPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = GeTuiPushMessageReceiver.class.getSimpleName();
    /**
     * Set only when a stored login JSON is present; it supplies the phone number written into each
     * saved message.
     */
    private LoginModel loginModel;
    private NotificationManager notificationManager;
    /**
     * Target screen chosen from the message's opentype; while it is null, no notification is
     * posted.
     */
    private Intent intent;
    private Notification notification;
    private PendingIntent pendingIntent;
    /**
     * Starts at 1 but is overwritten with saveMessage's result before every notify. Messages with
     * different results therefore get separate notifications and PendingIntent request codes.
     */
    private int notificationId = 1;

    @Override
    public void onReceive(final Context context, Intent broadcastIntent) {
        String accesstoken;
        Bundle bundle = broadcastIntent.getExtras();
        // The action extra selects the branch; any action without a case falls to default and is
        // ignored.
        int i = bundle.getInt("action");
        switch (i) {
            case 10001: {
                //收到携带参数的消息
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The payload bytes are decoded with the platform default charset.
                    String _payload = new String(payload);
                    Log.i(TAG, "接收到的穿透消息================== : " + _payload);

                    //获取登录用户信息
                    String loginJson = PreferenceHelper.getInstance(context).getAsString("LoginModelResponse");
                    // Only a non-empty stored login JSON sets AppConfig.loggedIn and parses
                    // loginModel. Without one, the message is still saved, and routing below
                    // depends on whatever AppConfig.loggedIn already holds.
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(loginJson)) {
                        AppConfig.loggedIn = true;
                        loginModel = JsonResponseParser.parseLogin(loginJson);
                    }

                    //存储消息记录
                    PushMessageDao dao = new PushMessageDao(context);
                    PushMessageModel pushMessage = JsonResponseParser.parsePushMessage(_payload);
                    if (loginModel != null) {
                        pushMessage.setPhoneNO(loginModel.getMe_mobile());
                    }
                    // The message is stored before any routing, even when nobody is logged in. The
                    // returned number is reused as the web view's ID extra for opentype 105 and as
                    // the notification id and request code.
                    int num = dao.saveMessage(pushMessage);

                    if (AppConfig.loggedIn) {// 设置跳转页面
                        // Each opentype picks a screen and copies its ids out of the message's msg
                        // JSON. Every target gets FLAG_ACTIVITY_NEW_TASK, because an activity
                        // started from a receiver context, not an activity, must begin a new task.
                        switch (pushMessage.getOpentype()) {
                            case 101:
                                // Opentype 101 passes the order id parsed from msg to QY_OrderInfo
                                // as "or_id".
                                int or_id = JsonResponseParser.parseOrderId(pushMessage.getMsg());
                                intent = new Intent(context, QY_OrderInfo.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("or_id", or_id);
                                break;
                            case 105://代表路径广播链接
                                // The parsed URL goes to the web view together with the stored
                                // message number and the message title.
                                String url = JsonResponseParser.parseUrlOrEmpty(pushMessage.getMsg());
                                intent = new Intent(context, QY_ProgressWebViewActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ID", num);
                                intent.putExtra("URL", url);
                                intent.putExtra("Title", pushMessage.getTitle());
                                break;
                            case 109:
                                int sh_id = JsonResponseParser.parseShopId(pushMessage.getMsg());
                                intent = new Intent(context, QY_HistoryWithDrawList.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("sh_id", sh_id);
                                break;
                            case 1060:
                                intent = new Intent(context, QY_Business.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case 1070:
                                // sh_id is the variable declared in case 109. Switch cases share
                                // one scope, so here it is only reassigned.
                                sh_id = JsonResponseParser.parseShopId(pushMessage.getMsg());
                                intent = new Intent(context, QY_DiscountList.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("sh_id", sh_id);
                                break;
                            case 1071:
                                sh_id = JsonResponseParser.parseShopId(pushMessage.getMsg());
                                intent = new Intent(context, QY_GroupDiscountList.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("sh_id", sh_id);
                                break;

                            case 1080:// 商圈
                                String ss = pushMessage.getMsg();
                                // Group type 1 opens QY_GroupMain; any other value opens
                                // QY_MarketMain.
                                int type = JsonResponseParser.parseOrderGroupType(ss);
                                if (type == 1) {
                                    intent = new Intent(context, QY_GroupMain.class);
                                } else {
                                    intent = new Intent(context, QY_MarketMain.class);
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case 1081:
                                // Opentypes 1081 and 1082 each pass a single parsed field: og_id
                                // to QY_CheckGroupMember, and og_type to
                                // QY_CheckGroupOrMarketBusiness.
                                int ogId = JsonResponseParser.parseOrderGroupId(pushMessage.getMsg());

                                intent = new Intent(context, QY_CheckGroupMember.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("og_id", ogId);
                                break;
                            case 1082:
                                int groupType = JsonResponseParser.parseOrderGroupType(pushMessage.getMsg());
                                intent = new Intent(context, QY_CheckGroupOrMarketBusiness.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("og_type", groupType);
                                break;
                            case 1083:
                                HashMap<String, Object> map = JsonResponseParser.parseOrgInfo(pushMessage.getMsg());
                                // Map values go through toString and Integer.parseInt: an og_id of
                                // "12" becomes 12. A missing key or a non-numeric value throws,
                                // which ends the broadcast before any notification.
                                int og_id = Integer.parseInt(map.get("og_id").toString());
                                int og_type = Integer.parseInt(map.get("og_type").toString());
                                String og_name = map.get("og_name").toString();
                                String og_summary = map.get("og_summary").toString();
                                String og_logo = map.get("og_logo").toString();

                                intent = new Intent(context, QY_MyJoinGroupShopList.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("og_type", og_type);
                                intent.putExtra("og_id", og_id);
                                intent.putExtra("og_name", og_name);
                                intent.putExtra("og_summary", og_summary);
                                intent.putExtra("og_logo", og_logo);
                                break;
                            case 1084:
                                HashMap<String, Object> orgmap = JsonResponseParser.parseOrgTypeMap(pushMessage.getMsg());
                                // Only og_id and og_type are read here, with the same toString and
                                // parseInt conversion as case 1083.
                                int og_id1 = Integer.parseInt(orgmap.get("og_id").toString());
                                int og_type1 = Integer.parseInt(orgmap.get("og_type").toString());
                                intent = new Intent(context, QY_GroupInfo.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("og_type", og_type1);
                                intent.putExtra("og_id", og_id1);

                                break;
                            case 1180:
                                intent = new Intent(context, QY_MarketMain.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case 1181:
                                // The market group id parsed from msg is passed as "mg_id"; case
                                // 1184 sends the same extra name to a different screen.
                                int marketId = JsonResponseParser.parseMarketGroupId(pushMessage.getMsg());
                                intent = new Intent(context, QY_CheckMarketInfo.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("mg_id", marketId);
                                break;
                            case 1182:
                                intent = new Intent(context, QY_CheckMarketBusiness.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case 1183:
                                HashMap<String, Object> marketmap = JsonResponseParser.parseMarketInfoMap(pushMessage.getMsg());
                                // Uses the same conversion as case 1083: mg_id must be a numeric
                                // string such as "7", and the name, summary and logo keys must be
                                // present, or toString throws.
                                int mg_id = Integer.parseInt(marketmap.get("mg_id").toString());
                                String mg_name = marketmap.get("mg_name").toString();
                                String mg_summary = marketmap.get("mg_summary").toString();
                                String mg_logo = marketmap.get("mg_logo").toString();
                                intent = new Intent(context, QY_MyJoinMarketShopList.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("mg_id", mg_id);
                                intent.putExtra("mg_name", mg_name);
                                intent.putExtra("mg_summary", mg_summary);
                                intent.putExtra("mg_logo", mg_logo);

                                break;
                            case 1184:
                                // Reads the id through parseMarketGroupIdInt rather than case
                                // 1181's parseMarketGroupId, but it ends up in the same "mg_id"
                                // extra.
                                int id = JsonResponseParser.parseMarketGroupIdInt(pushMessage.getMsg());
                                intent = new Intent(context, QY_MarketInfo.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("mg_id", id);

                                break;

                            // Opentypes without a case leave intent as it was, so nothing is
                            // posted for them while it is null.
                            default:
                                break;
                        }

                        // 消息推送处理
                        if (PushPreferences.isMessagePushEnabled(context) && intent != null) {
                            notificationManager = (NotificationManager) context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                            //新建消息通知
                            notification = CreatNewMessageNotic(context, pushMessage);
                            notificationId = num;
                            // The request code is the message number, and FLAG_UPDATE_CURRENT
                            // makes a later message with the same number reuse that PendingIntent
                            // with its extras replaced by the new intent's.
                            pendingIntent = PendingIntent.getActivity(context, notificationId,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // recoverBuilder turns the bare notification's icon, ticker, time,
                            // flags, sound and vibration into a builder, so the title, summary and
                            // tap target can be added before build().
                            notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(pushMessage.getTitle())
                                    .setContentText(pushMessage.getSummary()).setContentIntent(pendingIntent).build();
                            notificationManager.notify(notificationId, notification);
                        }
                    }
                }
                break;
            }
            case 10002: {
                // A non-empty client id is saved as bind info under "GeTui" and "getui", and that
                // channel is marked bound; an empty or missing id writes nothing.
                accesstoken = bundle.getString("clientid");
                Log.i(TAG, "个推=======clientid======" + accesstoken);
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(accesstoken)) {
                    PushPreferences.saveBindInfo(context, "GeTui", "getui", accesstoken);
                    PushPreferences.markBound(context, "GeTui");
                }
                break;
            }
            case 10007: {
                // The online state is only logged; nothing is stored or changed.
                boolean status = bundle.getBoolean("onlineState");
                Log.i(TAG, "个推========online============ " + status);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 新建新消息提示
     *
     * @return Notification
     */
    private Notification CreatNewMessageNotic(Context context,
                                              PushMessageModel pushMessage) {
        // Builds a bare notification with the app icon, the title as ticker text and the current
        // time. Sound and vibration follow the user's ring and vibrate preferences from
        // PushPreferences.
        String title = pushMessage.getTitle();
        long when = System.currentTimeMillis();
        Notification notification = new Notification();
        notification.icon = R.drawable.app_icon;
        notification.tickerText = title;
        notification.when = when;
        // FLAG_AUTO_CANCEL removes the notification from the shade once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        boolean playSound = PushPreferences.isRingEnabled(context);
        boolean vibrate = PushPreferences.isVibrateEnabled(context);
        if (playSound) {
            // The sound is the bundled raw resource new_message, addressed by an android.resource
            // URI built from the package name and the resource id.
            notification.sound = Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + R.raw.new_message);
        }
        if (vibrate) {
            // defaults is assigned, not OR-ed, so it holds only DEFAULT_VIBRATE, the system's
            // default vibration pattern.
            notification.defaults = Notification.DEFAULT_VIBRATE;
        }
        if (playSound && vibrate) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
            notification.sound = Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + R.raw.new_message);
        }
        return notification;
    }

}
