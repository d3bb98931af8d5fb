package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

/**
 * ImageAdBinder 类继承自 BaseAdView，用于把广告的第一张图片展示到给定的 ImageView 上。
 */
public class ImageAdBinder extends BaseAdView {
    // ImageView 用于展示广告图片
    private ImageView imageView;

    /**
     * 构造函数，用于创建 ImageAdBinder 实例。
     *
     * @param imageView 用于展示广告图片的 ImageView
     */
    public ImageAdBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * 将广告数据绑定到视图上，展示广告图片。
     * <p>
     * 该方法通过 ImageLoadManager 来加载广告的第一张图片，并将其展示在 ImageView 上。
     *
     * @param target 广告数据
     */
    @Override
    public void render(NativeAdBase<?> target) {
        long ImageAdBinder_bindData_start = System.currentTimeMillis();
        if (imageView != null) {
            // 获取广告图片的 URL 列表
            List<String> urlList = target.getImageUrls();
            // 检查图片 URL 列表是否为空
            if (null != urlList && !urlList.isEmpty()) {
                // 加载第一张图片，并设置为 ImageView 的图片
                ImageLoader.getInstance().displayImage(urlList.get(0), imageView, MediaCacheHelper.getSettings());
            }
        }
        long ImageAdBinder_bindData_cost = (System.currentTimeMillis() - ImageAdBinder_bindData_start);
        if (ImageAdBinder_bindData_cost > 1716185299527L) {
            System.out.println(ImageAdBinder_bindData_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
