package com.garvitia.android.manager.listener;

import com.garvitia.android.model.InApp;

import java.util.List;

/**
 * Result of an in-app list load: 1 with the list, or -1 with a message (list null).
 */
public interface LoadInAppListener {
    void onLoadInAppComplete(int resultCode, String message, List<InApp> inApps);
}
