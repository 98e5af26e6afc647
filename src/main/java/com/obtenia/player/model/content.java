/*
 * Adds nothing to UrlContent; it names the same address holder.
 */
package com.obtenia.player.model;

public class content extends UrlContent {
}
