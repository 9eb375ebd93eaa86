package com.garvitia.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvitia.android.Garvitia;
import com.garvitia.android.manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import custom.CfgIsdk;

/** The reports the game's calls send to the backend (new character, in-game details, power event, push open). */
public class ReportsTest extends GameTestBase {

    String userId() {
        return SharedPreferencesManager.getInstance(game).getLastUserId();
    }

    @Test
    public void registerNewRoleReportsTheCharacterWithTheArgumentsShifted() throws Exception {
        click("registerNewRole"); // the game passes ("char-1", "Hero", "10") as id, name, level
        waitFor(() -> hit("POST /v2.3/role/create") != null);
        String body = hit("POST /v2.3/role/create");
        assertTrue(body, body.contains("id_user=" + userId()));
        // BoilerplateMain.doRegisterNewRole(ign, server, role_id) gets id, name and level in that order
        assertTrue(body, body.contains("ign=char-1") && body.contains("server=Hero") && body.contains("role_id=10"));
        assertTrue(body, body.contains("g=KUFH"));
    }

    @Test
    public void userDetailReportsTheCharacter() throws Exception {
        click("user_detail");
        waitFor(() -> hit("POST /v2.3/user/ingame") != null);
        String body = hit("POST /v2.3/user/ingame");
        for (String field : new String[]{"i=" + userId(), "si=1", "sn=Server%201", "ig=Hero", "lv=10", "ci=char-1", "did="}) {
            assertTrue(field + " in " + body, body.contains(field));
        }
    }

    @Test
    public void powerEventIsSignedAndTheServersAnswerStored() throws Exception {
        click("user_detail_event");
        waitFor(() -> "true".equals(CfgIsdk.setget_preference_str("", game, CfgIsdk.get_id, "doUsersdfser3wDetailEvent")));
        String event = hit("POST /notification/event/gamepublisher/yjn/power_30k");
        assertTrue(event, event.contains("sig=") && event.indexOf("event=") == event.lastIndexOf("event=")); // each field once
        // once the server has taken it, the SDK sends the event no more (checked once a later request arrived)
        click("user_detail_event");
        click("user_detail");
        waitFor(() -> hit("POST /v2.3/user/ingame") != null);
        assertEquals(1, count(server.hits, "POST /notification/event/gamepublisher/yjn/power_30k"));
    }

    @Test
    public void pushOpenIsLoggedAndItsLinkOpened() throws Exception {
        // the game is opened from a push notification carrying an ads id, an image and a link without scheme
        Intent push = new Intent(game, ExampleGameActivity.class)
                .putExtra("im", "ad-7").putExtra("ia", "http://cdn.example.test/p.png").putExtra("url", "example.test/promo");
        game.setIntent(push);
        Garvitia.getInstance(game).onCreate(game, null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.test/promo", browser.getDataString());
        waitFor(() -> hit("POST /v2.3/log/push-open") != null);
        String body = hit("POST /v2.3/log/push-open");
        assertTrue(body, body.contains("i=" + userId()) && body.contains("im=ad-7") && body.contains("ia=http"));

        // a launch with nothing opened sends no log (checked once a later request arrived)
        game.setIntent(new Intent(game, ExampleGameActivity.class));
        Garvitia.getInstance(game).onCreate(game, null);
        click("user_detail");
        waitFor(() -> hit("POST /v2.3/user/ingame") != null);
        assertEquals(1, count(server.hits, "POST /v2.3/log/push-open"));
    }
}
