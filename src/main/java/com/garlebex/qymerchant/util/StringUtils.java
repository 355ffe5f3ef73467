/*
 * Independent string helpers for display. They map a merchant grade to a star icon resource and an
 * audit code to a label, pad amounts to two decimals, substitute defaults for empty, "null" or
 * zero values, test for an image URL, split comma lists and take a URL's last path segment.
 */
package com.garlebex.qymerchant.util;

import com.garlebex.qymerchant.R;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理工具类
 */
public final class StringUtils {


    /**
     * 根据商家的等级获取图标
     * @param grade 等级分数
     * @return 图标
     */
    public static int levelIconRes(Double grade) {
        int ret = R.drawable.level_star_0;
        // grade is unboxed, so it must not be null. Values matching no range, such as 0.5 or 6,
        // keep level_star_0, while 2.5 gives level_star_2 and 3.5 gives level_star_3_5.
        if (grade != 0) {
            if (grade >= 1 && grade < 2)
                ret = R.drawable.level_star_1;
            else if (grade >= 2 && grade < 3)
                ret = R.drawable.level_star_2;
            else if (grade == 3)
                ret = R.drawable.level_star_3;
            else if (grade > 3 && grade < 4)
                ret = R.drawable.level_star_3_5;
            else if (grade == 4)
                ret = R.drawable.level_star_4;
            else if (grade > 4 && grade < 5)
                ret = R.drawable.level_star_4_5;
            else if (grade == 5)
                ret = R.drawable.level_star_5;

        }
        return ret;
    }

    /**
     * 根据商家或商品状态获取审核的状态
     * @param audit 状态
     * @return String 商家审核状态类型
     */
    public static String auditStateLabel(int audit){
        String state="";
        // Codes not listed, including 7, return an empty string.
        switch (audit){
            case 1:
                state="待审核";  //等待审核
                break;
            case 2:
                state="审核中";
                break;
            case 3:
                state="审核通过";
                break;
            case 4:
                state="拒绝";
                break;
            case 5:
                state="禁用";
                break;
            case 6:
                state="删除";
                break;
            case 8:
                state="已忽略";
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * 格式化金额
     * @param money String 金额
     * @return String
     */
    public static String formatMoney(String money) {
        String ret;
        // money must not be null. For example, "" gives "0.00", "12" gives "12.00", "12." gives
        // "12.00", "12.5" gives "12.50", and "12.345" is returned unchanged.
        if (money.equals("")) {
            ret = "0.00";
        } else {
            if (money.indexOf(".") > 0) {
                if ((money.indexOf(".") + 1) + 1 == money.length()) {
                    ret = money + "0";
                } else if (money.indexOf(".") + 1 == money.length()) {
                    ret = money + "00";
                } else
                    ret = money;
            } else
                ret = money + ".00";
        }
        return ret;
    }

    /**
     * 如果字符串为空则返回一个默认字符串
     *
     * @param str        字符来源str
     * @param defaultStr 默认str
     * @return String 如果字符串为空则返回一个默认字符串, 否者返回原字符串
     */
    public static String orDefault(String str, String defaultStr) {
        // The literal text "null" counts as empty, so null, "" and "null" all yield defaultStr.
        return org.apache.commons.lang3.StringUtils.isEmpty(str) ? defaultStr : (!"null".equals(str) ? str : defaultStr);
    }

    /**
     * 判断是否是图片地址
     *
     * @param url str
     * @return boolean
     */
    public static boolean isImageUrl(String url) {
        boolean isAdv = false;
        String regex = "(http.+\\.(jpg|gif|png|bmp))";
        if (url == null || url.length() == 0) {
            return isAdv;
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        while (m.find()) {
            isAdv = true;
        }
        return isAdv;
    }

    /**
     * 将以,号分隔开的字符串转为列表
     * @param str str
     * @return List
     */
    public static List<String> splitCsv(String str) {
        List<String> result = new ArrayList<>();
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(str)) {
            // String.split drops trailing empty strings, so "a,,b," yields [a, "", b]. Null or
            // empty input gives an empty list.
            for (String aStr : str.split(",")
                    ) {
                result.add(aStr);
            }
        }
        return result;
    }

    /**
     * 将url转为最后一个段落
     * @param url str
     * @return String
     */
    public static String lastSegment(String url) {
        if (org.apache.commons.lang3.StringUtils.isEmpty(url))
            return "";
        String[] split = url.split("/");
        return split[split.length - 1];
    }

    /**
     * 如果字符串为空或为0则返回"暂无"
     * @param str str
     * @return String
     */
    public static String orDash(String str) {
        try {
            // Text that is empty, not numeric, or numerically zero such as "0.00" becomes 暂无, and
            // any other number is returned unchanged.
            return org.apache.commons.lang3.StringUtils.isNotEmpty(str) ? (Double.parseDouble(str) == 0 ? "暂无" : str) : "暂无";
        } catch (NumberFormatException e) {
            return "暂无";
        }
    }

    /**
     * 将字符串转为浮点数， 如果字符串为空或为0则使用默认字符串
     * @param str 待转换字符串
     * @return 浮点数
     */
    public static float toFloatOrZero(String str) {
        // Empty, null, "null" and zero all parse as 0. Unlike orDash, non-numeric text such as
        // "abc" throws NumberFormatException from Double.parseDouble.
        return Float.parseFloat(
                org.apache.commons.lang3.StringUtils.isNotEmpty(str) ? ("null".equals(str) ? "0" : (Double.parseDouble(str) == 0 ? "0" : str)) : "0"
        );
    }
}
