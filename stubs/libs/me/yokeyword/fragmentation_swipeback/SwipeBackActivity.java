// Stand-in for the Fragmentation swipe-back SwipeBackActivity: a plain host, no swipe (the app calls no swipe API).
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {
}
