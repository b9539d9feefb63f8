/*
 * Robolectric tests that drive the theme chooser dialog through a real host activity. Each dialog
 * test asks the host to show the chooser and idles the main looper so the fragment is attached. It
 * then reads row views out of the dialog's RecyclerView by adapter position. A clicked swatch
 * should reach the host's Observable, which feeds both the test's list and the host's own field.
 */
package su.j2e.af.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import su.j2e.af.R;
import su.j2e.af.base.Observable;
import su.j2e.af.example.ThemeExampleActivity;
import su.j2e.af.function.Consumer;
import su.j2e.af.ui.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class DChooseThemeTest {
    /** A host none of whose themes is the one it runs in. */
    public static class DarkOnlyHost extends ThemeExampleActivity {
        @Override public ThemeHelper.Theme[] getThemes() { return new ThemeHelper.Theme[]{DARK}; }
    }

    /**
     * Idling after chooseTheme lets the show transaction commit. Without it, looking the fragment
     * up by the "theme" tag, which must match the host's tag, returns null.
     */
    private static AlertDialog show(ThemeExampleActivity host) {
        host.chooseTheme();
        shadowOf(Looper.getMainLooper()).idle();
        DChooseTheme f = (DChooseTheme) host.getSupportFragmentManager().findFragmentByTag("theme");
        return (AlertDialog) f.getDialog();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so a position must lie
     * within the host's themes.
     */
    private static View swatch(AlertDialog d, int position, int id) {
        RecyclerView rv = d.findViewById(R.id.d_choose_theme_rv);
        return rv.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private static int color(AlertDialog d, int position) {
        return ((ColorDrawable) swatch(d, position, R.id.d_choose_theme_color).getBackground()).getColor();
    }

    @Test public void chosenThemeReachesTheHost() {
        ThemeExampleActivity host = Robolectric.setupActivity(ThemeExampleActivity.class);
        List<ThemeHelper.Theme> chosen = new ArrayList<>();
        host.getDChooseThemeObs().add(chosen::add);
        AlertDialog d = show(host);

        assertEquals(host.getString(R.string.c_theme), ((TextView) d.findViewById(R.id.alertTitle)).getText());
        assertEquals(host.getString(android.R.string.cancel), d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // There are two rows because the host offers LIGHT then DARK, and that order fixes the
        // colors expected at positions 0 and 1.
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.d_choose_theme_rv)).getChildCount());
        assertEquals(ContextCompat.getColor(host, R.color.primary_material_light), color(d, 0));
        assertEquals(ContextCompat.getColor(host, R.color.primary_material_dark), color(d, 1));
        // The host starts in LIGHT, which matches row 0, so only that row's check mark is visible.
        assertEquals(View.VISIBLE, swatch(d, 0, R.id.d_choose_theme_checked).getVisibility());
        assertEquals(View.INVISIBLE, swatch(d, 1, R.id.d_choose_theme_checked).getVisibility());

        // Clicking row 1's color picks DARK. Idling lets posted work, such as the dismissal,
        // finish before the checks.
        swatch(d, 1, R.id.d_choose_theme_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one event arrives. The host's own consumer from onCreate also set mTheme, and
        // because the consumers sit in a HashSet these checks do not depend on which consumer ran
        // first.
        assertEquals(1, chosen.size());
        assertSame(ThemeExampleActivity.DARK, chosen.get(0));
        assertSame(ThemeExampleActivity.DARK, host.mTheme);
        assertFalse(d.isShowing());
    }

    @Test public void noSwatchIsCheckedWhenNoThemeIsCurrent() {
        // This host applies LIGHT in onCreate but offers only DARK, so its single row must stay
        // unchecked.
        AlertDialog d = show(Robolectric.setupActivity(DarkOnlyHost.class));

        assertEquals(View.INVISIBLE, swatch(d, 0, R.id.d_choose_theme_checked).getVisibility());
    }

    /**
     * The two lambdas are distinct objects, so both enter the set. remove returns true because
     * removed was present.
     */
    @Test public void removedConsumerIsNotCalled() {
        Observable<String> obs = new Observable<>();
        List<String> got = new ArrayList<>();
        Consumer<String> removed = s -> got.add("removed " + s);
        obs.add(s -> got.add("kept " + s));
        obs.add(removed);
        assertTrue(obs.remove(removed));

        obs.notifyEvent("x");

        assertEquals(1, got.size());
        assertEquals("kept x", got.get(0));
    }
}
