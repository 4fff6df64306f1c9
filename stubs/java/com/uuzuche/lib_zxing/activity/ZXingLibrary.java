// Stand-in for lib_zxing's ZXingLibrary (served by no registry): the scanner screen it sets up is not
// part of this build, so initDisplayOpinion has nothing to prepare.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
