/*
 * Carries a no-op isAdsReady callback and a millisecond delay, both public so callers can replace
 * them; init returns a new instance.
 */
package custom;

public class AdsIsReady {
    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.c();
    }

    public InterfaceCallbackAdsIsReady InterfaceCallbackAdsIsReady_ = new InterfaceCallbackAdsIsReady() {
        @Override
        public void isAdsReady(boolean isAdsReady) {

        }
    };
    public int delayInMiliseconds = 0;

    public static AdsIsReady init() {
        return new AdsIsReady();
    }
}
