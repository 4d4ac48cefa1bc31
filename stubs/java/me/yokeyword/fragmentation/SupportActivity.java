// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** The transition animations for fragments this activity starts; subclasses choose theirs. */
    public FragmentAnimator onCreateFragmentAnimator() {
        // The library's activity returns a DefaultVerticalAnimator here; this stub returns a bare
        // FragmentAnimator.
        return new FragmentAnimator();
    }
}
