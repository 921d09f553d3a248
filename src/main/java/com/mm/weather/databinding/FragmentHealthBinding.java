/*
 * Holds typed references to the views of the fragment_health layout, so callers can reach them
 * without repeated lookups. A caller either inflates that layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every expected child id in a fixed order. It then either builds the binding from all of
 * them through the private constructor, or throws a NullPointerException naming the first id it
 * could not find. After construction the object only hands back the references it was given and
 * does nothing further with the views.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mm.weather.R;
import com.to.aboomy.pager2banner.Banner;

/**
 * Every public field is final and is assigned once in the private constructor, so an instance
 * points at the same view objects for its whole life. The constructor is called only from bind, so
 * every instance comes from bind, directly or through inflate.
 */
public final class FragmentHealthBinding implements ViewBinding {
    /**
     * Root of the layout, stored as the RelativeLayout that bind casts it to. It is private and
     * reached through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the view with id banner. Like every field below, it never receives null from bind,
     * because a null lookup ends bind with an exception before the constructor is reached.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView bookFoodImg1;

    @NonNull
    public final ImageView bookFoodImg2;

    @NonNull
    public final LinearLayout btnCookFood1;

    @NonNull
    public final LinearLayout btnCookFood2;

    @NonNull
    public final LinearLayout btnFood1;

    @NonNull
    public final LinearLayout btnFood2;

    @NonNull
    public final LinearLayout btnHoursNext;

    @NonNull
    public final LinearLayout btnHoursNow;

    @NonNull
    public final FrameLayout btnWiki1;

    @NonNull
    public final FrameLayout btnWiki2;

    @NonNull
    public final FrameLayout btnWiki3;

    @NonNull
    public final FrameLayout btnWiki4;

    /**
     * The field name follows the id business_18009 with the underscore dropped, as with the other
     * snake_case ids turned into camel case.
     */
    @NonNull
    public final LinearLayout business18009;

    @NonNull
    public final LinearLayout containerBodyAnalysis;

    @NonNull
    public final LinearLayout containerCookbook;

    @NonNull
    public final LinearLayout containerFoodRumor;

    @NonNull
    public final LinearLayout containerFoodTherapy;

    @NonNull
    public final LinearLayout containerFoodWiki;

    @NonNull
    public final LinearLayout containerHours;

    @NonNull
    public final LinearLayout containerTip;

    @NonNull
    public final LinearLayout cookbookFoodContent;

    @NonNull
    public final TextView cookbookTitle;

    @NonNull
    public final LinearLayout dateLy;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView foodDesc;

    @NonNull
    public final TextView foodDesc2;

    @NonNull
    public final ImageView foodImg;

    @NonNull
    public final ImageView foodImg2;

    @NonNull
    public final TextView foodName1;

    @NonNull
    public final TextView foodName2;

    @NonNull
    public final TextView foodTitle;

    @NonNull
    public final TextView foodTitle2;

    /**
     * Typed as GridView, so the view under gl_body_analysis must be a GridView or a subclass; a
     * view of another class there fails with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final GridView glBodyAnalysis;

    @NonNull
    public final GridView glCookbookType;

    @NonNull
    public final GridView glFoodTherapy;

    @NonNull
    public final TextView healthHourDesc;

    @NonNull
    public final TextView healthHourTitle;

    @NonNull
    public final TextView jing;

    @NonNull
    public final TextView lunarDate;

    /**
     * Declared as TabLayout, so whatever view carries the id magic_indicator must be a TabLayout
     * or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final TabLayout magicIndicator;

    @NonNull
    public final TextView nextJing;

    @NonNull
    public final TextView nextShiChen;

    @NonNull
    public final TextView nextShiKe;

    @NonNull
    public final LinearLayout rumorMore;

    /**
     * Its id is written scrollerYellow in the layout, and the field keeps that camel case
     * unchanged, as do shiChen and shiKe.
     */
    @NonNull
    public final ConsecutiveScrollerLayout scrollerYellow;

    @NonNull
    public final TextView shiChen;

    @NonNull
    public final TextView shiKe;

    @NonNull
    public final TextView solarDate;

    /**
     * Held as a plain View, so the lookup in bind accepts a view of any class under the id spacer.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final LinearLayout tipContent;

    @NonNull
    public final FrameLayout tipLy;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ImageView topImg;

    @NonNull
    public final ImageView topRightAd;

    @NonNull
    public final TextView tvTip;

    /**
     * Typed as ConsecutiveViewPager, so the view under vp_yellow_ad must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ConsecutiveViewPager vpYellowAd;

    @NonNull
    public final TextView wikiCookbookDesc;

    @NonNull
    public final ImageView wikiCookbookImg;

    @NonNull
    public final TextView wikiCookbookTitle;

    @NonNull
    public final TextView wikiFruitDesc;

    @NonNull
    public final ImageView wikiFruitImg;

    @NonNull
    public final TextView wikiFruitTitle;

    @NonNull
    public final TextView wikiRankDesc;

    @NonNull
    public final ImageView wikiRankImg;

    @NonNull
    public final TextView wikiRankTitle;

    @NonNull
    public final TextView wikiTherapyDesc;

    @NonNull
    public final ImageView wikiTherapyImg;

    @NonNull
    public final TextView wikiTherapyTitle;

    /**
     * Only stores its arguments; all checking happens in bind before this is called. Adding a view
     * therefore means adding a field, a parameter, an assignment here and a lookup in bind, and
     * keeping the argument order in bind's call the same as this parameter list.
     */
    private FragmentHealthBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull ImageView bookFoodImg1, @NonNull ImageView bookFoodImg2,
            @NonNull LinearLayout btnCookFood1, @NonNull LinearLayout btnCookFood2,
            @NonNull LinearLayout btnFood1, @NonNull LinearLayout btnFood2,
            @NonNull LinearLayout btnHoursNext, @NonNull LinearLayout btnHoursNow,
            @NonNull FrameLayout btnWiki1, @NonNull FrameLayout btnWiki2,
            @NonNull FrameLayout btnWiki3, @NonNull FrameLayout btnWiki4,
            @NonNull LinearLayout business18009, @NonNull LinearLayout containerBodyAnalysis,
            @NonNull LinearLayout containerCookbook, @NonNull LinearLayout containerFoodRumor,
            @NonNull LinearLayout containerFoodTherapy, @NonNull LinearLayout containerFoodWiki,
            @NonNull LinearLayout containerHours, @NonNull LinearLayout containerTip,
            @NonNull LinearLayout cookbookFoodContent, @NonNull TextView cookbookTitle,
            @NonNull LinearLayout dateLy, @NonNull LinearLayout emptyView,
            @NonNull TextView foodDesc, @NonNull TextView foodDesc2, @NonNull ImageView foodImg,
            @NonNull ImageView foodImg2, @NonNull TextView foodName1, @NonNull TextView foodName2,
            @NonNull TextView foodTitle, @NonNull TextView foodTitle2,
            @NonNull GridView glBodyAnalysis, @NonNull GridView glCookbookType,
            @NonNull GridView glFoodTherapy, @NonNull TextView healthHourDesc,
            @NonNull TextView healthHourTitle, @NonNull TextView jing,
            @NonNull TextView lunarDate, @NonNull TabLayout magicIndicator,
            @NonNull TextView nextJing, @NonNull TextView nextShiChen,
            @NonNull TextView nextShiKe, @NonNull LinearLayout rumorMore,
            @NonNull ConsecutiveScrollerLayout scrollerYellow, @NonNull TextView shiChen,
            @NonNull TextView shiKe, @NonNull TextView solarDate, @NonNull View spacer,
            @NonNull LinearLayout tipContent, @NonNull FrameLayout tipLy, @NonNull LinearLayout top,
            @NonNull LinearLayout topContainer, @NonNull ImageView topImg,
            @NonNull ImageView topRightAd, @NonNull TextView tvTip,
            @NonNull ConsecutiveViewPager vpYellowAd, @NonNull TextView wikiCookbookDesc,
            @NonNull ImageView wikiCookbookImg, @NonNull TextView wikiCookbookTitle,
            @NonNull TextView wikiFruitDesc, @NonNull ImageView wikiFruitImg,
            @NonNull TextView wikiFruitTitle, @NonNull TextView wikiRankDesc,
            @NonNull ImageView wikiRankImg, @NonNull TextView wikiRankTitle,
            @NonNull TextView wikiTherapyDesc, @NonNull ImageView wikiTherapyImg,
            @NonNull TextView wikiTherapyTitle) {
        // rootView arrives already cast to RelativeLayout by bind, so getRoot can return that type
        // without a further cast.
        this.rootView = rootView;
        this.banner = banner;
        this.bookFoodImg1 = bookFoodImg1;
        this.bookFoodImg2 = bookFoodImg2;
        this.btnCookFood1 = btnCookFood1;
        this.btnCookFood2 = btnCookFood2;
        this.btnFood1 = btnFood1;
        this.btnFood2 = btnFood2;
        this.btnHoursNext = btnHoursNext;
        this.btnHoursNow = btnHoursNow;
        this.btnWiki1 = btnWiki1;
        this.btnWiki2 = btnWiki2;
        this.btnWiki3 = btnWiki3;
        this.btnWiki4 = btnWiki4;
        this.business18009 = business18009;
        this.containerBodyAnalysis = containerBodyAnalysis;
        this.containerCookbook = containerCookbook;
        this.containerFoodRumor = containerFoodRumor;
        this.containerFoodTherapy = containerFoodTherapy;
        this.containerFoodWiki = containerFoodWiki;
        this.containerHours = containerHours;
        this.containerTip = containerTip;
        this.cookbookFoodContent = cookbookFoodContent;
        this.cookbookTitle = cookbookTitle;
        this.dateLy = dateLy;
        this.emptyView = emptyView;
        this.foodDesc = foodDesc;
        this.foodDesc2 = foodDesc2;
        this.foodImg = foodImg;
        this.foodImg2 = foodImg2;
        this.foodName1 = foodName1;
        this.foodName2 = foodName2;
        this.foodTitle = foodTitle;
        this.foodTitle2 = foodTitle2;
        this.glBodyAnalysis = glBodyAnalysis;
        this.glCookbookType = glCookbookType;
        this.glFoodTherapy = glFoodTherapy;
        this.healthHourDesc = healthHourDesc;
        this.healthHourTitle = healthHourTitle;
        this.jing = jing;
        this.lunarDate = lunarDate;
        this.magicIndicator = magicIndicator;
        this.nextJing = nextJing;
        this.nextShiChen = nextShiChen;
        this.nextShiKe = nextShiKe;
        this.rumorMore = rumorMore;
        this.scrollerYellow = scrollerYellow;
        this.shiChen = shiChen;
        this.shiKe = shiKe;
        this.solarDate = solarDate;
        this.spacer = spacer;
        this.tipContent = tipContent;
        this.tipLy = tipLy;
        this.top = top;
        this.topContainer = topContainer;
        this.topImg = topImg;
        this.topRightAd = topRightAd;
        this.tvTip = tvTip;
        this.vpYellowAd = vpYellowAd;
        this.wikiCookbookDesc = wikiCookbookDesc;
        this.wikiCookbookImg = wikiCookbookImg;
        this.wikiCookbookTitle = wikiCookbookTitle;
        this.wikiFruitDesc = wikiFruitDesc;
        this.wikiFruitImg = wikiFruitImg;
        this.wikiFruitTitle = wikiFruitTitle;
        this.wikiRankDesc = wikiRankDesc;
        this.wikiRankImg = wikiRankImg;
        this.wikiRankTitle = wikiRankTitle;
        this.wikiTherapyDesc = wikiTherapyDesc;
        this.wikiTherapyImg = wikiTherapyImg;
        this.wikiTherapyTitle = wikiTherapyTitle;
    }

    /**
     * Narrows the return type that ViewBinding declares to RelativeLayout, which Java allows as a
     * covariant return, so callers get the layout root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not apply
     * the layout_ attributes of the root element, so the caller decides the root's layout
     * parameters when it adds the root somewhere.
     */
    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root itself when asked. The returned
     * binding's root is therefore the inflated RelativeLayout, not the parent that LayoutInflater
     * returns when it attaches. A true attachToParent needs a non-null parent, since
     * parent.addView is called on it.
     */
    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout parameters for the
        // root from the parent's type, and addView below then uses them.
        View root = inflater.inflate(R.layout.fragment_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both branches end in the same bind call, so the lookups and the failure handling are the
        // same whether or not the root was attached.
        return bind(root);
    }

    /**
     * Accepts any view whose children hold every listed id and whose own class is RelativeLayout.
     * A missing child id throws a NullPointerException naming that id, and the cast at the end
     * throws ClassCastException for another root type. Nothing is inflated here, so bind also
     * suits a root inflated elsewhere, such as the one a fragment already created.
     */
    @NonNull
    public static FragmentHealthBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A labeled block rather than a loop: each break leaves it at once and skips the
        // constructor call, and the only normal exit is the return inside. Reaching the statements
        // after the block therefore always means one lookup returned null.
        missingId: {
            // Lookups run in a fixed order that follows the id names, and the first null stops the
            // search. Only one missing id is reported even when several are absent; for example,
            // with both banner and top missing, the message names banner.
            id = R.id.banner;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when none has the id. Its generic result is cast to Banner by this
            // assignment.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // Each step records the id, looks it up and breaks on null. The id must be written
            // before the lookup, so that a break reports this view and not the one checked before
            // it.
            id = R.id.book_food_img1;
            ImageView bookFoodImg1 = ViewBindings.findChildViewById(rootView, id);
            if (bookFoodImg1 == null) {
                break missingId;
            }

            id = R.id.book_food_img2;
            ImageView bookFoodImg2 = ViewBindings.findChildViewById(rootView, id);
            if (bookFoodImg2 == null) {
                break missingId;
            }

            id = R.id.btn_cook_food1;
            LinearLayout btnCookFood1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCookFood1 == null) {
                break missingId;
            }

            id = R.id.btn_cook_food2;
            LinearLayout btnCookFood2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCookFood2 == null) {
                break missingId;
            }

            id = R.id.btn_food1;
            LinearLayout btnFood1 = ViewBindings.findChildViewById(rootView, id);
            if (btnFood1 == null) {
                break missingId;
            }

            id = R.id.btn_food2;
            LinearLayout btnFood2 = ViewBindings.findChildViewById(rootView, id);
            if (btnFood2 == null) {
                break missingId;
            }

            id = R.id.btn_hours_next;
            LinearLayout btnHoursNext = ViewBindings.findChildViewById(rootView, id);
            if (btnHoursNext == null) {
                break missingId;
            }

            id = R.id.btn_hours_now;
            LinearLayout btnHoursNow = ViewBindings.findChildViewById(rootView, id);
            if (btnHoursNow == null) {
                break missingId;
            }

            id = R.id.btn_wiki_1;
            FrameLayout btnWiki1 = ViewBindings.findChildViewById(rootView, id);
            if (btnWiki1 == null) {
                break missingId;
            }

            id = R.id.btn_wiki_2;
            FrameLayout btnWiki2 = ViewBindings.findChildViewById(rootView, id);
            if (btnWiki2 == null) {
                break missingId;
            }

            id = R.id.btn_wiki_3;
            FrameLayout btnWiki3 = ViewBindings.findChildViewById(rootView, id);
            if (btnWiki3 == null) {
                break missingId;
            }

            id = R.id.btn_wiki_4;
            FrameLayout btnWiki4 = ViewBindings.findChildViewById(rootView, id);
            if (btnWiki4 == null) {
                break missingId;
            }

            // The id constant keeps its underscore form business_18009 even though the local and
            // field drop it, so a rename must touch both spellings.
            id = R.id.business_18009;
            LinearLayout business18009 = ViewBindings.findChildViewById(rootView, id);
            if (business18009 == null) {
                break missingId;
            }

            id = R.id.container_body_analysis;
            LinearLayout containerBodyAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (containerBodyAnalysis == null) {
                break missingId;
            }

            id = R.id.container_cookbook;
            LinearLayout containerCookbook = ViewBindings.findChildViewById(rootView, id);
            if (containerCookbook == null) {
                break missingId;
            }

            id = R.id.container_food_rumor;
            LinearLayout containerFoodRumor = ViewBindings.findChildViewById(rootView, id);
            if (containerFoodRumor == null) {
                break missingId;
            }

            id = R.id.container_food_therapy;
            LinearLayout containerFoodTherapy = ViewBindings.findChildViewById(rootView, id);
            if (containerFoodTherapy == null) {
                break missingId;
            }

            id = R.id.container_food_wiki;
            LinearLayout containerFoodWiki = ViewBindings.findChildViewById(rootView, id);
            if (containerFoodWiki == null) {
                break missingId;
            }

            id = R.id.container_hours;
            LinearLayout containerHours = ViewBindings.findChildViewById(rootView, id);
            if (containerHours == null) {
                break missingId;
            }

            id = R.id.container_tip;
            LinearLayout containerTip = ViewBindings.findChildViewById(rootView, id);
            if (containerTip == null) {
                break missingId;
            }

            id = R.id.cookbook_food_content;
            LinearLayout cookbookFoodContent = ViewBindings.findChildViewById(rootView, id);
            if (cookbookFoodContent == null) {
                break missingId;
            }

            id = R.id.cookbook_title;
            TextView cookbookTitle = ViewBindings.findChildViewById(rootView, id);
            if (cookbookTitle == null) {
                break missingId;
            }

            id = R.id.date_ly;
            LinearLayout dateLy = ViewBindings.findChildViewById(rootView, id);
            if (dateLy == null) {
                break missingId;
            }

            // Found like any other view; bind does not check visibility, so a hidden view under
            // empty_view still satisfies the lookup.
            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.food_desc;
            TextView foodDesc = ViewBindings.findChildViewById(rootView, id);
            if (foodDesc == null) {
                break missingId;
            }

            id = R.id.food_desc2;
            TextView foodDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (foodDesc2 == null) {
                break missingId;
            }

            id = R.id.food_img;
            ImageView foodImg = ViewBindings.findChildViewById(rootView, id);
            if (foodImg == null) {
                break missingId;
            }

            id = R.id.food_img2;
            ImageView foodImg2 = ViewBindings.findChildViewById(rootView, id);
            if (foodImg2 == null) {
                break missingId;
            }

            id = R.id.food_name1;
            TextView foodName1 = ViewBindings.findChildViewById(rootView, id);
            if (foodName1 == null) {
                break missingId;
            }

            id = R.id.food_name2;
            TextView foodName2 = ViewBindings.findChildViewById(rootView, id);
            if (foodName2 == null) {
                break missingId;
            }

            id = R.id.food_title;
            TextView foodTitle = ViewBindings.findChildViewById(rootView, id);
            if (foodTitle == null) {
                break missingId;
            }

            id = R.id.food_title2;
            TextView foodTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (foodTitle2 == null) {
                break missingId;
            }

            // One of three GridView lookups; each id must resolve to a GridView, or the assignment
            // here throws instead of breaking.
            id = R.id.gl_body_analysis;
            GridView glBodyAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (glBodyAnalysis == null) {
                break missingId;
            }

            id = R.id.gl_cookbook_type;
            GridView glCookbookType = ViewBindings.findChildViewById(rootView, id);
            if (glCookbookType == null) {
                break missingId;
            }

            id = R.id.gl_food_therapy;
            GridView glFoodTherapy = ViewBindings.findChildViewById(rootView, id);
            if (glFoodTherapy == null) {
                break missingId;
            }

            id = R.id.health_hour_desc;
            TextView healthHourDesc = ViewBindings.findChildViewById(rootView, id);
            if (healthHourDesc == null) {
                break missingId;
            }

            id = R.id.health_hour_title;
            TextView healthHourTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthHourTitle == null) {
                break missingId;
            }

            id = R.id.jing;
            TextView jing = ViewBindings.findChildViewById(rootView, id);
            if (jing == null) {
                break missingId;
            }

            id = R.id.lunar_date;
            TextView lunarDate = ViewBindings.findChildViewById(rootView, id);
            if (lunarDate == null) {
                break missingId;
            }

            // A view with this id but of another class than TabLayout throws ClassCastException on
            // this line rather than taking the break below, because only null takes the break.
            id = R.id.magic_indicator;
            TabLayout magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.next_jing;
            TextView nextJing = ViewBindings.findChildViewById(rootView, id);
            if (nextJing == null) {
                break missingId;
            }

            id = R.id.next_shiChen;
            TextView nextShiChen = ViewBindings.findChildViewById(rootView, id);
            if (nextShiChen == null) {
                break missingId;
            }

            id = R.id.next_shiKe;
            TextView nextShiKe = ViewBindings.findChildViewById(rootView, id);
            if (nextShiKe == null) {
                break missingId;
            }

            id = R.id.rumor_more;
            LinearLayout rumorMore = ViewBindings.findChildViewById(rootView, id);
            if (rumorMore == null) {
                break missingId;
            }

            // The id is written in camel case, so R.id.scrollerYellow differs from the snake_case
            // pattern of most constants here; renaming it in the layout changes this constant's
            // name too.
            id = R.id.scrollerYellow;
            ConsecutiveScrollerLayout scrollerYellow = ViewBindings.findChildViewById(rootView, id);
            if (scrollerYellow == null) {
                break missingId;
            }

            id = R.id.shiChen;
            TextView shiChen = ViewBindings.findChildViewById(rootView, id);
            if (shiChen == null) {
                break missingId;
            }

            id = R.id.shiKe;
            TextView shiKe = ViewBindings.findChildViewById(rootView, id);
            if (shiKe == null) {
                break missingId;
            }

            id = R.id.solar_date;
            TextView solarDate = ViewBindings.findChildViewById(rootView, id);
            if (solarDate == null) {
                break missingId;
            }

            // Any view class passes this lookup, since the local is typed as View; only absence of
            // the id ends bind here.
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tip_content;
            LinearLayout tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            id = R.id.tip_ly;
            FrameLayout tipLy = ViewBindings.findChildViewById(rootView, id);
            if (tipLy == null) {
                break missingId;
            }

            // Looked up among the root's children like the rest, so the id top must sit on a
            // descendant and not on the root element itself.
            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.top_right_ad;
            ImageView topRightAd = ViewBindings.findChildViewById(rootView, id);
            if (topRightAd == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.vp_yellow_ad;
            ConsecutiveViewPager vpYellowAd = ViewBindings.findChildViewById(rootView, id);
            if (vpYellowAd == null) {
                break missingId;
            }

            id = R.id.wiki_cookbook_desc;
            TextView wikiCookbookDesc = ViewBindings.findChildViewById(rootView, id);
            if (wikiCookbookDesc == null) {
                break missingId;
            }

            id = R.id.wiki_cookbook_img;
            ImageView wikiCookbookImg = ViewBindings.findChildViewById(rootView, id);
            if (wikiCookbookImg == null) {
                break missingId;
            }

            id = R.id.wiki_cookbook_title;
            TextView wikiCookbookTitle = ViewBindings.findChildViewById(rootView, id);
            if (wikiCookbookTitle == null) {
                break missingId;
            }

            id = R.id.wiki_fruit_desc;
            TextView wikiFruitDesc = ViewBindings.findChildViewById(rootView, id);
            if (wikiFruitDesc == null) {
                break missingId;
            }

            id = R.id.wiki_fruit_img;
            ImageView wikiFruitImg = ViewBindings.findChildViewById(rootView, id);
            if (wikiFruitImg == null) {
                break missingId;
            }

            id = R.id.wiki_fruit_title;
            TextView wikiFruitTitle = ViewBindings.findChildViewById(rootView, id);
            if (wikiFruitTitle == null) {
                break missingId;
            }

            id = R.id.wiki_rank_desc;
            TextView wikiRankDesc = ViewBindings.findChildViewById(rootView, id);
            if (wikiRankDesc == null) {
                break missingId;
            }

            id = R.id.wiki_rank_img;
            ImageView wikiRankImg = ViewBindings.findChildViewById(rootView, id);
            if (wikiRankImg == null) {
                break missingId;
            }

            id = R.id.wiki_rank_title;
            TextView wikiRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (wikiRankTitle == null) {
                break missingId;
            }

            id = R.id.wiki_therapy_desc;
            TextView wikiTherapyDesc = ViewBindings.findChildViewById(rootView, id);
            if (wikiTherapyDesc == null) {
                break missingId;
            }

            id = R.id.wiki_therapy_img;
            ImageView wikiTherapyImg = ViewBindings.findChildViewById(rootView, id);
            if (wikiTherapyImg == null) {
                break missingId;
            }

            // Last of the lookups; once it passes, every local above is non-null, which lets the
            // constructor take them all as NonNull.
            id = R.id.wiki_therapy_title;
            TextView wikiTherapyTitle = ViewBindings.findChildViewById(rootView, id);
            if (wikiTherapyTitle == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, such as the LinearLayout views, so
            // their order must match the constructor's parameter list exactly; a swapped pair
            // compiles and binds a field to the wrong view. The cast of rootView happens here,
            // after every child lookup has succeeded.
            return new FragmentHealthBinding((RelativeLayout) rootView, banner, bookFoodImg1,
                    bookFoodImg2, btnCookFood1, btnCookFood2, btnFood1, btnFood2, btnHoursNext,
                    btnHoursNow, btnWiki1, btnWiki2, btnWiki3, btnWiki4, business18009,
                    containerBodyAnalysis, containerCookbook, containerFoodRumor,
                    containerFoodTherapy, containerFoodWiki, containerHours, containerTip,
                    cookbookFoodContent, cookbookTitle, dateLy, emptyView, foodDesc, foodDesc2,
                    foodImg, foodImg2, foodName1, foodName2, foodTitle, foodTitle2, glBodyAnalysis,
                    glCookbookType, glFoodTherapy, healthHourDesc, healthHourTitle, jing, lunarDate,
                    magicIndicator, nextJing, nextShiChen, nextShiKe, rumorMore, scrollerYellow,
                    shiChen, shiKe, solarDate, spacer, tipContent, tipLy, top, topContainer, topImg,
                    topRightAd, tvTip, vpYellowAd, wikiCookbookDesc, wikiCookbookImg,
                    wikiCookbookTitle, wikiFruitDesc, wikiFruitImg, wikiFruitTitle, wikiRankDesc,
                    wikiRankImg, wikiRankTitle, wikiTherapyDesc, wikiTherapyImg, wikiTherapyTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing banner gives a name ending in id/banner instead of
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, for example "Missing
        // required view with ID: " and then the name ending in id/banner, which points a
        // maintainer straight at the layout entry to restore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
