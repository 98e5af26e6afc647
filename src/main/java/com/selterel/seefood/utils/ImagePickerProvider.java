/*
 * Inherits all file-sharing behaviour from FileProvider, adding no members of its own.
 */
package com.selterel.seefood.utils;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
