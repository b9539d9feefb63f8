/*
 * Shows an alert dialog listing the hosting activity's themes as color swatches, with a check mark
 * on the theme in use. The activity must implement Host, since the theme list and the result
 * observable are both read by casting to it. The adapter constructor compares the current theme's
 * colorPrimary with each listed theme's colorPrimary to pick the checked item. A tap on a swatch
 * dismisses the dialog first and then passes the chosen theme to the host's observable.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import su.j2e.af.R;
import su.j2e.af.base.Observable;
import su.j2e.af.ui.ThemeHelper;

public class DChooseTheme extends AppCompatDialogFragment {

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog
            .Builder(getActivity())
                .setTitle(R.string.c_theme)
                .setNegativeButton(android.R.string.cancel, null)
                .setView(inflateDialogView())
                .create();
    }

    private View inflateDialogView() {
        // No parent is given because AlertDialog receives the view through setView and lays it out
        // itself.
        View v = getActivity().getLayoutInflater().inflate(R.layout.d_choose_theme, null, false);
        RecyclerView rv = v.findViewById(R.id.d_choose_theme_rv);
        // A ClassCastException is thrown here if the activity does not implement Host.
        rv.setAdapter(new ThemeAdapter(((Host) getActivity()).getThemes()));
        return v;
    }

    private void onThemeClick(ThemeHelper.Theme which) {
        getDialog().dismiss();
        ((Host)getContext()).getDChooseThemeObs().notifyEvent(which);
    }

    public interface Host {
        ThemeHelper.Theme[] getThemes();
        Observable<ThemeHelper.Theme> getDChooseThemeObs();
    }

    private class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeVh> {
        private ThemeHelper.Theme[] mThemes;
        /**
         * Parallel to mThemes: index i holds the primary color of theme i.
         */
        private int[] mPrimaryColors;
        /**
         * Stays NO_POSITION when no theme matches the current primary color, so no item is checked.
         */
        private int mCurrentThemePosition = RecyclerView.NO_POSITION;

        public ThemeAdapter(ThemeHelper.Theme[] themes) {
            mThemes = themes;
            TypedValue typedValue = new TypedValue();
            // With reference resolution on, data holds the color itself when colorPrimary is a
            // plain color value.
            getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int currentThemePrimary = typedValue.data;
            mPrimaryColors = new int[mThemes.length];
            for(int i = 0; i< mPrimaryColors.length; i++){
                TypedArray a = getContext().obtainStyledAttributes(mThemes[i].resId, new int[]{R.attr.colorPrimary});
                // A theme without colorPrimary yields 0, a fully transparent color, so its swatch
                // draws no fill.
                mPrimaryColors[i] = a.getColor(0, 0);
                a.recycle();
                // Later matches overwrite earlier ones, so if themes 1 and 3 share the current
                // color, position 3 is checked.
                if(mPrimaryColors[i] == currentThemePrimary)
                    mCurrentThemePosition = i;
            }
        }

        @Override public ThemeVh onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThemeVh(parent);
        }

        @Override public void onBindViewHolder(ThemeVh holder, int position) {
            // NO_POSITION never equals a bound position, so with no match no item shows the check.
            holder.bind(mCurrentThemePosition == position, mPrimaryColors[position]);
        }

        private void onItemClick(int position) {
            onThemeClick(mThemes[position]);
        }

        @Override public int getItemCount() {
            return mThemes.length;
        }

        protected class ThemeVh extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final View mColor, mChecked;

            public ThemeVh(ViewGroup parent) {
                // The parent supplies layout params, and attachToRoot is false because
                // RecyclerView attaches the view itself.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.d_choose_theme_item, parent, false));
                mColor = itemView.findViewById(R.id.d_choose_theme_color);
                // Only the color swatch listens for clicks, not the whole item view.
                mColor.setOnClickListener(this);
                mChecked = itemView.findViewById(R.id.d_choose_theme_checked);
            }

            private void bind(boolean isCurrent, int color){
                // INVISIBLE keeps the mark's space, so swatches stay aligned whether or not they
                // are checked.
                mChecked.setVisibility(isCurrent ? View.VISIBLE: View.INVISIBLE);
                mColor.setBackgroundColor(color);
            }

            @Override public void onClick(View v) {
                // The position is NO_POSITION while the adapter is updating, so those clicks are
                // ignored.
                if(getAdapterPosition() != RecyclerView.NO_POSITION)
                    ThemeAdapter.this.onItemClick(getAdapterPosition());
            }
        }
    }
}
