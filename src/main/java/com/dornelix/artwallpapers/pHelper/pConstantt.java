package com.dornelix.artwallpapers.pHelper;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class pConstantt {

  public static final  String UR_AP = "https://play.google.com/store/apps/details?id="+"com.dornelix.wallpaper";
  public static final int COL_NAM = 3;
  public static final int PADDING_GR = 8;
  public static final int REQUEST_WRITE_STORAGE = 112;

  /**
   * Relative folder name, "DCIM/Camera".
   */
  public static final String AL_PHOT = Environment.DIRECTORY_DCIM+"/Camera";

  /**
   * Extensions are lowercase and have no leading dot.
   */
  public static final List<String> EX_FIL = Arrays.asList("jpg", "jpeg", "png");

}
