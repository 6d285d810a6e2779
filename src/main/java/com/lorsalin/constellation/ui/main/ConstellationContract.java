/*
 * Defines presenter requests and view callbacks for products, spike orders, purchases, banners and
 * notice messages. Order and spike requests take a position that the matching view callbacks also
 * carry.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.BannerListModle;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.bean.ProductListViewModel;

import java.util.List;

public interface ConstellationContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getProductList(int offset, int limit);//产品列表

        void productSpike(int productId, int customerId, int position);//订单秒杀

        void productOrder(int productId, int customerId, int position);//购买商品

        /**
         * Takes the spikeNo string that productSpikeSuccess hands to the view.
         */
        void getSpikeResult(int productId, int position, String spikeNo);//秒杀结果

        void getBannerList(int offset, int limit);//轮播图列表

        void getMsgList(int customerId, int offset, int limit);//更多通知消息列表

        void noticeMsg(int noticeId, int customerId);//通知消息
    }

    interface View extends BaseContract.Baseview {

         void noticeMsgSuccess();

         void getMsgListSuccess(List<MsgModel> list);

         void getBannerListSuccess(List<BannerListModle> bannerListModle);

         void productOrderSuccess(int position);

         void productOrderFail();//购买商品失败

        void productSpikeSuccess(int position, String spikeNo);//订单秒杀

        void productSpikeFail();//商品秒杀失败

        void getProductListSuccess(List<ProductListViewModel> items);//产品列表

        /**
         * A single callback reports both outcomes through the success flag, unlike orders and
         * spikes, which have separate fail methods.
         */
        void productSpikeResult(boolean success, int position);//秒杀结果

    }
}
