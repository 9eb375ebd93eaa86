/*
 * Worker loop that waits one delay on each pass, then reads the four timestamp arrays
 * StateTimeRecorder fills and converts each with CfgIsdk.jsonArray_timeConvert. It sends them,
 * with the SDK key and game ids, through WebApi.doTimeTracking. Its exit check matches
 * StateTimeRecorder: a non-empty value under tr333dfg3 ends it, and so does any exception.
 */
package custom;

import android.os.Bundle;
import android.text.TextUtils;

import com.garvitia.android.manager.net.RequestFactory;

class TimeReportSender implements Runnable {

    final ServiceTimeReport reportService;
    /**
     * Pause between sends in milliseconds, kept as text and parsed on every pass.
     */
    final String delaySend;
    final String sdkKey;
    final String gameId;

    TimeReportSender(ServiceTimeReport reportService, String delaySend, String sdkKey, String gameId) {
        this.reportService = reportService;
        this.delaySend = delaySend;
        this.sdkKey = sdkKey;
        this.gameId = gameId;
    }


    @Override
    public void run() {
        try {
            while (true) {

                String key = "game_idCheck6675s2";
                final String game_id = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id, key);

                final String strk_gamestate = CfgIsdk.setget_preference_str("1", reportService, CfgIsdk.get_id,
                        "gs6473jf2");
                CfgIsdk.LogCfgIsdk("ServiceimeReport strk_gamestate " + strk_gamestate);

                final String strk_gamestate_end = CfgIsdk.setget_preference_str("1", reportService, CfgIsdk.get_id,
                        "tr333dfg3");

                if (!TextUtils.isEmpty(strk_gamestate_end)) {
                    break;
                }

                final int delay = Integer.valueOf(delaySend);

                CfgIsdk.LogCfgIsdk("ServiceTimeReport delay " + delay);
                // The sleep comes before the reads, so the first send waits one full delay and
                // carries the latest recorded times.
                Thread.sleep(delay);

                // This loop only reads these keys, while StateTimeRecorder appends to them.
                final String next = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "des3244ff");

                final String pause = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "ps244ff");
                final String resume = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "res3244ff");
                final String create = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "cr3244ff");

                String first_install = CfgIsdk.setget_preference_str("", reportService, CfgIsdk.get_id,
                        "firstinstall9342j");

                // Example: on a fresh install the flag is empty, so this send carries
                // first_install "0" and stores "1". Later passes read and send "1".
                if (TextUtils.isEmpty(first_install)) {
                    first_install = "0";
                    CfgIsdk.setget_preference_str("1", reportService, CfgIsdk.set_id,
                            "firstinstall9342j");
                }

                Bundle aRes = new Bundle();
                aRes.putString("d", CfgIsdk.jsonArray_timeConvert(next));
                aRes.putString("p", CfgIsdk.jsonArray_timeConvert(pause));
                aRes.putString("r", CfgIsdk.jsonArray_timeConvert(resume));
                aRes.putString("c", CfgIsdk.jsonArray_timeConvert(create));

                aRes.putString("s", sdkKey);
                aRes.putString("g", gameId);
                // "g" is the constructor gameId, while "i" is the value stored under
                // game_idCheck6675s2.
                aRes.putString("i", game_id);

                aRes.putString("first_install", first_install);

                // On each pass a BoilerplateMain from init gets the bundle and the tracking URL
                // and is handed to WebApi for the request.
                BoilerplateMain boilerplateMain = BoilerplateMain.init();
                boilerplateMain.setServiceTimeReport(aRes);
                CfgIsdk.LogCfgIsdk("doTimeTracking query " + boilerplateMain.query);
                boilerplateMain.url_api_custom = reportService.createUrl(RequestFactory.url_userTrackingTime);
                WebApi.init().doTimeTracking(boilerplateMain);
            }

        } catch (Exception e) {
            return;
        }
    }
}
