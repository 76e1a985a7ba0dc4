// Stand-in for the JPush Android SDK (its Android jar is served only inside an npm package, needs native libraries and
// talks to fixed server addresses built into it): init assigns this install a registration id, kept in
// SharedPreferences as the push service would keep it, and announces it with the SDK's REGISTRATION broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class JPushInterface {
    private static final String PREFS = "jpush_registration";
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString("registration_id", "").isEmpty()) {
            StringBuilder id = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) {
                id.append(Character.forDigit(random.nextInt(16), 16));
            }
            prefs.edit().putString("registration_id", id.toString()).commit();
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
            intent.addCategory(context.getPackageName());
            intent.setPackage(context.getPackageName());
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", id.toString());
            context.sendBroadcast(intent);
        }
    }

    /** The id init assigned to this install, "" before that. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
