/*
 * Checks the extra parts of the home screen in one pass. The banner container must hold one view,
 * the privacy-policy entry must show a dialog, the feedback entry must start the feedback screen,
 * and the ICP entry must start a browser view Intent. Each started Intent is read back through
 * Screens.nextStarted.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.tad.FankuiActivity;
import com.telbefen.byzm.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @Test
    public void homeHasTheBannerThePrivacyPolicyFeedbackAndTheIcpLink() throws Exception {
        Start.host();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly one child: the banner view, with nothing stacked beside it.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.bannerContainer)).getChildCount());

        home.findViewById(R.id.yszc).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        home.findViewById(R.id.yhfk).performClick();
        assertEquals(FankuiActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        home.findViewById(R.id.rl_icp).performClick();
        Intent browser = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The ICP entry hands the registry address to any browser through ACTION_VIEW rather than
        // opening it inside the app.
        assertEquals("https://beian.miit.gov.cn", browser.getDataString());
    }
}
