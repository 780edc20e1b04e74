/*
 * Opens the trouble-code screen from the dashboard against a paired Elm327 and checks how its
 * answer to mode 03 is shown: a list of codes with descriptions, or an empty-state text when none
 * is stored. Setup pairs a fresh adapter, which also stores the dashboard choice so
 * MeterType2Fragment is on screen. openTroubleCodes taps that meter's icon3 and polls until the
 * read has produced either result. No connection is opened beforehand, so the read starts with
 * BluetoothConnector.socket null.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.activities.MainDashboardActivity;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.obd.Elm327;
import utils.BluetoothConnector;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TroubleCodesTest {

    // The socket is static: leave none behind for the next test class (Settings binds to it).
    @After
    public void closeSocket() {
        BluetoothConnector.socket = null;
    }
    private static final String ADDRESS = "00:1D:A5:68:98:8B";
    /**
     * Recreated before each test; its storedCodes decides what mode 03 answers.
     */
    private Elm327 elm;

    @Before
    public void connectedElm327() throws Exception {
        // Every test starts with no open socket, whatever an earlier test class left.
        BluetoothConnector.socket = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        elm = Elm327.paired(ADDRESS);
    }

    /** Opens the trouble-code screen from the dashboard and waits until the read has finished. */
    private TroubleCodesFragment openTroubleCodes() throws InterruptedException {
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Five looper seconds let the dashboard finish starting before icon3 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((MeterType2Fragment) activity.getSupportFragmentManager().findFragmentByTag("MeterType2Fragment"))
                .binding.icon3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TroubleCodesFragment fragment = (TroubleCodesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TroubleCodesFragment");
        // Up to 250 rounds of 20 ms real sleep, about five seconds, until the list has an adapter
        // or the empty text is visible; either one marks a finished read, and the final idle runs
        // whatever the read posted last.
        for (int i = 0; i < 250 && fragment.codesList.getAdapter() == null
                && fragment.emptyText.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void listsTheStoredCodesWithTheirDescriptions() throws Exception {
        // Six data bytes hold three two-byte codes: 01 71 is P0171, 03 00 is P0300 and 00 00 is an
        // empty slot, so two codes are expected.
        elm.storedCodes = "01 71 03 00 00 00";
        TroubleCodesFragment fragment = openTroubleCodes();

        // Mode 03 is the last command the adapter received, after any setup commands.
        assertEquals("03", elm.received.get(elm.received.size() - 1));
        assertEquals(2, fragment.codesList.getAdapter().getItemCount());
        // Rows are the list's direct children, each a TextView showing the code, a colon and its
        // description.
        TextView first = (TextView) fragment.codesList.getChildAt(0);
        assertEquals("P0171 : System too lean (bank 1)", first.getText().toString());
        assertEquals(View.GONE, fragment.emptyText.getVisibility());
    }

    @Test
    public void saysNoneWhenNoCodesAreStored() throws Exception {
        // The adapter keeps its default storedCodes, in which no code is set.
        TroubleCodesFragment fragment = openTroubleCodes();

        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        // With no codes, no adapter is set on the list at all.
        assertEquals(null, fragment.codesList.getAdapter());
        // an opaque page over the meter that keeps taps to itself; Back shows the meter again
        assertTrue(fragment.requireView().isClickable() && fragment.requireView().getBackground().getOpacity() == PixelFormat.OPAQUE);
        // Back is pressed through the fragment's activity; once the looper runs, the fragment must
        // have been removed.
        fragment.requireActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
    }
}
