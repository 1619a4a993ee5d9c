package com.quararen.yum.laigaoeditor.utils.webview;

/**
 * Parser for article html shown in a WebView. ShenBianGaoJianDetailActivity only keeps a field of
 * this type; no parsing is asked of it, so it has no members.
 */
public class HtmlParser {
}
