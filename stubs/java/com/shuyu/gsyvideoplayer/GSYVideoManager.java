// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): only the members this app calls.
package com.shuyu.gsyvideoplayer;

/** The players' shared media manager; the stand-in plays nothing, so there is nothing to release. */
public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
