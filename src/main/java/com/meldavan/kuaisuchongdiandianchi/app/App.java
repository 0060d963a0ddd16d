/*
 * Application entry point that reads the packaging channel at startup and starts Umeng analytics
 * with it. Its public static fields are app-wide slots; only channelName is filled here.
 */
package com.meldavan.kuaisuchongdiandianchi.app;

import com.meituan.android.walle.WalleChannelReader;
import com.tortedor.commen.base.BaseApplication;
import com.tortedor.commen.utils.Loger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.meldavan.kuaisuchongdiandianchi.entity.SettingEntity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;

public class App extends BaseApplication {

    public static String channelName;
    public static SettingEntity settingEntity;
    public static MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        initChannelInfo();
    }

    private void initChannelInfo() {
        // The channel must be read before the Umeng init call, which tags all analytics with it;
        // the second argument is the fallback returned when the package carries no channel.
        channelName =  WalleChannelReader.getChannel(getApplicationContext(), "mkqt");
        Loger.e("当前渠道", channelName);
        //友盟统计
        UMConfigure.init(this, Constant.UMENG_KEY, channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO lets the SDK record page views itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


}
