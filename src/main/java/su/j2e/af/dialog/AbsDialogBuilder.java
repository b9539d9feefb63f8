/*
 * Collects dialog texts and extras into one Bundle through chained setters, then attaches that
 * Bundle as arguments to a DialogFragment a subclass creates. Each String setter stores its value
 * under one of the public key constants, and each resource-id overload first turns the id into
 * text through the stored Context. build calls createDialog and hands the result and the Bundle to
 * FragmentUtils.addArgs. Calling a setter twice keeps only the later value, because a Bundle holds
 * one value per key.
 */
package su.j2e.af.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;

import su.j2e.af.base.FragmentUtils;

/** create and build dialog helper*/

public abstract class AbsDialogBuilder<T extends DialogFragment> {
    /**
     * The string values of the title and source-tag keys equal those AbsRvDialog reads, so a title
     * set here is found there.
     */
    public static final String KEY_ARGS_MESSAGE = "KEY_ARGS_MESSAGE";
    public static final String KEY_ARGS_TITLE = "KEY_ARGS_TITLE";
    public static final String KEY_ARGS_POSITIVE_TEXT = "KEY_ARGS_POSITIVE_TEXT";
    public static final String KEY_ARGS_NEGATIVE_TEXT = "KEY_ARGS_NEGATIVE_TEXT";
    public static final String KEY_ARGS_NEUTRAL_TEXT = "KEY_ARGS_NEUTRAL_TEXT";
    public static final String KEY_ARGS_SRC_TAG = "KEY_ARGS_SRC_TAG";
    public static final String KEY_ARGS_BUNDLE = "KEY_ARGS_BUNDLE";

    /**
     * Used only to resolve string resources, so it must be non-null before any int overload is
     * called.
     */
    protected final Context mContext;
    protected final Bundle mArgs = new Bundle();

    public AbsDialogBuilder(Context context){ mContext = context; }

    @NonNull private String getString(@StringRes int resId){ return mContext.getString(resId); }

    public AbsDialogBuilder<T> setTitle(String title){ mArgs.putString(KEY_ARGS_TITLE, title); return this; }
    /**
     * The text is resolved when the setter is called, so the Bundle stores the string and not the
     * resource id.
     */
    public AbsDialogBuilder<T> setTitle(@StringRes int titleResId){ return setTitle(getString(titleResId)); }
    public AbsDialogBuilder<T> setMessage(String message){ mArgs.putString(KEY_ARGS_MESSAGE, message); return this; }
    public AbsDialogBuilder<T> setMessage(@StringRes int messageResId){ return setMessage(getString(messageResId)); }
    public AbsDialogBuilder<T> setPositiveButton(String text){ mArgs.putString(KEY_ARGS_POSITIVE_TEXT, text); return this; }
    public AbsDialogBuilder<T> setPositiveButton(@StringRes int textResId){ return setPositiveButton(getString(textResId)); }
    public AbsDialogBuilder<T> setNegativeButton(String text){ mArgs.putString(KEY_ARGS_NEGATIVE_TEXT, text); return this; }
    public AbsDialogBuilder<T> setNegativeButton(@StringRes int textResId){ return setNegativeButton(getString(textResId)); }
    public AbsDialogBuilder<T> setNeutralButton(String text){ mArgs.putString(KEY_ARGS_NEUTRAL_TEXT, text); return this; }
    public AbsDialogBuilder<T> setNeutralButton(@StringRes int textResId){ return setNeutralButton(getString(textResId)); }
    public AbsDialogBuilder<T> setSrcTag(String tag){ mArgs.putString(KEY_ARGS_SRC_TAG, tag); return this; }
    public AbsDialogBuilder<T> setBundle(Bundle bundle){ mArgs.putBundle(KEY_ARGS_BUNDLE, bundle); return this; }

    /**
     * The same Bundle instance is passed on every call, so later setter calls can reach dialogs
     * already built.
     */
    public T build(){ return FragmentUtils.addArgs(createDialog(), mArgs); }
    /**
     * Subclasses return a fresh fragment with no arguments of its own; build then fills them.
     */
    @NonNull protected abstract T createDialog();
}
