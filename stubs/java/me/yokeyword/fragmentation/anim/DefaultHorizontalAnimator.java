// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * Empty here, unlike the library's, whose constructor sets horizontal slide animations for
 * entering, exiting and popping fragments.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
