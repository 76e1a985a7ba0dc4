/*
 * Packs a blacklist duration and reason into an event, replacing null or empty input with the
 * "_NULL_" marker so both fields hold text once built.
 */
package com.ixvaria.charging.ui.reactnative.blacklist.event;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class BlackInfoEvent {

    public final String UNUSE = "_NULL_";

    public String black_reason = UNUSE;

    public String black_duration = UNUSE;


    /**
     * For example, ("", "late") gives black_duration "_NULL_" and black_reason "late".
     */
    public BlackInfoEvent(@Nullable String duration, @Nullable String reason) {
        if(TextUtils.isEmpty(duration)){
            this.black_duration = UNUSE;
        }else {
            this.black_duration = duration;
        }
        if (TextUtils.isEmpty(reason)){
            this.black_reason = UNUSE;
        }else {
            this.black_reason = reason;
        }
    }
}
