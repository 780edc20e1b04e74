/*
 * Reads stored diagnostic trouble codes from an OBD-II adapter over Bluetooth and lists them with
 * descriptions. onCreateView shows a loading dialog that cannot be cancelled and starts
 * DtcReadTask with the adapter address saved under "ObdDeviceAddress". The task connects, sends
 * the reset, echo-off, line-feed-off and automatic-protocol setup commands, then sends the
 * trouble-code request. It reports the outcome as numbered messages to messageHandler, which
 * handles them on the looper of the thread that created the fragment. Message 4 carries the code
 * text and fills the list, while failure messages show a toast.
 */
package app.dashboard;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MenuClickListener;
import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.utilities.FancyDashboards;
import com.github.pires.obd.commands.control.TroubleCodesCommand;
import dashboard.ui.TroubleCodeAdapter;
import com.github.pires.obd.exceptions.MisunderstoodCommandException;
import com.github.pires.obd.exceptions.NoDataException;
import com.github.pires.obd.exceptions.UnableToConnectException;
import com.github.pires.obd.commands.protocol.EchoOffCommand;
import com.github.pires.obd.commands.protocol.LineFeedOffCommand;
import com.github.pires.obd.commands.protocol.ObdResetCommand;
import com.github.pires.obd.commands.protocol.SelectProtocolCommand;
import com.github.pires.obd.enums.ObdProtocols;
import prefs.AppPreferences;
import utils.BluetoothConnector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TroubleCodesFragment extends Fragment {
    public final static int DEFAULT_MESSAGE_ID = 0;
    public TextView emptyText;
    public RecyclerView codesList;
    public DialogFragment loadingDialog;
    /**
     * The worker thread posts failure numbers directly: 1 for a failed connection, 10 to 14 for
     * command errors and 15 for NoDataException. onPostExecute posts 4 with the result. Every
     * branch returns false, so the Handler also runs its own handleMessage, which does nothing in
     * the base class.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message messageInfo) {
            Log.d("TroubleCodes", "Message received on handler");
            int what = messageInfo.what;
            // Connection and command failures also pop the back stack after the toast.
            if (what == 0) {
                showToast(getString(R.string.text_bluetooth_nodevice));
            } else if (what == 1) {
                showToast(getString(R.string.text_bluetooth_error_connecting));
            } else if (what == 3) {
                showToast(getString(R.string.text_dtc_no_data));
                return false;
            } else if (what == 4) {

                // This string is null after most failed runs and may be empty. The check below
                // sends both of those cases to the empty text instead of the list.
                String dtcString = (String) messageInfo.obj;
                // dtc_keys and dtc_values are parallel arrays indexed by the key count, so the
                // values array must be at least as long as the keys array. If a key appears twice,
                // the later description replaces the earlier one.
                String[] dtcKeys = FancyDashboards.getInstance().getResources().getStringArray(R.array.dtc_keys);
                String[] dtcValues = FancyDashboards.getInstance().getResources().getStringArray(R.array.dtc_values);

                Map<String, String> dtcDescriptions = new HashMap<>();
                for (int i = 0; i < dtcKeys.length; i++) {
                    dtcDescriptions.put(dtcKeys[i], dtcValues[i]);
                }

                List<String> dtcCodes = new ArrayList<>();
                if (dtcString != null && !dtcString.isEmpty()) {
                    String[] dtcLines = dtcString.split("\n");
                    for (String perCode : dtcLines) {
                        // Each line is taken as one code. A code with no entry in the map still
                        // gets a row, because the null lookup becomes text; for example, "P0420"
                        // alone becomes "P0420 : null".
                        dtcCodes.add(perCode + " : " + dtcDescriptions.get(perCode));
                        Log.d("TEST", perCode + " : " + dtcDescriptions.get(perCode));
                    }
                    // Each message 4 with codes builds a fresh adapter and layout manager,
                    // replacing whatever list was set before.
                    TroubleCodeAdapter codeAdapter = new TroubleCodeAdapter(requireActivity(), dtcCodes);
                    codesList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    codesList.setAdapter(codeAdapter);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
                // onPostExecute posts message 4 whenever doInBackground returns, including failed
                // runs, so this is where the loading dialog closes in those cases too.
                loadingDialog.dismiss();
                return false;

            } else if (what == 10) {
                showToast(getString(R.string.text_obd_command_failure));
            } else if (what == 11) {
                showToast(getString(R.string.text_obd_command_failure) + " IO");
            } else if (what == 12) {
                showToast(getString(R.string.text_obd_command_failure) + " UTC");
            } else if (what == 13) {
                showToast(getString(R.string.text_obd_command_failure) + " IE");
            } else if (what == 14) {
                showToast(getString(R.string.text_obd_command_failure) + " MIS");
            } else if (what == 15) {
                // A NoDataException is taken to mean there are no stored codes. It gets a long
                // toast and returns early, so the screen stays open.
                String error = getString(R.string.text_noerrors);
                Toast.makeText(requireActivity(), error, Toast.LENGTH_LONG).show();
                return false;
            } else {
                return false;
            }
            // Only the toast branches for 0, 1 and 10 to 14 reach this line. Codes 3 and 15 return
            // early and keep the screen.
            requireActivity().getSupportFragmentManager().popBackStack();
            return false;
        }
    });
    /**
     * Both this and device are assigned on the task's worker thread inside doInBackground.
     */
    public BluetoothSocket socket = null;
    public BluetoothDevice device = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trouble_codes, container, false);
        ((ImageView) view.findViewById(R.id.iv_back)).setOnClickListener(new MenuClickListener(this, 7));
        emptyText = view.findViewById(R.id.tv_no_trouble_codes);
        codesList = view.findViewById(R.id.rv_trouble_codes);
        // The dialog is shown before the task starts and closed by message 4. Making it
        // non-cancelable keeps the user from dismissing it while the adapter is being read.
        loadingDialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", requireActivity().getResources().getString(R.string.fetching_codes));
        loadingDialog.setArguments(bundle);
        loadingDialog.setCancelable(false);
        loadingDialog.show(requireActivity().getSupportFragmentManager().beginTransaction(), "Loading Dialog");
        // If no adapter address has been saved, the default "0" is passed instead.
        // AsyncTask.execute runs tasks one at a time on its shared serial executor.
        new DtcReadTask().execute(AppPreferences.getInstance().preferences.getString("ObdDeviceAddress", "0"));
        return view;
    }

    public void showToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * doInBackground returns the formatted code text on success. On a failed run it returns null,
     * or the partial result after a generic exception. Failure codes are posted straight from the
     * worker thread, and the result itself goes through onPostExecute on the main thread.
     */
    public class DtcReadTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... params) {
            String result = "";
            synchronized (this) {
                Log.d("TroubleCodes", "Starting service..");

                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                device = btAdapter.getRemoteDevice(params[0]);

                Log.d("TroubleCodes", "Stopping Bluetooth discovery.");
                // Discovery is cancelled before connecting because an active scan slows Bluetooth
                // socket connections.
                btAdapter.cancelDiscovery();

                Log.d("TroubleCodes", "Starting OBD connection..");
                try {
                    socket = BluetoothConnector.connect(device);
                } catch (Exception e1) {
                    Log.e("TroubleCodes", "There was an error while establishing connection. -> " + e1.getMessage());
                    Log.d("TroubleCodes", "Message received on handler here");
                    // After a connection failure, message 1 is posted and the method returns null.
                    // onPostExecute still runs afterwards and posts message 4 with null.
                    messageHandler.obtainMessage(1).sendToTarget();
                    return null;
                }


                Log.d("TroubleCodes", "Queueing jobs for connection configuration..");
                try {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(1);
                        }
                    });
                    // The setup commands run in this order before the request. Turning echo and
                    // line feeds off keeps the sent command and extra newlines out of the replies,
                    // and AUTO lets the adapter choose the vehicle protocol itself.
                    new ObdResetCommand().run(socket.getInputStream(),socket.getOutputStream());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(2);
                        }
                    });
                    new EchoOffCommand().run(socket.getInputStream(),socket.getOutputStream());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(3);
                        }
                    });
                    new LineFeedOffCommand().run(socket.getInputStream(),socket.getOutputStream());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(4);
                        }
                    });
                    new SelectProtocolCommand(ObdProtocols.AUTO).run(socket.getInputStream(),socket.getOutputStream());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(5);
                        }
                    });

                    // The request runs over the same socket streams as the setup commands, so it
                    // depends on the configuration steps above having succeeded.
                    TroubleCodeResponse trouble = new TroubleCodeResponse();
                    trouble.run(socket.getInputStream(), socket.getOutputStream());
                    result = trouble.getFormattedResult();
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(6);
                        }
                    });
                    // Success returns here. Every specific catch below falls through to the
                    // trailing return null; only the generic catch returns result.
                    return result;
                } catch (IOException e) {
                    // A broken link is closed, so the next read connects anew instead of reusing it.
                    BluetoothConnector.close();
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    // The failure codes are: 11 for an I/O error, 13 for an interruption, 12 when
                    // the adapter cannot reach the vehicle, 14 for a command the adapter did not
                    // understand and 15 for no data.
                    messageHandler.obtainMessage(11).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(13).sendToTarget();
                } catch (UnableToConnectException e) {
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(12).sendToTarget();
                } catch (MisunderstoodCommandException e) {
                    e.printStackTrace();
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(14).sendToTarget();
                }catch (NoDataException e){
                    // An empty answer to the request is reported as message 15, meaning no stored
                    // codes, rather than as a command failure.
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(15).sendToTarget();
                } catch (Exception e) {
                    Log.e("DTCERR", e.getMessage());
                    messageHandler.obtainMessage(10).sendToTarget();
                    return result;
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // This runs on the main thread for every returned value, including null from the
            // failure paths, which the handler shows as the empty text.
            messageHandler.obtainMessage(4, result).sendToTarget();
        }
    }

    /**
     * Extends the library's trouble-code command only to change how its raw reply is formatted.
     */
    public class TroubleCodeResponse extends TroubleCodesCommand {
        // Strips the adapter's status text from the raw response.
        @Override
        public String formatResult() {
            // Both markers are removed wherever they appear; for example, "SEARCHING...43" becomes
            // "43".
            return rawData.replace("SEARCHING...", "").replace("NODATA", "");
        }
    }
}
