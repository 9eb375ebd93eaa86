// Stands in for Firebase Instance ID's token service on the Robolectric host, which has no Google
// Play services: getInstanceId() hands out a push token made once for this install.
package host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    static final String ID = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    static final String TOKEN = ID + ":APA91b" + UUID.randomUUID().toString().replace("-", "");

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return ID;
            }

            @Override
            public String getToken() {
                return TOKEN;
            }
        });
    }
}
