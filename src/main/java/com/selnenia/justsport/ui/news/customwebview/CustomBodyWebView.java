/*
 * A web view for article bodies. It wraps HTML fragments in a full document, injects a style block
 * with a bundled font and, optionally, a size and color, then loads the result on a white
 * background. Each load method configures settings and installs a new WebViewInterceptorClient
 * that is handed the current image callback, so setCallbackImageInterceptor has to be called
 * before loading for that client to receive it.
 */
package com.selnenia.justsport.ui.news.customwebview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;

import com.selnenia.justsport.core.interfaces.Callback;

public class CustomBodyWebView extends VideoEnabledWebView {
    /**
     * Read only when a load creates its WebViewInterceptorClient; changing it later does not reach
     * a client already installed.
     */
    public Callback<MaximizeImage> callback;

    /**
     * Not assigned in this class; the two-argument loadHtml passes whatever it holds.
     */
    public Activity activity;

    public CustomBodyWebView(Context context) {
        super(context);
    }

    public CustomBodyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBodyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String fixHtmlStyling(String data) {
        return this.fixHtmlStyling(data, null, null);
    }

    /**
     * Leaves the body rule open, and the caller appends the closing brace. For (14, "#000000") it
     * produces padding 10px, font family regular, font size 14px !important and color #000000.
     */
    private String addFontSizeClass(int fontSize, String colorHex) {
        String fontFamily = "regular";
        StringBuilder cssText = new StringBuilder();
        cssText.append("body {\n");
        cssText.append("   padding: 10px; \n");
        cssText.append("   font-family: ").append(fontFamily).append(";\n");
        cssText.append("   font-size:").append(fontSize).append("px !important;\n");
        cssText.append("   color:").append(colorHex).append(";\n");
        return cssText.toString();
    }

    /**
     * The sized rule is used only when both size and color are non-null; if either is null, the
     * plain body rule with padding and font only is used.
     */
    private String fixHtmlStyling(String data, Integer fontSize, String colorHex) {
        String fontFamily = "regular";
        // Points the font face at fonts/regular.otf in the app's assets.
        String url = "\"file:///android_asset/fonts/" + fontFamily + ".otf" + "\"";

        String css;
        if (fontSize != null && colorHex != null) {
            css = "<style> \n@font-face {\n" +
                    "   font-family: " + fontFamily + ";\n" +
                    "   src: url(" + url + ");\n" +
                    "}\n" +
                    addFontSizeClass(fontSize, colorHex) + "}\n" +
                    "</style>";
        } else {
            css = "<style> \n@font-face {\n" +
                    "   font-family: " + fontFamily + ";\n" +
                    "   src: url(" + url + ");\n" +
                    "}\n" +
                    "body {\n" +
                    "   padding: 10px; \n" +
                    "   font-family: " + fontFamily + ";\n\n" +
                    "}\n" +
                    "</style>";
        }

        // Content with no closing head tag is wrapped in a minimal document so the split below
        // finds one. For example, <p>Hi</p> becomes
        // <html><head></head><body><p>Hi</p></body></html>.
        if (!data.contains("</head>")) {
            data = "<html><head></head><body>" + data + "</body></html>";
        }

        String[] prefixSuffix = data.split("<head>");

        prefixSuffix = data.split("</head>");

        // The style block goes just before the closing head tag, so its rules apply to the whole
        // body.
        data = prefixSuffix[0] + css + "</head>" + prefixSuffix[1];
        return data;
    }

    public void setCallbackImageInterceptor(Callback<MaximizeImage> callbackListener) {
        callback = callbackListener;
    }

    /**
     * Always styles at 14px in black, and turns on DOM storage, JavaScript and cookies before
     * loading.
     */
    public void loadData(String res, Activity activity) {
        this.setVisibility(VISIBLE);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // Above LOLLIPOP, third-party cookies are allowed for this view; on older levels only the
        // global cookie setting is turned on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        setWebViewClient(new WebViewInterceptorClient().setCallbackListener(callback, activity));

        String content = fixHtmlStyling(res, 14, "#000000");
        String webDomain = null;
        String base64 = null;
        // If the content mentions one of these domains, that domain becomes the base URL for the
        // loaded page; otherwise the base URL stays null.
        if (content.contains("https://twitter.com")) {
            webDomain = "https://twitter.com";
            base64 = "";
        } else if (content.contains("https://facebook.com")) {
            webDomain = "https://facebook.com";
            base64 = "";
        }
        this.loadDataWithBaseURL(webDomain, content, "text/html", "UTF-8", base64);
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Unlike loadData, this installs VideoEnabledWebChromeClient, lets scripts open windows, and
     * stops file URLs from reaching other files or origins. It does not change DOM storage or
     * cookie settings.
     */
    public void loadHtml(String bodyHtml, int fontSize, String colorHex, Activity activity) {
        this.setVisibility(VISIBLE);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        setWebChromeClient(new VideoEnabledWebChromeClient());
        setWebViewClient(new WebViewInterceptorClient().setCallbackListener(callback, activity));


        String content = fixHtmlStyling(bodyHtml, fontSize, colorHex);
        this.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Uses a font size of 15 and the activity field for the interceptor client.
     */
    public void loadHtml(String bodyHtml, String colorHex) {
        loadHtml(bodyHtml, 15, colorHex, activity);
    }
}
