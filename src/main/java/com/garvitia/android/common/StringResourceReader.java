package com.garvitia.android.common;

import android.content.Context;

import com.garvitia.android.R;

/**
 * Reads the game settings that the game puts in its string resources.
 */
public class StringResourceReader {

    /** The game id (R.string.game_id), sent as "g" and appended to the web page routes. */
    public static String getGameId(Context context) {
        return context.getString(R.string.game_id);
    }

    /** The SDK key of the game (R.string.sdk_key), sent as "s". */
    public static String getSdkKey(Context context) {
        return context.getString(R.string.sdk_key);
    }
}
