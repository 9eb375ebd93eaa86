/*
 * Callback that reports whether an ad can be shown, as one boolean.
 */
package custom;

public interface InterfaceCallbackAdsIsReady {
    void isAdsReady(boolean b_ready);
}
