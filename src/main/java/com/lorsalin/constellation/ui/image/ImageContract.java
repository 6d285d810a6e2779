/*
 * Empty presenter and view interfaces that tie the image screen to the base contract types.
 */
package com.lorsalin.constellation.ui.image;

import com.lorsalin.constellation.base.BaseContract;

public class ImageContract {

    interface Presenter extends BaseContract.Basepresenter<View>{

    }

    interface View extends BaseContract.Baseview{

    }

}
