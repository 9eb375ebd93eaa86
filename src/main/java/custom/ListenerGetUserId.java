/*
 * Callback contract that reports four string values on success, or a failure with no details.
 */
package custom;

public interface ListenerGetUserId {

     void onSuccess(String v1, String v2, String v3, String v4);

     void onFailure();
}
