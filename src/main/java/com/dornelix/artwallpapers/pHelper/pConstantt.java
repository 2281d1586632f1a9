/*
 * Shared constants: the app's store link, the grid's column count and padding, a permission
 * request code, the DCIM camera folder and the accepted image extensions.
 */
package com.dornelix.artwallpapers.pHelper;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class pConstantt {

  public static final  String APP_URL = "https://play.google.com/store/apps/details?id="+"com.dornelix.wallpaper";
  /**
   * AdpGaler divides the usable width by this to size its thumbnails.
   */
  public static final int NUM_OF_COLUMNS = 3;
  public static final int GRID_PADDING = 8;
  public static final int REQUEST_WRITE_STORAGE = 112;

  public static final String PHOTO_ALBUM = Environment.DIRECTORY_DCIM+"/Camera";

  public static final List<String> FILE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png");

}
