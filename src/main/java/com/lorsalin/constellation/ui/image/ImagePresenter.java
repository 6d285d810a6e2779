/*
 * Presenter for the image screen; its empty body adds nothing to BasePresenter.
 */
package com.lorsalin.constellation.ui.image;

import com.lorsalin.constellation.base.BasePresenter;

public class ImagePresenter extends BasePresenter<ImageContract.View> implements ImageContract.Presenter {

}
