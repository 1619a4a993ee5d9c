/*
 * Declares an empty class with no members.
 */
package com.quararen.yum.laigaoeditor.utils;

public class WebViewUtils {

}
