/*
 * Stand-in for the Walle channel reader (not served by any registry). Walle reads a channel name
 * that a packaging step writes into the APK's signing block; this build writes none, so the
 * default is the answer.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
