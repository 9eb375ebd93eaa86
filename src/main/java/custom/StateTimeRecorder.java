/*
 * Worker loop that reads the stored lifecycle state name on each pass. It appends the current time
 * to a JSON array kept under a key picked for that state, then sleeps. It ends when the value
 * under tr333dfg3 is non-empty, which ServiceTimeReport.StopService sets. It also ends on any
 * exception, such as a non-numeric delay or an interrupted sleep. TimeReportSender reads the
 * arrays it writes.
 */
package custom;

import android.text.TextUtils;

class StateTimeRecorder implements Runnable {

    final ServiceTimeReport reportService;
    /**
     * Pause between passes in milliseconds, kept as text and parsed on every pass.
     */
    final String delayWrite;

    StateTimeRecorder(ServiceTimeReport reportService, String delayWrite) {
        this.reportService = reportService;
        this.delayWrite = delayWrite;
    }

    @Override
    public void run() {
        try {
            while (true) {

                final String strk_gamestate = CfgIsdk.setget_preference_str("1", reportService, CfgIsdk.get_id,
                        "gs6473jf2");
                CfgIsdk.LogCfgIsdk("ServiceTimeReport strk_gamestate" + strk_gamestate);

                final String strk_gamestate_end = CfgIsdk.setget_preference_str("1", reportService, CfgIsdk.get_id,
                        "tr333dfg3");

                if (!TextUtils.isEmpty(strk_gamestate_end)) {
                    break;
                }
                final int delay = Integer.valueOf(delayWrite);
                CfgIsdk.LogCfgIsdk("ServiceTimeReport delay " + delay);

                final String strk_lc_state = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "st747ew");
                CfgIsdk.LogCfgIsdk("ServiceTimeReport strk_lc_state " + strk_lc_state);

                String str_keyUlti = null;
                String strk_lc_state_time = "";
                // Only these four state names map to a key, and any other value leaves the key
                // null, made "" below.
                if (strk_lc_state.equals("onDestroy")) {
                    str_keyUlti = "des3244ff";

                } else if (strk_lc_state.equals("onPause")) {
                    str_keyUlti = "ps244ff";

                } else if (strk_lc_state.equals("onCreate")) {
                    str_keyUlti = "cr3244ff";

                } else if (strk_lc_state.equals("onResume")) {
                    str_keyUlti = "res3244ff";

                }

                str_keyUlti = TextUtils.isEmpty(str_keyUlti) ? "" : str_keyUlti;

                // A non-empty but unknown state still reaches this block, and the read and write
                // then use the empty key.
                if (!TextUtils.isEmpty(strk_lc_state)) {

                    strk_lc_state_time = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                            str_keyUlti);

                    // Example: a stored "[5]" becomes "[5,<now>]" and is written back under the
                    // same key, so each pass adds one timestamp.
                    strk_lc_state_time = reportService.setJSONArrayTime(strk_lc_state_time);
                    strk_lc_state_time = CfgIsdk.setget_preference_str(strk_lc_state_time, reportService, CfgIsdk.set_id,
                            str_keyUlti);

                    CfgIsdk.LogCfgIsdk("ServiceTimeReport str_keyUlti "
                            + CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id, str_keyUlti));
                }
                // The sleep comes last, so the first timestamp is recorded as soon as the thread
                // starts.
                Thread.sleep(delay);
            }

        } catch (Exception e) {
            return;
        }
    }
}
