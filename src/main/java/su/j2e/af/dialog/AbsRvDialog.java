/*
 * Base dialog fragment that shows a title and a progress indicator above a list body, inside a
 * title-less Dialog whose theme subclasses can change. The title comes from the fragment arguments
 * when the view is created, so addArgs or an equivalent builder must set them before the dialog is
 * shown. The progress view is looked up in onCreateView, and showProgress and hideProgress only
 * toggle its visibility.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import su.j2e.af.R;
import su.j2e.af.base.FragmentUtils;

/** Inherit me to show dialogs with a list. Note, that dialog layout support only RecyclerView body*/
public class AbsRvDialog extends AppCompatDialogFragment{
    protected static final String KEY_ARGS_SOURCE_TAG = "KEY_ARGS_SRC_TAG";
    protected static final String KEY_ARGS_TITLE = "KEY_ARGS_TITLE";

    /**
     * Stays null until onCreateView runs, so the progress methods must not be called earlier.
     */
    protected View mProgress;

    public static <T extends AbsRvDialog> T addArgs(T f, String title, String source) {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_SOURCE_TAG, source);
        args.putString(KEY_ARGS_TITLE, title);
        return FragmentUtils.addArgs(f, args);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.d_rv, container, false);
        ((TextView) v.findViewById(R.id.d_rv_title)).setText(getArguments().getString(KEY_ARGS_TITLE));
        mProgress = v.findViewById(R.id.d_rv_progress);
        return v;
    }

    protected void showProgress(){
        mProgress.setVisibility(View.VISIBLE);
    }

    protected void hideProgress(){
        mProgress.setVisibility(View.GONE);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getContext(), getDialogTheme());
        // The window feature is requested here, before DialogFragment sets the content view, which
        // Android requires.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    /**
     * Override to supply another style; the default one has no title bar.
     */
    protected int getDialogTheme(){
        return R.style.Af_DialogLight_NoTitle;
    }
}
