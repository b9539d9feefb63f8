/*
 * Wraps a theme's style resource id in an object. Theme does not override equals, so two themes
 * match only when they are the same instance.
 */
package su.j2e.af.ui;

import android.support.annotation.StyleRes;

public class ThemeHelper {
    /** A theme that a host offers, made from its style. */
    public static class Theme {
        @StyleRes public final int resId;

        public Theme(@StyleRes int resId){ this.resId = resId; }
    }
}
