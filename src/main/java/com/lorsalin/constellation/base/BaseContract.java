/*
 * Declares the presenter and view pair BaseActivity uses: the presenter is attached to its view in
 * onCreate and detached in onDestroy, and views report load results through these callbacks.
 */
package com.lorsalin.constellation.base;

import android.content.Context;

public interface BaseContract {
    interface Basepresenter<T extends Baseview> {
        void attachview(T view);
        void destroyview();
    }

    interface Baseview {

        //请求数据成功，显示结果
        void showLoadDataSuccess();

        //请求数据失败，显示错误界面
        void showLoadDataFailure(int text_id, int layout_id, int drawable_id);

        //数据为空，显示空数据界面
        void showLoadDataEmpty();

        //结束刷新动画
        void endRefreshAnimation();


        Context getActivityContext();

    }
}
