/*
 * Manages a banner ad and an interstitial ad for one Activity through the ad SDK. bannerInit finds
 * the container by the id given to the constructor, replaces any existing banner, adds a new one
 * and starts loading it. When the banner is closed, a background thread waits two seconds and then
 * messages bannerAgainHandler, which runs bannerInit again. popInit shows an interstitial only
 * when the "hwTimes" count in the "setting" preferences is above 3. popStart loads that
 * interstitial and shows it as soon as it arrives.
 */
package com.tad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbefen.byzm.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdUtils {
    Activity activity;
    UnifiedBannerView bannerView;
    ImageView btn_tclose;
    ViewGroup bannerContainer;
    /**
     * Resource id of the ViewGroup that hosts the banner; the view is looked up again on every
     * bannerInit call.
     */
    int bannerContainerId;


    String appId, bannerId, popId;

    /**
     * Stores only the activity and the container id; no ad is requested until bannerInit or
     * popInit is called.
     */
    public AdUtils(Activity activity, int bannerContainerId) {
        this.activity = activity;
        appId = "YOUR_GDT_APP_ID";
        bannerId = "YOUR_GDT_BANNER_ID";
        popId = "YOUR_GDT_INTERSTITIAL_ID";
        this.bannerContainerId = bannerContainerId;
    }
    /**
     * Created with the constructing thread's looper, so bannerInit runs on that thread even when
     * the message comes from the delay thread in onADClosed.
     */
    Handler bannerAgainHandler = new Handler() {
        public void handleMessage(Message msg) {
            bannerInit();
        }
    };
    public void bannerInit() {
        btn_tclose = activity.findViewById(R.id.btn_tclose);
        bannerContainer = activity.findViewById(bannerContainerId);
        // A reload after a close replaces the old banner instead of stacking a new one on it.
        if (this.bannerView != null) {
            bannerContainer.removeView(this.bannerView);
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(activity, appId, bannerId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                // 横幅关闭两秒后重新加载
                new Thread() {
                    public void run() {
                        try {
                            // Example: a banner closed at time t is requested again about 2000 ms
                            // later; if the thread is interrupted during the sleep, no message is
                            // sent and the reload is skipped.
                            sleep(2000);
                            bannerAgainHandler.sendEmptyMessage(0);
                        } catch (Exception ignored) {
                        }
                    }
                }.start();
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        bannerContainer.addView(this.bannerView);
        this.bannerView.loadAD();
    }

    public void popInit() {
        SharedPreferences settings = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Example: an hwTimes of 3 shows nothing, while 4 or more starts the interstitial; a
        // missing key reads as 0.
        if(settings.getInt("hwTimes",0)>3){
            popStart();
        }
    }
    public void popStart() {
        try {
            interstitialAD = new UnifiedInterstitialAD(activity, appId, popId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Showing from the receive callback means the ad appears only after it has
                    // loaded; if none arrives, onNoAD does nothing and nothing is shown.
                    interstitialAD.show();
                }

                @Override
                public void onNoAD(AdError adError) {
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                }
            });
            interstitialAD.loadAD();
        } catch (Exception ignored) {
        }
    }

    /**
     * Assigned in popStart and read by its listener; it stays null until popStart runs for the
     * first time.
     */
    UnifiedInterstitialAD interstitialAD;
}
