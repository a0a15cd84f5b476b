/*
 * Base fragment that calls setRetainInstance(true) in onCreate, so each subclass instance survives
 * configuration changes such as rotation.
 */
package com.syvovex.batterymanager.UI.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setRetainInstance(true);
    }
}
