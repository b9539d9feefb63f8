/*
 * Acts as the chooser's host: getThemes lists the themes to offer, and getDChooseThemeObs gives
 * the Observable that a choice is reported through. onCreate applies mTheme and then registers a
 * consumer that writes each reported theme back into mTheme.
 */
package su.j2e.af.example;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import su.j2e.af.R;
import su.j2e.af.base.Observable;
import su.j2e.af.dialog.DChooseTheme;
import su.j2e.af.ui.ThemeHelper;

/** The library's example: an app's activity that lets its user choose one of its themes. */
public class ThemeExampleActivity extends AppCompatActivity implements DChooseTheme.Host {
    public static final ThemeHelper.Theme LIGHT = new ThemeHelper.Theme(R.style.Theme_AppCompat_Light);
    public static final ThemeHelper.Theme DARK = new ThemeHelper.Theme(R.style.Theme_AppCompat);

    private final Observable<ThemeHelper.Theme> mThemeObs = new Observable<>();
    public ThemeHelper.Theme mTheme = LIGHT;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the AppCompat views are built with the
        // chosen style.
        setTheme(mTheme.resId);
        super.onCreate(savedInstanceState);
        // An app would store the chosen theme and set it when it next builds its screen; the example keeps it.
        mThemeObs.add(theme -> mTheme = theme);
    }

    public void chooseTheme() { new DChooseTheme().show(getSupportFragmentManager(), "theme"); }

    @Override public ThemeHelper.Theme[] getThemes() { return new ThemeHelper.Theme[]{LIGHT, DARK}; }

    @Override public Observable<ThemeHelper.Theme> getDChooseThemeObs() { return mThemeObs; }
}
