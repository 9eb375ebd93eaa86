/*
 * Result callback carrying one string on success and one on failure.
 */
package custom;

public interface InterfaceString {

    void onSuccess(String str);

    void onFailed(String str);
}
