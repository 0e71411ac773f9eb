/*
 * Robolectric tests that drive the app's screens against the local CourtServer on port 8888. They
 * check slider paging, card and navigation targets, scan results, case details, queue numbers and
 * the paged case list. setUp starts the server, which returns early if it is already running, and
 * builds a fresh MenuActivity for every test. Server answers arrive off the main thread, so tests
 * wait with await while the main looper is drained. Activities a screen starts are read back from
 * the application's started-activity queue, in order.
 */
package id.go.zaltebex.simpanglima;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.client.android.Intents;

import court.CourtServer;
import id.go.zaltebex.simpanglima._sliders.SliderView;

import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Prefix that WebView URLs must match exactly in the card and navigation tests.
     */
    private static final String API = "http://court-app.example:8888/pa_antrian/api/";
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        CourtServer.start();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Gives up after 100 rounds of 50 ms, about 5 s, without failing, so callers assert
     * afterwards; idling the main looper each round lets responses posted to it run.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the given text view is non-empty or any toast has appeared, so both a successful
     * answer and an error end the wait.
     */
    private static <T extends Activity> T answered(Class<T> screen, String id, int shown) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id_perk", id)).setup().get();
        await(() -> !text(activity, shown).isEmpty() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest started intent not yet read and checks its target class; if nothing was
     * started, the intent is null and this throws.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void clicked(int card, Class<? extends Activity> screen, String url) {
        menu.findViewById(card).performClick();
        started(screen, url);
    }

    /**
     * Builds the screen from the intent that was actually sent, so it sees the same extras; a web
     * screen's WebView is the only child of the content view because WebviewActivity sets it as
     * the content view directly.
     */
    private void started(Class<? extends Activity> screen, String url) {
        Activity activity = Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
        if (url != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(url, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void sliderShowsTheServersSlidesWithOneDotEachAndMovesOn() throws Exception {
        SliderView slider = menu.findViewById(R.id.sliderView);
        LinearLayout dots = menu.findViewById(R.id.pagesContainer);
        // Slide and dot counts must match, both 4.
        assertEquals(4, slider.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        ImageView slide = (ImageView) slider.getChildAt(0);
        // The first slide's bitmap arrives through Volley, hence the wait.
        await(() -> slide.getDrawable() != null);
        assertNotNull(slide.getDrawable());
        // One step per 3 s is expected: 3000 ms gives page 1, and 9500 ms later, at 12500 ms,
        // three more steps wrap 1 to 2 to 3 to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, slider.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        assertEquals(0, slider.getCurrentItem());
    }

    @Test
    public void cardsStartTheirScreens() {
        // Each click must start exactly its own screen; the queue is read in click order, so a
        // card that starts nothing or two screens breaks the check after it.
        clicked(R.id.qrcode, QrcodeActivity.class, null);
        clicked(R.id.menu_seputarpa, MenuSeputarActivity.class, null);
        clicked(R.id.menu_biaya, WebviewActivity.class, API + "menu_biaya");
        clicked(R.id.menu_sopperkara, WebviewActivity.class, API + "menu_sop");
        clicked(R.id.menu_statistik, WebviewActivity.class, API + "statistik");
        clicked(R.id.menu_info, TutorActivity.class, null);
    }

    @Test
    public void navigationStartsItsScreens() {
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        // Selecting the home item starts MenuActivity again.
        navigation.setSelectedItemId(R.id.navigation_home);
        started(MenuActivity.class, null);
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        started(NotifActivity.class, null);
        navigation.setSelectedItemId(R.id.navigation_notifications);
        started(WebviewActivity.class, API + "content/2/4");
    }

    @Test
    public void infoScreensShowTheirTitleAndText() {
        // These three screens share one layout; each must have a title other than "Simpang Lima"
        // and a non-empty text view.
        for (Class<? extends Activity> screen : new Class[] {NotifActivity.class, MenuSeputarActivity.class,
                TutorActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertNotEquals("Simpang Lima", activity.getTitle());
            assertFalse(text(activity, R.id.text).isEmpty());
        }
    }

    @Test
    public void scanOpensTheScannedCaseAndACancelledScanGoesBack() {
        QrcodeActivity qrcode = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // The scan intent zxing launched is reused to route the result back; RESULT_OK with the
        // scan result extra stands for a finished scan reading 1001.
        Intent scan = shadowOf(qrcode).getNextStartedActivityForResult().intent;
        shadowOf(qrcode).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "1001"));
        assertEquals("1001", nextStarted(InfoActivity.class).getStringExtra("id_perk"));
        assertTrue(qrcode.isFinishing());

        qrcode = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // Clearing earlier starts leaves only what the cancelled scan might start, which must be
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A cancelled scan returns no data, so the contents are null and the toast path runs.
        shadowOf(qrcode).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Scan dibatalkan", ShadowToast.getTextOfLatestToast());
        assertTrue(qrcode.isFinishing());
    }

    @Test
    public void caseShowsItsDataAndSectionsAndItsQueueButtonTakesANumber() throws Exception {
        // Sends one byte of a request and leaves it unfinished until after the first toggle, so
        // that toggle runs while the server holds this incomplete request open.
        Socket slow = new Socket("localhost", 8888);
        slow.getOutputStream().write('G');
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("id_perk", "1001")).setup().get();
        View riwayat = info.findViewById(R.id.expandableMenuRiwayat);
        // The section starts collapsed; the first click opens it and the second closes it again.
        assertEquals(View.GONE, riwayat.getVisibility());
        info.findViewById(R.id.menu_riwayat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        slow.close();
        await(() -> !text(info, R.id.noperk).isEmpty());
        assertEquals("1001/Pdt.G/2019/PA.Smg", text(info, R.id.noperk));
        // Child 1 is the second row of rv_riwayat, whose subtitle must hold that entry's date.
        View row = ((RecyclerView) info.findViewById(R.id.rv_riwayat)).getChildAt(1);
        assertEquals("2019-03-06", ((TextView) row.findViewById(R.id.subtitle)).getText());
        info.findViewById(R.id.menu_riwayat).performClick();
        assertEquals(View.GONE, riwayat.getVisibility());

        // The queue button passes on the same id_perk the screen was opened with.
        info.findViewById(R.id.buttonAntrian).performClick();
        assertEquals("1001", nextStarted(AntrianActivity.class).getStringExtra("id_perk"));
    }

    @Test
    public void caseWithoutAQueueHidesTheButtonAndAnUnknownCaseShowsTheError() throws Exception {
        // 1002 must come back without a queue button; 9999 is unknown to the server, which answers
        // 404, and the screen must show its error toast.
        InfoActivity info = answered(InfoActivity.class, "1002", R.id.noperk);
        assertEquals(View.GONE, info.findViewById(R.id.buttonAntrian).getVisibility());
        answered(InfoActivity.class, "9999", R.id.noperk);
        assertEquals("Error Loading Data / Pastikan Terkoneksi dengan Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queueNumbersCountUpAndBackGoesHome() throws Exception {
        AntrianActivity antrian = answered(AntrianActivity.class, "1001", R.id.no_antrian);
        assertEquals("Ruang Sidang 2", text(antrian, R.id.ruang_sidang));
        assertEquals("1001/Pdt.G/2019/PA.Smg", text(antrian, R.id.no_perk));
        assertFalse(text(antrian, R.id.di_ambil).isEmpty());
        // Cleared so that a toast left from the first screen cannot end the second wait early.
        ShadowToast.reset();
        AntrianActivity next = answered(AntrianActivity.class, "1001", R.id.no_antrian);
        // The server's counter is static and persists across tests, so only the step is checked:
        // the second number is the first plus one, e.g. 7 then 8.
        assertEquals(Integer.parseInt(text(antrian, R.id.no_antrian)) + 1, Integer.parseInt(text(next, R.id.no_antrian)));
        // Back from the queue screen must start MenuActivity rather than just close.
        next.onBackPressed();
        nextStarted(MenuActivity.class);
    }

    @Test
    public void caseListLoadsTenMoreAtTheEndUntilPastForty() {
        // Expects 10 items at first. Each scroll to the last row shows a loading row at index
        // shown, and 2000 ms later 10 more items arrive. E.g. at 10 items it scrolls to 9, index
        // 10 is item_loading, and afterwards there are 20. This continues to 50, where the scroll
        // adds nothing and shows the finish toast.
        ManagePerkara perkara = Robolectric.buildActivity(ManagePerkara.class).setup().get();
        RecyclerView recycler = perkara.findViewById(R.id.myRecycler);
        for (int shown = 10; shown <= 50; shown += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, perkara.items.size());
            assertNull(ShadowToast.getLatestToast());
            // Scrolling the last loaded row into view is what fires MyAdapter's load-more check.
            recycler.scrollToPosition(shown - 1);
            shadowOf(Looper.getMainLooper()).idle();
            // Past 40 the list is full, so no loading row is expected and no wait is needed.
            if (shown <= 40) {
                assertEquals(R.layout.item_loading, recycler.getAdapter().getItemViewType(shown));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            }
        }
        assertEquals(50, perkara.items.size());
        assertEquals("Load Data Finish", ShadowToast.getTextOfLatestToast());
    }
}
