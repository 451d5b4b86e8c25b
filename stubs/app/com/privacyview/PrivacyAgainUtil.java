// Stand-in for the privacy library (not served by any registry here): shows the app's privacy
// policy again in a dialog that the user closes.
package com.privacyview;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.telbefen.byzm.R;

public class PrivacyAgainUtil {

    public static void showPrivacy(Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(R.layout.yszc_dialog)
                .setPositiveButton("关闭", null)
                .show();
    }
}
