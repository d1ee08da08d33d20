/*
 * WebView that shows source code highlighted by highlight.js, with scripts and styles loaded from
 * the app's assets. The source comes from a File, a String, or a URL handed to SourceLoadTask;
 * File and String both reach setSource(String). That method builds a full HTML page from the theme
 * stylesheet, optional line-number styles and scripts, and the escaped code, then loads it.
 * Language, theme and line numbers are plain fields read only when the page is built, so they must
 * be set before setSource to take effect.
 */
package com.talmelia.highlightjs;

import listeners.OnContentChangedListener;
import listeners.OnLanguageChangedListener;
import listeners.OnThemeChangedListener;

import models.HighlightLanguage;
import models.Theme;

import tasks.SourceLoadTask;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class HighlightJsView extends WebView {

    public HighlightLanguage highlightLanguage = HighlightLanguage.AUTO_DETECT;
    public Theme theme = Theme.DEFAULT;
    public boolean zoomSupportEnabled = false;
    public boolean showLineNumbers = false;

    /**
     * Loads a blank page first; JavaScript is needed for highlight.js. Zoom support starts from
     * the field's initial false, so zoom stays off until setZoomSupportEnabled(true). Built-in
     * zoom is enabled, but its on-screen buttons are hidden.
     */
    public HighlightJsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadUrl("about:blank");
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(zoomSupportEnabled);
        settings.setDisplayZoomControls(false);

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Reads line by line and appends "\n" after each line, so line endings become \n and a
     * non-empty file always ends with one, e.g. "a\r\nb" becomes "a\nb\n". The reader uses the
     * default charset. On IOException, source stays null and only a log entry is written. An empty
     * file gives "", which setSource(String) rejects.
     */
    public void setSource(File file) {
        String source = null;
        try (FileInputStream is = new FileInputStream(file)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            source = builder.toString();
        } catch (IOException e){
            e.printStackTrace();
        }

        if (source == null) {
            Log.e(getClass().getSimpleName(), "Unable to encode file: " + file.getAbsolutePath());
            return;
        }
        setSource(source);
    }

    /**
     * Hands this view and the URL to SourceLoadTask and starts it with execute(); nothing is
     * loaded here directly.
     */
    public void setSource(URL url){
        new SourceLoadTask(this, url).execute();
    }

    public void setSource(String source) {
        // A null or empty source is logged and ignored, and the current page stays as it is.
        if (source == null || source.length() == 0) {
            Log.e(getClass().getSimpleName(), "Source can't be null or empty.");
            return;
        }

        // Relative to the base URL passed to loadDataWithBaseURL, so the stylesheet resolves to
        // styles/<theme value>.css in the assets folder.
        String stylesDir = "./styles/";
        String themeString = theme.value;

        // a language without a value lets highlight.js detect it
        String lang = highlightLanguage.value;
        boolean autoDetection = lang == null;

        // The numbers are right-aligned and cannot be selected, so selecting code for copying
        // skips them.
        String lineNumCss = (showLineNumbers ?  ""
                + "<style type=\"text/css\">\n"
                + ".hljs-line-numbers {\n"
                + "\ttext-align: right;\n"
                + "\tborder-right: 1px solid #ccc;\n"
                + "\tcolor: #999;\n"
                + "\t-webkit-touch-callout: none;\n"
                + "\t-webkit-user-select: none;\n"
                + "\t-khtml-user-select: none;\n"
                + "\t-moz-user-select: none;\n"
                + "\t-ms-user-select: none;\n"
                + "\tuser-select: none;\n"
                + "}\n"
                + "</style>\n"
                : "");

        String lineNumToggle = (showLineNumbers ? "<script src=\"./highlightjs-line-numbers.min.js\"></script>\n"
                : "");

        // Order matters: highlight.pack.js must load before the line-number script and before the
        // init calls that use hljs. The viewport tag with maximum-scale=1.0 is left out when zoom
        // is enabled so that it cannot block zooming. &, < and > in the source are escaped so the
        // code is neither parsed as tags nor decoded as entities.
        String fragment = "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "    <meta charset=\"utf-8\">\n"
                + (zoomSupportEnabled ? ""
                : "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\">\n")
                + "    <style type=\"text/css\">\n"
                + "       html, body {\n"
                + "           width:100%;\n"
                + "           height: 100%;\n"
                + "           margin: 0px;\n"
                + "           padding: 0px;\n"
                + "       }\n"
                + "   </style>\n"
                + "<link rel=\"stylesheet\" href=\""
                + stylesDir
                + themeString + ".css\">\n"
                + lineNumCss
                + "    <script src=\"./highlight.pack.js\"></script>\n"
                + lineNumToggle
                + "    <script>hljs.initHighlightingOnLoad();</script>\n"
                + (showLineNumbers ? "<script>hljs.initLineNumbersOnLoad();</script>\n" : "")
                + "</head>\n"
                + "<body style=\"margin: 0; padding: 0\">\n"
                + (autoDetection ? "<pre><code>" + source.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + "</code></pre>\n"
                : "<pre><code class=\""
                        + lang
                        + "\">"
                        + source.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")
                        + "</code></pre>\n")
                + "</body>\n"
                + "</html>\n";

        loadDataWithBaseURL("file:///android_asset/", fragment, "text/html",
                "utf-8", null);
    }

    public HighlightLanguage getHighlightLanguage() {
        return this.highlightLanguage;
    }

    public Theme getTheme() {
        return this.theme;
    }

    /**
     * This setter and the ones for theme and line numbers only store the value; the page changes
     * on the next setSource call.
     */
    public void setHighlightLanguage(HighlightLanguage language) {
        this.highlightLanguage = language;
    }

    public void setOnContentChangedListener(OnContentChangedListener listener) {
        // default implementation does not support callbacks.
    }

    public void setOnLanguageChangedListener(OnLanguageChangedListener listener) {
        // default implementation does not support callbacks.
    }

    public void setOnThemeChangedListener(OnThemeChangedListener listener) {
        // default implementation does not support callbacks.
    }

    public void setShowLineNumbers(boolean showLineNumbers) {
        this.showLineNumbers = showLineNumbers;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Applies supportZoom at once, but the viewport tag that caps scaling is only added or dropped
     * when setSource next builds the page.
     */
    public void setZoomSupportEnabled(boolean enableZoom) {
        this.zoomSupportEnabled = enableZoom;
        getSettings().setSupportZoom(zoomSupportEnabled);
    }

}
