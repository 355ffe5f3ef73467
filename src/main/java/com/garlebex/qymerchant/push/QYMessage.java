package com.garlebex.qymerchant.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.garlebex.qymerchant.QY_ProgressWebViewActivity;
import com.garlebex.qymerchant.R;
import com.garlebex.qymerchant.adapter.PushMessageAdapter;
import com.garlebex.qymerchant.base.BaseActivity;
import com.garlebex.qymerchant.base.JsonResponseParser;
import com.garlebex.qymerchant.business.QY_Business;
import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.domain.PushMessageModel;
import com.garlebex.qymerchant.util.DimenUtils;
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

import java.util.HashMap;
import java.util.List;

/**
 * 消息
 */
public class QYMessage extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * 返回按钮、标题、消息设置按钮
     */
    @ViewInject(R.id.backLayout)
    private ImageView backButton;
    @ViewInject(R.id.titleText)
    private TextView titleText;
    @ViewInject(R.id.settingLayout)
    private ImageView settingsButton;
    /**
     * 用户消息小红点、选项卡、文本
     */
    @ViewInject(R.id.userMsgPoint)
    private RelativeLayout userBadge;
    @ViewInject(R.id.userMsgTitleLayout)
    private FrameLayout userTab;
    @ViewInject(R.id.userMsgTitleText)
    private TextView userTabText;
    /**
     * 系统消息小红点、选项卡、文本
     */
    @ViewInject(R.id.systemMsgPoint)
    private RelativeLayout systemBadge;
    @ViewInject(R.id.systemMsgTitleLayout)
    private FrameLayout systemTab;
    @ViewInject(R.id.systemMsgTitleText)
    private TextView systemTabText;
    /**
     * 平台广播小红点、选项卡、文本
     */
    @ViewInject(R.id.broadcastMsgPoint)
    private RelativeLayout broadcastBadge;
    @ViewInject(R.id.broadcastMsgTitleLayout)
    private FrameLayout broadcastTab;
    @ViewInject(R.id.broadcastMsgTitleText)
    private TextView broadcastTabText;
    /**
     * 选项卡切换动画
     */
    @ViewInject(R.id.cursor)
    private ImageView tabIndicator;
    /**
     * 没有消息的空白界面
     */
    @ViewInject(R.id.emptyInfo)
    private LinearLayout emptyLayout;
    @ViewInject(R.id.emptyText)
    private TextView emptyText;
    /**
     * 消息列表
     */
    @ViewInject(R.id.messageList)
    private ListView messageList;
    //消息列表适配器
    private PushMessageAdapter messageAdapter;
    //APP操作数据库对象
    private PushMessageDao messageDao;
    //消息列表
    private List<PushMessageModel> messages;
    //消息类型（3用户消息，2系统消息，1广播），默认为用户消息
    private int selectedType = 3;

    /**
     * 切换消息类型，并更改选项卡相关UI
     */
    private void selectTab(View v)
    {
        //重置所有选项卡颜色
        userTabText.setTextColor(getResources().getColor(R.color.tab_text));
        systemTabText.setTextColor(getResources().getColor(R.color.tab_text));
        broadcastTabText.setTextColor(getResources().getColor(R.color.tab_text));
        //根据点按选项卡，进行切换
        switch (v.getId())
        {
            case R.id.userMsgTitleLayout:
                titleText.setText("用户消息");
                userTabText.setTextColor(getResources().getColor(R.color.QY_CommonColor));
                // The indicator is inset 18dp from the left edge of the tab strip; each later tab
                // adds the widths of the tabs before it.
                moveIndicator(DimenUtils.dp2px(18.0F));
                break;
            case R.id.systemMsgTitleLayout:
                titleText.setText("系统消息");
                systemTabText.setTextColor(getResources().getColor(R.color.QY_CommonColor));
                // Tab widths come from layout, so before the first layout pass getWidth() is 0 and
                // the indicator lands at 18dp with zero width.
                moveIndicator(userTab.getWidth() + DimenUtils.dp2px(18.0F));
                break;
            case R.id.broadcastMsgTitleLayout:
                titleText.setText("广播");
                broadcastTabText.setTextColor(getResources().getColor(R.color.QY_CommonColor));
                // Example: with 360px tabs and 18dp at 54px, the broadcast indicator's left margin
                // is 360 + 360 + 54 = 774px.
                moveIndicator(userTab.getWidth() + systemTab.getWidth() + DimenUtils.dp2px(18.0F));
                break;
        }
    }

    /**
     * 移动选项卡指示条
     *
     * @param width 指示条左边距
     */
    private void moveIndicator(int width)
    {
        //重新绘制UI
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
        p.setMargins(width, 0, 0, 0);
        // The indicator always takes the user tab's width, so it only matches the other tabs if
        // all three tabs are the same width.
        p.width = userTab.getWidth();
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        //设置为可见，平移切换
        tabIndicator.setLayoutParams(p);
        tabIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * 加载该选项卡下的全部消息
     */
    private void loadMessages()
    {
        //如果已经登录，则执行加载
        if(loginModel != null)
        {
            //先隐藏全部控件
            messageList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            //从数据库加载当前消息类型的所有消息
            messages = messageDao.findMessages(selectedType, loginModel.getMe_mobile());
            // A null result, which the DAO returns when the query fails, is shown the same way as
            // an empty list.
            if(messages != null && messages.size() > 0)
            {
                //如果有消息，则显示消息列表，进行加载展示
                messageList.setVisibility(View.VISIBLE);
                // A new adapter is built on every load, so read state marked earlier in this
                // screen is reloaded from the database rather than carried over.
                messageAdapter = new PushMessageAdapter(this, messages);
                messageList.setAdapter(messageAdapter);
            }
            else//没有推送消息
            {
                //只显示空白项区域
                messageList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无信息");
            }
        }
    }

    @Override
    public final void initViews()
    {
        messageDao = new PushMessageDao(this);
    }

    @Override
    public final void initData()
    {
        // setContentView and injection run here rather than in initViews, so the @ViewInject
        // fields are null until initData has run.
        setContentView(R.layout.activity_system_message);
        //注入依赖
        ViewUtils.inject(this);
        //为界面控件添加点击事件（返回按钮、三个选项卡、系统消息设置按钮、消息列表）
        backButton.setOnClickListener(this);
        broadcastTab.setOnClickListener(this);
        systemTab.setOnClickListener(this);
        userTab.setOnClickListener(this);
        messageList.setOnItemClickListener(this);
        settingsButton.setOnClickListener(this);
        //如果已经登录，则加载当前类型的消息
        if(AppConfig.loggedIn)
        {
            loadMessages();
        }
        //否则给出提示
        else
        {
            //只显示空白项区域
            messageList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无用户信息");
        }
    }

    @Override
    public final void initListeners()
    {
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            //返回按钮，退出界面
            case R.id.backLayout:
                finish();
                break;
            //用户消息选项卡，给出消息选项卡切换动画，查看&刷新消息列表
            case R.id.userMsgTitleLayout:
                // selectTab only changes styling; selectedType must be set before loadMessages, or
                // the previous tab's messages are loaded.
                selectTab(userTab);
                selectedType = 3;
                //如果已经登录，查看消息列表
                if(AppConfig.loggedIn)
                {
                    loadMessages();
                }
                //否则给出提示
                else
                {
                    //只显示空白项区域
                    messageList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyText.setText("您尚未登录，无法查看用户信息");
                }
                break;
            //系统消息按钮，给出消息选项卡切换动画，查看消息列表
            case R.id.systemMsgTitleLayout:
                selectTab(systemTab);
                selectedType = 2;
                loadMessages();
                break;
            //广播按钮，给出消息选项卡切换动画，查看消息列表
            case R.id.broadcastMsgTitleLayout:
                selectTab(broadcastTab);
                selectedType = 1;
                loadMessages();
                break;
            //点击按钮，进入消息设置界面
            case R.id.settingLayout:
                openActivity(QY_MessageSet.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        //从适配器中取出点击数据项
        PushMessageModel messageModel = messageAdapter.getItem(position);
        //将消息设置为已读
        messageDao.markRead(messageModel.getId());
        //适配器更新本地消息列表
        messageAdapter.markRead(position);
        messageAdapter.notifyDataSetChanged();
        //根据消息的打开类型跳转到对应界面
        switch (messageModel.getOpentype())
        {
            case 105: ///< 系统广播，URL
            {
                //需要显示的网页URL
                String url = JsonResponseParser.parseUrl(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_ProgressWebViewActivity.class);
                //文章ID
                intent.putExtra("ID", id);
                //文章URL地址
                intent.putExtra("URL", url);
                //文章标题
                intent.putExtra("Title", messageModel.getTitle());
                //打开网页界面
                startActivity(intent);
                break;
            }
            case 109: ///< 提现到账
            {
                //分销收入提现需要商家ID作为参数
                int merchantId = JsonResponseParser.parseShopId(messageModel.getMsg());
                Bundle bundle = new Bundle();
                bundle.putInt("sh_id", merchantId);
                //打开分销提现界面
                openActivity(QY_HistoryWithDrawList.class, bundle);
                break;
            }
            case 101: ///< 跳转到订单详情
            {
                //订单ID
                int orderId = JsonResponseParser.parseOrderId(messageModel.getMsg());
                //给订单信息界面设置订单ID
                Bundle bundle = new Bundle();
                bundle.putInt("or_id", orderId);
                //打开订单详情界面
                openActivity(QY_OrderInfo.class, bundle);
                break;
            }
            case 1060: ///< 营业执照
                startActivity(new Intent(QYMessage.this, QY_Business.class));
                break;
            case 1070: ///< 跳转到普通优惠
            {
                int groupBuyingId = JsonResponseParser.parseShopId(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_DiscountList.class);
                // The shop id is put on the intent as an int under "sh_id".
                intent.putExtra("sh_id", groupBuyingId);
                startActivity(intent);
                break;
            }
            case 1071: ///< 跳转到团购优惠
            {
                int groupBuyingId = JsonResponseParser.parseShopId(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_GroupDiscountList.class);
                intent.putExtra("sh_id", groupBuyingId);
                startActivity(intent);
                break;
            }
            case 1080: ///< 跳转到圈组 TAB
            {
                int type = JsonResponseParser.parseOrderGroupType(messageModel.getMsg());
                // Group type 1 opens the group main screen; any other value opens the market main
                // screen.
                if (type == 1)
                {
                    startActivity(new Intent(QYMessage.this, QY_GroupMain.class));
                }
                else
                {
                    startActivity(new Intent(QYMessage.this, QY_MarketMain.class));
                }
                break;
            }
            case 1081: ///< 审核成员
            {
                int member = JsonResponseParser.parseOrderGroupId(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_CheckGroupMember.class);
                intent.putExtra("og_id", member);
                startActivity(intent);
                break;
            }
            case 1082: ///< 审核圈组/市集商家
            {
                int type = JsonResponseParser.parseOrderGroupType(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_CheckGroupOrMarketBusiness.class);
                intent.putExtra("og_type", type);
                startActivity(intent);
                break;
            }
            case 1083: ///< 加入的团购/市集商家列表
            {
                HashMap group = JsonResponseParser.parseOrgInfo(messageModel.getMsg());
                // These map values are converted with toString() and Integer.parseInt, so a
                // missing key or a non-numeric value throws.
                int og_id1 = Integer.parseInt(group.get("og_id").toString());
                int og_type = Integer.parseInt(group.get("og_type").toString());
                String og_name = group.get("og_name").toString();
                String og_summary = group.get("og_summary").toString();
                String og_logo = group.get("og_logo").toString();
                Intent intent = new Intent(QYMessage.this, QY_MyJoinGroupShopList.class);
                intent.putExtra("og_type", og_type);
                intent.putExtra("og_id", og_id1);
                intent.putExtra("og_name", og_name);
                intent.putExtra("og_summary", og_summary);
                intent.putExtra("og_logo", og_logo);
                startActivity(intent);
                break;
            }
            case 1084: ///< 圈组/市集详情
            {
                HashMap group = JsonResponseParser.parseOrgTypeMap(messageModel.getMsg());
                int og_id = Integer.parseInt(group.get("og_id").toString());
                int og_type = Integer.parseInt(group.get("og_type").toString());
                Intent intent = new Intent(QYMessage.this, QY_GroupInfo.class);
                intent.putExtra("og_type", og_type);
                intent.putExtra("og_id", og_id);
                startActivity(intent);
                break;
            }
            case 1180: ///< 跳转到市集 TAB
                startActivity(new Intent(QYMessage.this, QY_MarketMain.class));
                break;
            case 1181: ///< 审核创建、加入市集商家
            {
                int member = JsonResponseParser.parseMarketGroupId(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_CheckMarketInfo.class);
                intent.putExtra("mg_id", member);
                startActivity(intent);
                break;
            }
            case 1182: ///< 跳转到市集商家审核页面
                startActivity(new Intent(QYMessage.this, QY_CheckMarketBusiness.class));
                break;
            case 1183: ///< 已加入市集商家列表
            {
                HashMap group = JsonResponseParser.parseMarketInfoMap(messageModel.getMsg());
                //市集编号
                int mg_id = Integer.parseInt(group.get("mg_id").toString());
                String mg_name = group.get("mg_name").toString();
                String mg_summary = group.get("mg_summary").toString();
                String mg_logo = group.get("mg_logo").toString();
                Intent intent = new Intent(QYMessage.this, QY_MyJoinMarketShopList.class);
                intent.putExtra("mg_id", mg_id);
                intent.putExtra("mg_name", mg_name);
                intent.putExtra("mg_summary", mg_summary);
                intent.putExtra("mg_logo", mg_logo);
                startActivity(intent);
                break;
            }
            case 1184: ///< 市集详情
            {
                int mg_id = JsonResponseParser.parseMarketGroupIdInt(messageModel.getMsg());
                Intent intent = new Intent(QYMessage.this, QY_MarketInfo.class);
                intent.putExtra("mg_id", mg_id);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //如果已经登录，则执行加载
        if(loginModel != null)
        {
            //初始化为全部隐藏
            userBadge.setVisibility(View.GONE);
            systemBadge.setVisibility(View.GONE);
            broadcastBadge.setVisibility(View.GONE);
            //已登录状态，根据未读情况显示小红点
            if(AppConfig.loggedIn)
            {
                // The type codes match the tabs: 3 user, 2 system, 1 broadcast.
                int userUnreadCount = messageDao.countUnread(3, loginModel.getMe_mobile());
                int systemUnreadCount = messageDao.countUnread(2, loginModel.getMe_mobile());
                int broadcastUnreadCount = messageDao.countUnread(1,
                        loginModel.getMe_mobile());
                if(userUnreadCount > 0)
                {
                    userBadge.setVisibility(View.VISIBLE);
                }
                if(broadcastUnreadCount > 0)
                {
                    broadcastBadge.setVisibility(View.VISIBLE);
                }
                if(systemUnreadCount > 0)
                {
                    systemBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
