package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Stand-in for the Fragmentation swipe-back SwipeBackActivity: a plain host, no swipe (the app calls no swipe API).
 */
public class SwipeBackActivity extends SupportActivity {
}
