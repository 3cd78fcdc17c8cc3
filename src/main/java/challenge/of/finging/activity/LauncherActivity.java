/*
 * Runs the start-up flow: it fetches remote ad settings, stores them in static AdConfig and
 * AdActivity fields, optionally shows a full-screen splash ad, then opens MainActivity and
 * finishes. initView picks initAdConfig when a platform other than "1" and an ad id are already
 * known, otherwise loadRemoteConfig, which first fills the platform and ad ids from the response.
 * Both end in showMain, which after 500 ms calls initAdSdk; that either loads the splash ad or
 * goes straight to goToMainActivity. Request errors are retried through the shared retryCount
 * before moving on anyway.
 */
package challenge.of.finging.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import challenge.of.finging.MainActivity;
import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.ads.AdConfig;
import challenge.of.finging.ads.AdSdkHelper;
import challenge.of.finging.ads.AdSizeUtils;
import challenge.of.finging.base.BaseActivity;
import challenge.of.finging.entity.AdConfigModel;
import challenge.of.finging.entity.ApiConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import h.f.i.p;

import invincible.brainstorming.fault.king.R;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.mSplashContainer)
    FrameLayout mSplashContainer;


    /**
     * Starting at 1, the first error raises it to 2 and retries, the second to 3 and retries, and
     * the third sees 3 > 2 and goes to showMain, so at most three requests are made.
     */
    private int retryCount = 1;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // The system sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when an existing activity is brought
        // forward instead of started, so this instance closes before touching any ad state.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 从后台恢复，不显示广告
            finish();
            return;
        }
        // 重置广告显示时间
        AdActivity.lastAdShownTime = 0;
        // Together with the line above, these static fields are reset on each real launch so ad
        // timing starts fresh for this run.
        AdActivity.adStartTime = 0;
        AdActivity.adEnabled = true;
        // Without a usable platform or ad id, the app-wide config is fetched first, which supplies
        // those values before the same settings handling.
        if (!"1".equals(AdConfig.getPlatform()) && !TextUtils.isEmpty(AdConfig.getAdId())) {
            Log.i("广告TAG", "开始InitAdConfig");
            initAdConfig();
        } else {
            loadRemoteConfig();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations suppresses the transition when this screen closes,
        // including the finish inside goToMainActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen settings are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume reported in pairs for each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initAdConfig() {
        MobclickAgent.onEvent(this, "hou_tai", "Appid"+AdConfig.getPlatform());
        p adConf = p.n(ApiConfig.queryConfigByKey);
        adConf.d("key", AdConfig.getPlatform());
        adConf.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                Log.i("广告TAG", "http--" + model.toString());
                // Only a 200 code with a non-null obj map reaches the detailed settings; in every
                // other case adPaused is set from closeAd alone, so 1 pauses ads and any other
                // value unpauses them.
                if (model.getCode() == 200) {
                    Map<String,String> obj = model.getObj();
                    if (obj != null) {
                        // Ads pause when status is "0" and the value stored under this build's
                        // channel string equals "1.1" ignoring case; a closeAd of 1 pauses them
                        // too. Neither test clears adPaused.
                        if ("0".equals(obj.get("status"))) {
                            if ("1.1".equalsIgnoreCase(obj.get(LauncherActivity.this.getString(R.string.channel)))) {
                                AdConfig.adPaused = true;
                            }
                        }
                        if (model.getCloseAd() == 1) {
                            AdConfig.adPaused = true;
                        }
                        // adStatus starts from the vacation value and is overridden only when
                        // adMode is exactly "1" to "5"; adMode "3" gives 3, while a missing or "7"
                        // adMode keeps the vacation value.
                        AdConfig.adStatus = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adStatus = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adStatus = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adStatus = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adStatus = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adStatus = 5;
                        }

                        // adDelay is in minutes: "3" becomes 3 * 60 * 1000 = 180000 ms; a
                        // non-numeric value is logged and the previous interval is kept.
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                               e.printStackTrace();
                            }
                        }

                        String zol = obj.get("zol");
                        // True whenever isHuawei() is false; otherwise only when zol is empty and
                        // adStatus is not 3. With isHuawei() true and zol empty, adStatus 2 gives
                        // true and adStatus 3 gives false.
                        AdConfig.nativeAdEnabled = (TextUtils.isEmpty(zol) && AdConfig.adStatus != 3) || !AdConfig.isHuawei();

                    } else {
                        AdConfig.adPaused = model.getCloseAd() == 1;
                    }

                } else {
                    AdConfig.adPaused = model.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    // The retry is issued immediately, with no delay between attempts.
                    initAdConfig();
                }
            }
        });
    }


    private void initUmeng(){
        // Initialised with this build's channel string, the same resource compared against the
        // remote map in initAdConfig.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 只使用自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }


    private void initAdSdk() {
        // When ads are paused neither analytics nor the ad SDK is started, and the user goes
        // straight to MainActivity.
        if (!AdConfig.adPaused) {
            // 友盟初始化只有在广告容许展示的时候才加载
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            AdSdkHelper.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // After SDK init succeeds, a splash ad is tried only when nativeAdEnabled;
                    // otherwise MainActivity opens on the UI thread.
                    if (AdConfig.nativeAdEnabled) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // An init failure also sets adPaused, so code reading AdConfig afterwards
                    // treats ads as off for the rest of this run.
                    AdConfig.adPaused = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }
            });
        } else {
            goToMainActivity();
        }
    }

    private void loadSplashAd() {
        Log.i("广告TAG", "开始加载广告"+AdConfig.getAdId());

        // The slot offers two sizes: the full screen in pixels as the image size and AdSizeUtils'
        // computed width and height as the express view size.
        int screenWidth = AdSizeUtils.getScreenWidth(this);
        int screenHeight = AdSizeUtils.getScreenHeight(this);

        float expressWidth = AdSizeUtils.getExpressWidth(this);
        float expressHeight = AdSizeUtils.getExpressHeight(this, screenHeight);

        Log.d("广告TAG", "loadSplashAd--" + expressWidth + "--" + expressHeight + "--" + screenWidth + "--" + screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getAdId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:"+AdConfig.getAdId()+"_模块渲染尺寸："+expressWidth+"*"+expressHeight+"-Image尺寸"+screenWidth+"*"+screenHeight);
        TTAdNative adNative = AdSdkHelper.getAdSdk().createAdNative(this);
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Loading alone changes nothing on screen; the ad is attached only in
                // onSplashRenderSuccess.
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_success", "交互类型："+ad.getInteractionType());
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_fail", AdConfig.getAdId()+"-"+error.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--" + error.getCode() + "--" + error.getMsg());
                // A load failure skips the ad and opens MainActivity.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取广告view
                mSplashContainer.setVisibility(View.VISIBLE);
                // The container is shown before the SDK draws into it; closing the ad, whatever
                // the close type, leads to MainActivity, while clicks and shows are only logged.
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_close", "关闭类型:"+closeType);
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_click");
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_success");
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "render_fail", csjAdError.getCode()+":"+csjAdError.getMsg());
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                // A render failure, like a load failure, skips the ad and opens MainActivity.
                goToMainActivity();
            }
        }, 5000);
    }


    private void showMain() {
        Log.i("广告TAG", "showMain--"+AdConfig.adPaused);
        // Without an ad id ads are forced off here, so initAdSdk later goes straight to
        // MainActivity.
        if (TextUtils.isEmpty(AdConfig.getAdId())) {
            AdConfig.adPaused = true;
        }
        // initAdSdk is posted 500 ms later to the looper of the thread calling showMain, and is
        // skipped once the user has left this screen.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                initAdSdk();
            }
        }, 500);
    }



    /**
     * Handles the response like initAdConfig, except that it first copies the platform name and
     * five ad ids from fixed map keys into AdConfig and has no status or channel pause check.
     */
    private void loadRemoteConfig() {
        p adConf = p.n(ApiConfig.queryConfigByKey);
        adConf.d("key", "invincible.brainstorming.fault.king");
        adConf.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String,String> obj = model.getObj();
                    if (obj != null) {
                        AdConfig.setPlatform(obj.get("appName"));
                        AdConfig.setPrimaryAdId(obj.get("huawei"));
                        AdConfig.setSecondaryAdId(obj.get("vivo"));
                        AdConfig.setSplashId(obj.get("xiaomi"));
                        AdConfig.setInterstitialId(obj.get("oppo"));
                        AdConfig.setRewardId(obj.get("three"));

                        if (model.getCloseAd() == 1) {
                            AdConfig.adPaused = true;
                        }
                        AdConfig.adStatus = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adStatus = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adStatus = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adStatus = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adStatus = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adStatus = 5;
                        }

                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String zol = obj.get("zol");
                        AdConfig.nativeAdEnabled = (TextUtils.isEmpty(zol) && AdConfig.adStatus != 3) || !AdConfig.isHuawei();

                    } else {
                        AdConfig.adPaused = model.getCloseAd() == 1;
                    }

                } else {
                    AdConfig.adPaused = model.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    loadRemoteConfig();
                }
            }
        });
    }


    private void goToMainActivity(){
        Log.d("广告TAG", "goToMainActivity-:");
        // MainActivity is started first; then the splash views are removed and this screen
        // finishes without an exit animation through the overridden finish.
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // 立即结束当前 Activity，不使用淡出动画
        finish();
    }
}
