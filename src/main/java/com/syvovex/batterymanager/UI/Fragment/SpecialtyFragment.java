/*
 * Runs the specialty panel. onCreateView sends the six button clicks to onClick. onResume loads
 * the real Wi-Fi, Bluetooth, GPS, mobile data and hotspot states into each button's selected
 * state. onClick either toggles a radio directly or opens a settings page, and the next onResume
 * picks up the result. The repair run is a message loop on handlerRepair that lights one cell per
 * message; it shares repaired and repairing with onClick, and onDestroyView stops it before the
 * views go away. The static is…On helpers take any Context, so other code can read the same
 * states.
 */
package com.syvovex.batterymanager.UI.Fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syvovex.batterymanager.R;

import butterknife.ButterKnife;

/**
 * Specialty panel of the main screen: five switches that show and change what draws power, and a
 * repair run that lights the repair cells one after another.
 */
public class SpecialtyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The only message type handlerRepair handles; onDestroyView removes pending messages of this
     * kind.
     */
    private static final int REPAIR_NEXT = 0;
    /**
     * Delay in ms between two lit cells; with the 131 cells of the grid, a run takes about 131 ×
     * 30 = 3930 ms.
     */
    private static final int REPAIR_STEP = 30;
    Button locationButton;
    Button wifiButton;
    Button dataButton;
    Button bluetoothButton;
    Button heatpointButton;
    /**
     * Only repair1 is read. Its parent is taken as the grid, and the run walks that parent's
     * children by index, so every child of that grid counts as a cell.
     */
    View repair1, repair2, repair3, repair4, repair5, repair6, repair7, repair8, repair9, repair10, repair11,
            repair12, repair13, repair14, repair15, repair16, repair17, repair18, repair19, repair20, repair21, repair22,
            repair23, repair24, repair25, repair26, repair27, repair28, repair29, repair30, repair31, repair32, repair33,
            repair34, repair35, repair36, repair37, repair38, repair39, repair40, repair41, repair42, repair43, repair44,
            repair45, repair46, repair47, repair48, repair49, repair50, repair51, repair52, repair53, repair54, repair55,
            repair56, repair57, repair58, repair59, repair60, repair61, repair62, repair63, repair64, repair65, repair66,
            repair67, repair68, repair69, repair70, repair71, repair72, repair73, repair74, repair75, repair76, repair77,
            repair78, repair79, repair80, repair81, repair82, repair83, repair84, repair85, repair86, repair87, repair88,
            repair89, repair90, repair91, repair92, repair93, repair94, repair95, repair96, repair97, repair98, repair99,
            repair100, repair101, repair102, repair103, repair104, repair105, repair106, repair107, repair108, repair109, repair110,
            repair111, repair112, repair113, repair114, repair115, repair116, repair117, repair118, repair119, repair120, repair121,
            repair122, repair123, repair124, repair125, repair126, repair127, repair128, repair129, repair130, repair131;
    Button startRepairButton;
    View adBanner;
    /**
     * Cells lit so far in the running repair.
     */
    private int repaired;
    /**
     * True from the start click until the last cell is lit or the view is destroyed, so a second
     * click cannot queue a second message chain.
     */
    private boolean repairing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialty, container, false);
        ButterKnife.inject(this, view);
        // startRepairButton is in this array so its click reaches the same switch in onClick.
        for (View button : new View[]{locationButton, wifiButton, dataButton, bluetoothButton, heatpointButton, startRepairButton}) {
            button.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here, as the settings pages that some switches open may have changed them.
        Context context = getActivity();
        locationButton.setSelected(isGpsOn(context));
        wifiButton.setSelected(getWifiManager(context).isWifiEnabled());
        dataButton.setSelected(isMobileDataOn(context));
        bluetoothButton.setSelected(isBluetoothOn(context));
        heatpointButton.setSelected(isHeatpointOn(context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending step so the handler does not reach for cells of a destroyed view;
        // resetting repairing lets a new view start a run.
        handlerRepair.removeMessages(REPAIR_NEXT);
        repairing = false;
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wifi_button:
                WifiManager wifiManager = getWifiManager(getActivity());
                // The new state is the opposite of what the manager reports now, and the button
                // shows that requested state without reading it back.
                boolean wifiOn = !wifiManager.isWifiEnabled();
                wifiManager.setWifiEnabled(wifiOn);
                wifiButton.setSelected(wifiOn);
                break;
            case R.id.bluetooth_button:
                // Null on a device without Bluetooth; the click then does nothing and the button
                // keeps its state.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    boolean bluetoothOn = !adapter.isEnabled();
                    if (bluetoothOn) {
                        adapter.enable();
                    } else {
                        adapter.disable();
                    }
                    bluetoothButton.setSelected(bluetoothOn);
                }
                break;
            // Location, data and hotspot are not switched here; each opens a settings page, and
            // onResume shows whatever was chosen there.
            case R.id.location_button:
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.data_button:
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                break;
            case R.id.heatpoint_button:
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            case R.id.start_repair_button:
                // A click while a run is going starts no second one.
                if (!repairing) {
                    repairing = true;
                    repaired = 0;
                    // Every cell is cleared first, so a second run starts from an empty grid, not
                    // from the fully lit end of the last run.
                    ViewGroup cells = (ViewGroup) repair1.getParent();
                    for (int i = 0; i < cells.getChildCount(); i++) {
                        cells.getChildAt(i).setSelected(false);
                    }
                    startRepairButton.setText(R.string.start_repair);
                    // The first cell is lit at once; handleMessage schedules the rest.
                    handlerRepair.sendEmptyMessage(REPAIR_NEXT);
                }
                break;
        }
    }

    /**
     * Lights the next cell of repair_1 to repair_131, which the layout holds in order in one grid,
     * every REPAIR_STEP ms, then says that the repair is done.
     */
    private Handler handlerRepair = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPAIR_NEXT:
                    ViewGroup cells = (ViewGroup) repair1.getParent();
                    // repaired is the index of the next cell, starting at 0 because onClick set
                    // it.
                    cells.getChildAt(repaired).setSelected(true);
                    repaired++;
                    // Stops after the last child: with 131 cells, the 131st message lights index
                    // 130, repaired becomes 131 and no further message is sent.
                    if (repaired < cells.getChildCount()) {
                        handlerRepair.sendEmptyMessageDelayed(REPAIR_NEXT, REPAIR_STEP);
                    } else {
                        repairing = false;
                        startRepairButton.setText(R.string.repair_done);
                    }
                    break;
            }
        }
    };

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isGpsOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location being on does not select the
        // button.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether mobile data is connected.
     */
    public static boolean isMobileDataOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Both a missing mobile network info and mobile data that is enabled but not connected
        // read as off.
        return mobile != null && mobile.isConnected();
    }

    public static boolean isBluetoothOn(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means the device has no Bluetooth, which reads as off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Whether the Wi-Fi hotspot is on. WifiManager hides isWifiApEnabled, so it is reached by
     * reflection, and false is the answer when it can't be read.
     */
    public static boolean isHeatpointOn(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        try {
            // A null result is unboxed inside the try, so that case also reaches the catch.
            return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }
}
