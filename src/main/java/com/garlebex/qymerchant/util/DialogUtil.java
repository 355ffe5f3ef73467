/*
 * Builds UI feedback helpers. One is a loading dialog whose view is inflated from a layout, given
 * optional tip text and a spinning image animation. The other is a short toast. The dialog is
 * returned unshown, so the caller decides when to show and dismiss it.
 */
package com.garlebex.qymerchant.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlebex.qymerchant.R;

/**
 * 创建Dialog或Toast相关
 *
 *
 */
public final class DialogUtil {

    /** 是否使用toast */
    private static boolean enabled = true;

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.qy_dialog_loading, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字

        // An empty or null msg leaves whatever tip text the layout already defines.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(msg))
            tipTextView.setText(msg);// 设置加载信息

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_rotate);

        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        // The custom style decides how the dialog window looks, and the inflated view becomes its
        // only content.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setContentView(v);// 设置布局
        return loadingDialog;
    }

    /**
     * 显示toast信息
     *
     * @param message
     */
    public static void showToast(Context context,String message) {
            // Shows at once with the short toast duration.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
