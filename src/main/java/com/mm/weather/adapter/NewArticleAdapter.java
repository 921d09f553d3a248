/*
 * Feeds a RecyclerView of news items from a NewsBean.DataBean list and mixes four row kinds: a
 * single-image article, a three-image article, an error row with a retry button, and an ad slot.
 * getItemViewType picks the kind from the position and the item's image count, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder recomputes that kind to cast
 * the holder back. Article taps go through clickItem to WebActivity, and retry taps go to the
 * OnReloadCallback. The list set by addData is shared with the caller until onDestroy clears it
 * and drops it.
 */
package com.mm.weather.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.weather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.NewsBean;
import com.mm.weather.utils.GroMoreNativeAd;
import com.mm.weather.utils.ImagerLoadUtils;

import java.util.List;

public class NewArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; TYPE_DATA_EMPTY is chosen for items whose image
     * count is -1 and renders the error layout with its retry button.
     */
    private static final int TYPE_DATA_EMPTY = -1;
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_DATA2 = 2;

    private Activity mContext;
    /**
     * Holds the caller's list itself, not a copy, so the clear() in onDestroy also empties the
     * list the caller passed to addData.
     */
    private List<NewsBean.DataBean> mData;
    private int mShowAdInterval = 4;
    private int mAdWidth;

    private OnNativeListCallback mOnNativeListCallback;
    private OnReloadCallback onReloadCallback;

    public NewArticleAdapter(Activity context, int adWidth, OnNativeListCallback listener, OnReloadCallback reloadCallback) {
        mContext = context;
        mAdWidth = adWidth;
        mOnNativeListCallback = listener;
        onReloadCallback = reloadCallback;
    }

    /**
     * Created by the first ad view holder that is built and kept afterwards, so only that first
     * holder starts an ad load.
     */
    private GroMoreNativeAd groMoreNativeAd = null;

    /**
     * Replaces the whole list and rebinds every row; passing null makes getItemCount return 0.
     */
    public void addData(List<NewsBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * The position check runs first, so indices 2, 5, 8 and so on are always ad slots and the item
     * stored there is never bound. For example, position 5 gives 5 % 3 == 2, which returns
     * TYPE_AD. Other positions read the item's image count: 3 gives the three-image row, -1 gives
     * the error row, and anything else gives the single-image row. mData is read without a null
     * check, which holds while getItemCount is above zero.
     */
    @Override
    public int getItemViewType(int position) {
        //每三条中的第三条为广告位
        if (position % 3 == 2) {
            return TYPE_AD;
        } else if (mData.get(position).getImagescount() == 3) {

            return TYPE_DATA2;
        }else if (mData.get(position).getImagescount() == -1) {

            return TYPE_DATA_EMPTY;
        }
        return TYPE_DATA;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position rather than read from the holder; the casts
        // below rely on it matching the type onCreateViewHolder used for this holder.
        int itemViewtype = getItemViewType(position);
        switch (itemViewtype) {
            case TYPE_DATA_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.layout.setVisibility(View.VISIBLE);
                // Each bind replaces the listener; tapping retry calls the reload callback given
                // to the constructor.
                emptyViewHolder.btn.setOnClickListener(view -> {
                    onReloadCallback.onReLoad();
                });
                break;
            case TYPE_AD:
                if (holder instanceof AdViewHolder) {
                    onBindAdViewHolder((AdViewHolder) holder, position);
                }
                break;
            case TYPE_DATA2:
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                NewsBean.DataBean bean3 = mData.get(position);
                twoViewHolder.title.setText(bean3.getTitle());

                twoViewHolder.root.setOnClickListener(v -> onDataItemClick(bean3, v));
                // Images load only when at least three URLs exist; with fewer, the three image
                // views are left as they were.
                if (bean3.getImages() != null && bean3.getImages().size() > 2) {
                    ImagerLoadUtils.load(mContext, bean3.getImages().get(0), twoViewHolder.news_icon1, 0, 0);
                    ImagerLoadUtils.load(mContext, bean3.getImages().get(1), twoViewHolder.news_icon2, 0, 0);
                    ImagerLoadUtils.load(mContext, bean3.getImages().get(2), twoViewHolder.news_icon3, 0, 0);
                }
                break;
            case TYPE_DATA:
                if (holder instanceof DataViewHolder) {
                    onBindDataViewHolder((DataViewHolder) holder, position);
                }
                break;
        }
    }

    /**
     * Unknown view types fall through to the single-image article layout, so every type yields a
     * holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DATA_EMPTY:
                holder = onCreateEmptyViewHolder(parent);
                break;
            case TYPE_AD:
                holder = onCreateAdViewHolder(parent);
                break;
            case TYPE_DATA2:
                holder = onCreateTwoViewHolder(parent);
                break;
            case TYPE_DATA:
            default:
                holder = onCreateDataViewHolder(parent);
                break;
        }
        return holder;
    }


    /**
     * Both click paths end in clickItem, so single-image and three-image rows open the same
     * screen.
     */
    void onDataItemClick(NewsBean.DataBean bean, View v) {
        clickItem(bean);
    }

    void onItemClick(NewsBean.DataBean bean, View v) {
        clickItem(bean);
    }


    /**
     * Opens WebActivity with the item's URL and title plus a fixed colour string.
     */
    private void clickItem(NewsBean.DataBean bean) {
        WebActivity.start(mContext, bean.getUrl(), bean.getTitle(), "#F5D5AA");

    }


    private EmptyViewHolder onCreateEmptyViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_err, parent, false);
        return new EmptyViewHolder(view);
    }

    private TwoViewHolder onCreateTwoViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_native_article_item2, parent, false);
        return new TwoViewHolder(view);
    }

    private DataViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_native_article_item, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Binds the title, the single image URL from getImage(), and a click listener that captures
     * this bean.
     */
    private void onBindDataViewHolder(DataViewHolder holder, int position) {
        NewsBean.DataBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        ImagerLoadUtils.load(mContext, bean.getImage(), holder.news_icon, 0, 0);

        holder.root.setOnClickListener(v -> onItemClick(bean, v));


    }

    private void onBindAdViewHolder(AdViewHolder holder, int position) {
    }

    /**
     * The ad layout is inflated without a parent, unlike the article rows. A GroMoreNativeAd is
     * created and told to load into ad_container only when none exists yet. A successful load
     * makes the layout visible, and a failed load leaves it unchanged.
     */
    private AdViewHolder onCreateAdViewHolder(@NonNull ViewGroup parent) {
        ViewGroup toponadView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.f1_ad_adapter_layout, null, false);
        if (mContext != null && groMoreNativeAd == null) {
            groMoreNativeAd = new GroMoreNativeAd("102393522");
            groMoreNativeAd.loadAndShow(mContext, toponadView.findViewById(R.id.ad_container),
                    new GroMoreNativeAd.GMNativeAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull List<? extends TTFeedAd> ads) {
                            toponadView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdLoadedFail(String s) {

                        }
                    }
            );
        }

        return new AdViewHolder(toponadView);
    }

    public void onPause(int from, int to) {
    }

    public void onResume(int from, int to) {
    }

    /**
     * Clears the shared list and nulls it so getItemCount drops to 0; calling addData again
     * restores a list.
     */
    public void onDestroy() {
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        mOnNativeListCallback = null;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView news_icon;
        private ViewGroup root;

        private DataViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            news_icon = (ImageView) itemView.findViewById(R.id.news_icon);
            root = (ViewGroup) itemView.findViewById(R.id.root);
        }
    }

    public static class TwoViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView news_icon1;
        private ImageView news_icon2;
        private ImageView news_icon3;
        private ViewGroup root;

        private TwoViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            news_icon1 = (ImageView) itemView.findViewById(R.id.news_icon1);
            news_icon2 = (ImageView) itemView.findViewById(R.id.news_icon2);
            news_icon3 = (ImageView) itemView.findViewById(R.id.news_icon3);
            root = (ViewGroup) itemView.findViewById(R.id.root);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(@NonNull ViewGroup itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the retry button and the error layout once, from the web_err layout.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        View btn;
        View layout;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.try_bt);
            layout = itemView.findViewById(R.id.load_error_layout);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    public void removeAdView(int position) {

    }

    public interface OnNativeListCallback {
        void onBindAdView();
    }

    public interface OnReloadCallback {
        void onReLoad();
    }

}
