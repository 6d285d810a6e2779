package com.lorsalin.constellation.bean;

/**
 * One banner of the home list; the app reads none of its fields.
 */
public class BannerListModle {
}
