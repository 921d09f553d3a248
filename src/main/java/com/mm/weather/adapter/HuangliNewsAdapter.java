/*
 * Feeds lists of articles into a grouped RecyclerView, where each row is built from one list and
 * laid out as a titled card. setData puts every row into a single group and hands it to
 * resetGroups from GroupRecyclerAdapter. The overridden onBindViewHolder then receives one article
 * list per row. A row shows a heading chosen by the first article's type id and two text links.
 * When the list holds four or more articles it also shows two image cards, and every link opens
 * its article in WebActivity.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LunarNewsBean;
import com.mm.weather.utils.ImagerLoadUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HuangliNewsAdapter extends GroupRecyclerAdapter<String, ArrayList<LunarNewsBean.DataDTO.ListsDTO>> {
    private Context context;

    public HuangliNewsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new NewsItemViewHolder(mInflater.inflate(R.layout.huangli_news_item, viewGroup, false));
    }

    /**
     * Each call replaces all groups with one group that holds the given rows in order; the
     * LinkedHashMap keeps its keys in the same order as groupList.
     */
    public void setData(List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>> datas) {
        LinkedHashMap<String, List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>>> groups = new LinkedHashMap<>();
        List<String> groupList = new ArrayList<>();
        groups.put("", datas);
        groupList.add("");
        resetGroups(groups, groupList);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ArrayList<LunarNewsBean.DataDTO.ListsDTO> elements, int positionInGroup) {

        // The whole bind runs inside a try block. A list with fewer than two articles throws
        // IndexOutOfBoundsException at the second get; the exception is printed, and the rest of
        // the row keeps whatever an earlier bind set.
        NewsItemViewHolder holder = (NewsItemViewHolder) viewHolder;
        try {
            // The heading depends only on the first article's type id: two ids each get their own
            // fixed heading, and any other id, including null, gets the third.
            if ("10094".equals(elements.get(0).getTypeid())) {
                holder.title.setText("客厅风水");
            } else if ("10093".equals(elements.get(0).getTypeid())) {
                holder.title.setText("卧室风水");
            } else {
                holder.title.setText("爱情风水");
            }
            holder.content1.setText(elements.get(0).getTitle());
            holder.content2.setText(elements.get(1).getTitle());

            // Click listeners are set again on every bind, so a recycled holder opens the articles
            // of the row it now shows, captured through elements.
            holder.content1.setOnClickListener(view -> {
                WebActivity.start(context, elements.get(0).getUrl(), elements.get(0).getTypename(),"#F5D5AA");

            });
            holder.content2.setOnClickListener(view -> {

                WebActivity.start(context, elements.get(1).getUrl(), elements.get(1).getTypename(),"#F5D5AA");
            });
            // The more button's target depends only on the first article's type id and name, so
            // the rest of the row has no effect on where it leads.
            holder.bt_more.setOnClickListener(view -> {
                WebActivity.start(context, "https://cdn.example/tools/article/index.html#/list?typeid=" + elements.get(0).getTypeid(), elements.get(0).getTypename(),"#F5D5AA");

            });
            // Only the third and fourth articles fill the image cards, and articles past the
            // fourth are not shown. With two or three articles both cards are hidden, so a lone
            // third article never appears.
            if (elements.size() >= 4) {
                holder.content3.setVisibility(View.VISIBLE);
                holder.content4.setVisibility(View.VISIBLE);
                holder.item_title1.setText(elements.get(2).getTitle());
                holder.item_title2.setText(elements.get(3).getTitle());
                holder.item_sub_title1.setText(elements.get(2).getIntro());
                holder.item_sub_title2.setText(elements.get(3).getIntro());
                ImagerLoadUtils.loadGif(context, elements.get(2).getImage(), holder.item_iv1);
                ImagerLoadUtils.loadGif(context, elements.get(3).getImage(), holder.item_iv2);
                holder.content3.setOnClickListener(view -> {
                    WebActivity.start(context, elements.get(2).getUrl(), elements.get(2).getTypename(),"#F5D5AA");
                });
                holder.content4.setOnClickListener(view -> {
                    WebActivity.start(context, elements.get(3).getUrl(), elements.get(3).getTypename(),"#F5D5AA");

                });
            } else {
                // Hiding both cards here also resets recycled holders that last showed a row with
                // four or more articles.
                holder.content3.setVisibility(View.GONE);
                holder.content4.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up every view of huangli_news_item once per holder; content3, content4 and bt_more are
     * plain Views because the bind only changes their visibility and click handling.
     */
    public static class NewsItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title, content1, content2;
        private TextView item_title1, item_title2, item_sub_title1, item_sub_title2;
        private ImageView item_iv1, item_iv2;
        private View content3, content4, bt_more;

        private NewsItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content1 = itemView.findViewById(R.id.content1);
            content2 = itemView.findViewById(R.id.content2);
            item_title1 = itemView.findViewById(R.id.item_title1);
            item_title2 = itemView.findViewById(R.id.item_title2);
            item_sub_title1 = itemView.findViewById(R.id.item_sub_title1);
            item_sub_title2 = itemView.findViewById(R.id.item_sub_title2);
            item_iv1 = itemView.findViewById(R.id.item_iv1);
            item_iv2 = itemView.findViewById(R.id.item_iv2);
            content3 = itemView.findViewById(R.id.content3);
            content4 = itemView.findViewById(R.id.content4);
            bt_more = itemView.findViewById(R.id.bt_more);
        }
    }
}
