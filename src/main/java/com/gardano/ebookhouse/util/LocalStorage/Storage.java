/*
 * Records whether onboarding is done, in a private SharedPreferences file named storage under the
 * key isFirstTime.
 */
package com.gardano.ebookhouse.util.LocalStorage;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {
    private static final String IS_FIRST_TIME = "isFirstTime";
    private final SharedPreferences preferences;

    public Storage(Context context) {
        this.preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    /**
     * True once the onboarding has been left; false until then.
     */
    public boolean isOnboardingDone() {
        return this.preferences.getBoolean(IS_FIRST_TIME, false);
    }

    public void setOnboardingDone(boolean onboardingDone) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following isOnboardingDone already sees the new value.
        this.preferences.edit().putBoolean(IS_FIRST_TIME, onboardingDone).apply();
    }
}
