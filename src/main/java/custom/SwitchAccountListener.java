/*
 * Callbacks the account-switch screen sends to the code that opened it.
 */
package custom;

public interface SwitchAccountListener {

void OnSwitchAccountClicked();
void OnAfterSuccessLoginFromSwitchAccount();

}
