/*
 * Application subclass that stores itself in a static field for global access and enables multidex
 * before any other setup. Its onCreate then initializes LitePal, the network stack and the
 * analytics pre-init, in that order.
 */
package challenge.of.finging;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import challenge.of.finging.ads.AdConfig;
import challenge.of.finging.helper.NetworkInitializer;

import com.qmuiteam.qmui.arch.d_2;
import com.quexin.pickmedialib.j;
import com.umeng.commonsdk.UMConfigure;

import invincible.brainstorming.fault.king.R;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext lets classes from secondary dex files load
        // before onCreate uses them.
        MultiDex.install(this);
    }
    public String getPicturePath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(j.b(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so getInstance returns null before this point;
        // DatabaseHelper.queryArticles depends on it.
        instance = this;
        d.c.a.j.i(true);

        LitePal.initialize(this);
        d_2.d(this);

        NetworkInitializer.initNetwork(this);
        
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
