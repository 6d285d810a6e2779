package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.BannerListModle;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.bean.ProductListViewModel;

import java.util.List;

public interface ConstellationContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getProductList(int page, int rows);//产品列表

        /**
         * Here id comes third; in productOrder it is second, so mind the order at call sites.
         */
        void productSpike(int productId, int type, int id);//订单秒杀

        void productOrder(int productId, int id, int count);//购买商品

        void getSpikeResult(int productId, int orderId, String url);//秒杀结果

        void getBannerList(int type, int rule);//轮播图列表

        void getMsgList(int id, int page, int rows);//更多通知消息列表

        void noticeMsg(int hour, int rule);//通知消息
    }

    interface View extends BaseContract.Baseview {

         void noticeMsgSuccess();

         void getMsgListSuccess(List<MsgModel> list);

         void getBannerListSuccess(List<BannerListModle> bannerListModle);

         void productOrderSuccess(int payType);

         /**
          * Only ordering and spiking have a failure callback; other requests report no failure
          * through View.
          */
         void productOrderFail();//购买商品失败

        void productSpikeSuccess(int type, String msg);//订单秒杀

        void productSpikeFail();//商品秒杀失败

        void getProductListSuccess(List<ProductListViewModel> items);//产品列表

        /**
         * The spike result reports failure through the flag, not through a separate callback.
         */
        void productSpikeResult(boolean success, int page);//秒杀结果

    }
}
