package com.garvitia.example;

import android.app.Application;

import com.garvitia.android.Garvitia;

import custom.InterfaceInitSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The game's Application: the SDK's application-start call, as a game makes it. */
public class ExampleApplication extends Application {

    /** Everything the SDK handed back to the game, in order (read by ExampleLauncher). */
    public static final List<String> said = Collections.synchronizedList(new ArrayList<String>());

    public static void say(String s) {
        System.out.println("[game] " + s);
        said.add(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the init call (otherwise getInstance reports onSuccess(2)).
        Garvitia.InterfaceInitSDK_ = new InterfaceInitSDK() {
            @Override
            public void onSuccess(int code) {
                say("init onSuccess(" + code + ")");
            }

            @Override
            public void onFailed(int code) {
                say("init onFailed(" + code + ")");
            }
        };
        Garvitia.InitApplication_WithoutOppo(this);
    }
}
