package com.garlebex.qymerchant.config;

import android.os.Environment;

import java.io.File;

public final class AppConfig {

    /**
     * Built when the class first loads, from external storage, and always ends with a separator.
     */
    public static final String appDir = new StringBuilder()
            .append(Environment.getExternalStorageDirectory().toString())
            .append(File.separator)
            .append("QYMerchant")
            .append(File.separator)
            .toString();

    /**
     * Lies inside appDir and ends with a separator, so file names can be appended directly.
     */
    public static final String crashDir = new StringBuilder()
            .append(appDir)
            .append("crash")
            .append(File.separator)
            .toString();

    /**
     * Mutable global state shared by every screen. It is not synchronized.
     */
    public static String userCode = "";

    public static int mode = 0;

    public static boolean loggedIn = false;

    public static boolean debugMode = false;

    /**
     * Route codes: maxWidth tells the shared shop list which feature opened it, maxHeight the mode
     * of the product list.
     */
    public static int maxWidth = 1000;

    public static int maxHeight = 1000;

    public static String tempPath = "";

    public static int counter = 0;

    public static String ocrApiUrl = "http://netocr.com/api/recogliu.do";

    public static String faceApiUrl = "http://netocr.com/api/faceliu.do";
    public static String ocrAppId = "YOUR_OCR_APP_ID";

    public static String ocrAppSecret = "YOUR_OCR_APP_SECRET";

    /**
     * The request cipher's password and IV, shared with the backend; AES/CBC needs a 16-byte IV.
     */
    public static String aesKey = "qymerchant-dev-key";

    public static String aesIv = "qymerchant-iv-16";

}
