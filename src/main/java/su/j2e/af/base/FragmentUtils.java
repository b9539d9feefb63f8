/*
 * Merges a bundle into a fragment's arguments and returns that same fragment, so a caller can
 * chain it right after constructing the fragment.
 */
package su.j2e.af.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentUtils {
    /**
     * Puts args into the fragment's arguments, keeping those set before, and returns the fragment.
     */
    public static <T extends Fragment> T addArgs(T f, Bundle args){
        if(f.getArguments() == null) f.setArguments(args);
        else f.getArguments().putAll(args);
        return f;
    }
}
