// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/** The fragment transition style an activity asks for; this stand-in starts no fragments itself. */
public class FragmentAnimator {
}
