/*
 * Robolectric tests for the dialog builder and the RecyclerView list dialog. Builder tests fill a
 * fragment through an anonymous builder and read its arguments back under the builder's keys, once
 * from plain strings and once from string resource ids. List dialog tests attach the dialog to the
 * example activity, idle the main looper until it shows, then check its title, list and progress
 * views.
 */
package su.j2e.af.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import su.j2e.af.R;
import su.j2e.af.example.ThemeExampleActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    public static class ListDialog extends AbsRvDialog {}

    /**
     * The anonymous subclass's createDialog hands back the given instance, so a test inspects
     * exactly the fragment it passed in.
     */
    private static <T extends DialogFragment> AbsDialogBuilder<T> builder(final T dialog) {
        return new AbsDialogBuilder<T>(RuntimeEnvironment.getApplication()) {
            @Override protected T createDialog() { return dialog; }
        };
    }

    /**
     * Idling lets the dialog's view be created. The check confirms the window has no title bar, so
     * any title shown comes from the dialog's own layout.
     */
    private static View show(AbsRvDialog dialog) {
        ThemeExampleActivity activity = Robolectric.setupActivity(ThemeExampleActivity.class);
        dialog.show(activity.getSupportFragmentManager(), "list");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        return dialog.getView();
    }

    /**
     * assertEquals on the extra Bundle passes only when the same object is stored, because Bundle
     * keeps Object.equals.
     */
    @Test public void builderPutsTextsInArguments() {
        Bundle extra = new Bundle();
        DialogFragment f = builder(new DialogFragment()).setTitle("title").setMessage("message")
                .setPositiveButton("yes").setNegativeButton("no").setNeutralButton("later")
                .setSrcTag("src").setBundle(extra).build();

        Bundle args = f.getArguments();
        assertEquals("title", args.getString(AbsDialogBuilder.KEY_ARGS_TITLE));
        assertEquals("message", args.getString(AbsDialogBuilder.KEY_ARGS_MESSAGE));
        assertEquals("yes", args.getString(AbsDialogBuilder.KEY_ARGS_POSITIVE_TEXT));
        assertEquals("no", args.getString(AbsDialogBuilder.KEY_ARGS_NEGATIVE_TEXT));
        assertEquals("later", args.getString(AbsDialogBuilder.KEY_ARGS_NEUTRAL_TEXT));
        assertEquals("src", args.getString(AbsDialogBuilder.KEY_ARGS_SRC_TAG));
        assertEquals(extra, args.getBundle(AbsDialogBuilder.KEY_ARGS_BUNDLE));
    }

    /**
     * The resource-id setters store resolved text. The expected strings assume Robolectric's
     * default English locale.
     */
    @Test public void builderResolvesStringResources() {
        Bundle args = builder(new DialogFragment()).setTitle(R.string.c_theme).setMessage(android.R.string.copy)
                .setPositiveButton(android.R.string.ok).setNegativeButton(android.R.string.cancel)
                .setNeutralButton(android.R.string.paste).build().getArguments();

        assertEquals("Theme", args.getString(AbsDialogBuilder.KEY_ARGS_TITLE));
        assertEquals("Copy", args.getString(AbsDialogBuilder.KEY_ARGS_MESSAGE));
        assertEquals("OK", args.getString(AbsDialogBuilder.KEY_ARGS_POSITIVE_TEXT));
        assertEquals("Cancel", args.getString(AbsDialogBuilder.KEY_ARGS_NEGATIVE_TEXT));
        assertEquals("Paste", args.getString(AbsDialogBuilder.KEY_ARGS_NEUTRAL_TEXT));
    }

    @Test public void listDialogShowsTitleProgressAndList() {
        // AbsRvDialog's own addArgs takes a title and a source tag rather than a Bundle.
        ListDialog dialog = AbsRvDialog.addArgs(new ListDialog(), "Pick one", "src");
        View v = show(dialog);

        assertEquals("src", dialog.getArguments().getString(AbsDialogBuilder.KEY_ARGS_SRC_TAG));
        assertEquals("Pick one", ((TextView) v.findViewById(R.id.d_rv_title)).getText().toString());
        assertNotNull(((RecyclerView) v.findViewById(R.id.d_rv_rv)).getLayoutManager());
        View progress = v.findViewById(R.id.d_rv_progress);
        // The same progress view switches between VISIBLE and GONE and is read after each call.
        dialog.showProgress();
        assertEquals(View.VISIBLE, progress.getVisibility());
        dialog.hideProgress();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test public void listDialogTakesItsTitleFromABuilder() {
        // A title set through the builder reaches the same title view as addArgs.
        View v = show(builder(new ListDialog()).setTitle("From builder").build());

        assertEquals("From builder", ((TextView) v.findViewById(R.id.d_rv_title)).getText().toString());
    }
}
