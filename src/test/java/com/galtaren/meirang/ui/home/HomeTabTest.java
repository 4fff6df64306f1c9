/*
 * Drives the home screen through Robolectric against the stub server that AppTestCase exposes as
 * server. It checks the culture list, the paged feed with its video, comment and picture rows, the
 * three ranking boards and the compulsory update download. home() reaches the HomeFragment through
 * the main screen's first tab. tab() then pages its ViewPager and idles the main looper before
 * searching the child fragments. Tests that change server rows put them back in finally blocks,
 * because later tests read the same store. dialog() and assertInstalls() read what Robolectric
 * recorded: the dialogs shown and the install intent with its downloaded file.
 */
package com.galtaren.meirang.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.bean.home.CommBean;
import com.galtaren.meirang.bean.home.CultureBean;
import com.galtaren.meirang.bean.home.GourmentBean;
import com.galtaren.meirang.bean.home.RankBean;
import com.galtaren.meirang.ui.DownApkActivity;
import com.galtaren.meirang.ui.H5Activity;
import com.galtaren.meirang.ui.adapter.GourmetMasterAdapter;
import com.galtaren.meirang.ui.fragment.HomeFragment;
import com.galtaren.meirang.ui.fragment.home.GourmetMasterFragment;
import com.galtaren.meirang.ui.fragment.home.RankingListFragment;
import com.galtaren.meirang.widget.CommonDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: company culture, the feed with its pictures, the rankings and the update check. */
public class HomeTabTest extends AppTestCase {

    /** The home tab, reached as the user reaches it: the main screen's tab 0. */
    static HomeFragment home() {
        // The fragment is looked up by the tag the main activity gives it; a missing tag yields
        // null, and a fragment of another class under that tag fails the cast.
        return (HomeFragment) mainOnTab(0).getSupportFragmentManager().findFragmentByTag("main_page");
    }

    /**
     * Pages the home ViewPager to index and returns the first attached child fragment of the given
     * type, or fails with an AssertionError naming the type. In the tests below, page 1 is the
     * feed and page 2 the rankings.
     */
    static <T extends Fragment> T tab(HomeFragment home, int index, Class<T> type) {
        ((ViewPager) home.getView().findViewById(R.id.vp_home)).setCurrentItem(index);
        // Idling the main looper lets work posted by the page change run before the child fragment
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // All child fragments are searched, not only the current page, so the first match in
        // getFragments() order wins.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The feed row showing post id. */
    static View row(ListView list, int id) {
        // The row is built through the adapter rather than taken from the laid-out children, so
        // the post does not need to be on screen; the cast assumes the feed's adapter class.
        GourmetMasterAdapter adapter = (GourmetMasterAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by the bean's post id rather than by position, so the check does
            // not depend on the server's sort order; the first matching position is used.
            if (adapter.getItem(i).getId() == id) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void cultureArticlesOpenInH5() {
        HomeFragment home = home();
        ListView list = home.getView().findViewById(R.id.lv_home);
        // Waits until the culture list has its adapter and exactly three articles from the stub
        // server.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Position 1 is the second article; the extra checked below shows its bean id is 2.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("走进果园：和果农一起的一天", text(row, R.id.tv_title));
        click(row);
        // getNextStartedActivity takes the intent recorded for the click, and the culture bean
        // travels in it as a parcelable extra.
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(2, ((CultureBean) intent.getParcelableExtra("")).getId());
        // Building H5Activity from that intent shows that the bean alone yields the page URL:
        // base_url, then corporate/culture/view/, then the id 2.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals(BaseApi.base_url + "corporate/culture/view/2", shadowOf((WebView) page.findViewById(R.id.h5)).getLastLoadedUrl());
    }

    @Test
    public void feedPagesShowsVideoAndOpensPicturesFullSize() throws Exception {
        GourmetMasterFragment feed = tab(home(), 1, GourmetMasterFragment.class);
        PullToRefreshListView pl = feed.getView().findViewById(R.id.pl_list);
        ListView list = pl.getRefreshableView();
        // Page 1 of the feed holds ten posts, with id 12 at the top.
        await(() -> list.getAdapter().getCount() == 10);
        assertEquals(12, ((GourmentBean) list.getAdapter().getItem(0)).getId());
        // Calling the pull-up listener directly loads page 2, which adds two posts for twelve in
        // all.
        feed.onPullUpToRefresh(pl);
        await(() -> list.getAdapter().getCount() == 12);

        // Post 9 carries a video, so its row shows the player and hides the picture grid; the
        // player URL is IMAGE_URL followed by the stored path.
        View video = row(list, 9);
        JCVideoPlayerStandard player = video.findViewById(R.id.item_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.gv_publish).getVisibility());
        assertEquals(BaseApi.IMAGE_URL + "forum/v1.mp4", player.url);

        View post = row(list, 1);
        assertEquals("今天的芒果拼盘", text(post, R.id.tv_content));
        ListView comments = post.findViewById(R.id.lv_comment);
        assertEquals("阿林:看着就好吃", text(comments.getAdapter().getView(0, null, comments), R.id.tv_comment));
        // a comment row reused for a comment whose writer is gone shows that comment's text
        CommBean userless = (CommBean) comments.getAdapter().getItem(1);
        userless.setUser(null);
        // Row 0's view is passed as convertView, so the adapter fills a view that already holds
        // another comment.
        View reused = comments.getAdapter().getView(1, comments.getAdapter().getView(0, null, comments), comments);
        assertEquals(userless.getText(), text(reused, R.id.tv_comment));
        GridView grid = post.findViewById(R.id.gv_publish);
        // Post 1 has two pictures; tapping the second sends both paths in imgurls, and the pager
        // below opens at index 1.
        assertEquals(2, grid.getAdapter().getCount());
        click(grid.getAdapter().getView(1, null, grid));
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(Arrays.asList("forum/1.png", "forum/2.png"), intent.getStringArrayListExtra("imgurls"));

        BigImagePagerActivity big = Robolectric.buildActivity(BigImagePagerActivity.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.pager);
        LinearLayout dots = big.findViewById(R.id.guideGroup);
        // The pager starts at the tapped picture and the dot strip selects the same index; paging
        // back to 0 moves the selection to the first dot.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        pager.setCurrentItem(0);
        assertTrue(dots.getChildAt(0).isSelected());
        assertFalse(dots.getChildAt(1).isSelected());
        click(big.findViewById(R.id.tv_big_save));
        // Saving goes through the content resolver, so the wait is for a recorded insert statement
        // rather than a file.
        await(() -> !shadowOf(big.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void rankingsShowTheTopThreeApartAndOpenAUsersPosts() {
        RankingListFragment ranking = tab(home(), 2, RankingListFragment.class);
        View v = ranking.getView();
        // The default board fills the three fixed slots with nicknames and scores, and the
        // signed-in user's own place shows as rank 4.
        await(() -> "小厨娘".equals(text(v, R.id.tv_one_nick)));
        assertEquals("4", text(v, R.id.tv_one_score));
        assertEquals("吃货老王", text(v, R.id.tv_two_nick));
        assertEquals("3", text(v, R.id.tv_two_score));
        assertEquals("阿林", text(v, R.id.tv_three_nick));
        assertEquals("我的排名4", text(v, R.id.tv_my_ranking));
        // Entries after the top three go to the pull-to-refresh list, here two rows.
        ListView rest = ((PullToRefreshListView) v.findViewById(R.id.pl_ranking)).getRefreshableView();
        assertEquals(2, rest.getAdapter().getCount());
        assertEquals("点赞分数：1", text(rest.getAdapter().getView(0, null, rest), R.id.tv_rangking_score));

        // Tapping the first slot opens that user's posts; the first loaded page lists two, with id
        // 7 first.
        click(v.findViewById(R.id.rl_one));
        RankingListActivity posts = Robolectric.buildActivity(RankingListActivity.class,
                shadowOf(ranking.getActivity()).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) posts.findViewById(R.id.pl_ranking_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals(7, ((GourmentBean) list.getAdapter().getItem(0)).getId());

        ((TabLayout) v.findViewById(R.id.tab_ranking)).getTabAt(2).select();
        await(() -> "阿林".equals(text(v, R.id.tv_one_nick)));
        assertEquals("我的排名暂无", text(v, R.id.tv_my_ranking));
        // with one ranked there, the other places are empty and open nothing
        assertEquals("", text(v, R.id.tv_two_nick));
        assertEquals("", text(v, R.id.tv_three_nick));
        assertEquals(0, rest.getAdapter().getCount());
        click(v.findViewById(R.id.rl_two));
        assertNull(shadowOf(ranking.getActivity()).getNextStartedActivity());
        // with no one ranked, no one shows
        JSONObject video = server.store().find("forums", 9);
        server.store().update(video, Collections.singletonMap("imgs", "forum/3.png"));
        try {
            // Pull-down requests page 1 of the selected tab again.
            ranking.onPullDownToRefresh(v.findViewById(R.id.pl_ranking));
            await(() -> text(v, R.id.tv_one_nick).isEmpty());
        } finally {
            server.store().update(video, Collections.singletonMap("imgs", "forum/v1.mp4"));
        }
    }

    @Test
    public void rankingsNextPageJoinsTheListBelowTheTopThree() {
        List<Integer> added = new ArrayList<>();
        // Eight posts from new users 601 to 608, each with empty imgs and av, give the ranking a
        // second page; their ids are kept so finally can remove them.
        for (int uid = 601; uid <= 608; uid++) {
            added.add(server.store().insert("forums", JSON.parseObject("{\"uid\":" + uid
                    + ",\"text\":\"新帖\",\"imgs\":\"\",\"av\":\"\",\"createTime\":\"2024-01-01 08:00\"}")).getIntValue("id"));
        }
        try {
            RankingListFragment ranking = tab(home(), 2, RankingListFragment.class);
            View v = ranking.getView();
            PullToRefreshListView pl = v.findViewById(R.id.pl_ranking);
            // Page 1 puts seven rows under the three slots; pulling up appends three more for ten,
            // while the slots keep the same top three.
            await(() -> pl.getRefreshableView().getAdapter().getCount() == 7);
            ranking.onPullUpToRefresh(pl);
            await(() -> pl.getRefreshableView().getAdapter().getCount() == 10);
            assertEquals("小厨娘", text(v, R.id.tv_one_nick));
            assertEquals("阿林", text(v, R.id.tv_three_nick));
        } finally {
            for (int id : added) {
                server.store().remove("forums", id);
            }
        }
    }

    @Test
    public void rankingsPulledUpBeforeTheirFirstPageHaveNoMore() {
        // With offline() called first, the pull-up comes before any page has loaded and must
        // answer with the no-more-data toast.
        offline();
        RankingListFragment ranking = tab(home(), 2, RankingListFragment.class);
        ranking.onPullUpToRefresh(ranking.getView().findViewById(R.id.pl_ranking));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        RankBean rank = new RankBean();
        rank.setUser(new GourmentBean.UserBean());
        // A RankBean with an empty user is enough to start RankingListActivity, and its pull-up
        // gives the same toast.
        RankingListActivity posts = Robolectric.buildActivity(RankingListActivity.class, new Intent().putExtra("", rank)).setup().get();
        // Resetting the toast record makes the next assertion prove that a new toast appeared, not
        // the fragment's earlier one.
        ShadowToast.reset();
        posts.onPullUpToRefresh(posts.findViewById(R.id.pl_ranking_list));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        JSONObject about = server.store().find("about", 1);
        // The served version code is raised one above the 100010 restored later, and compulsory
        // renewal is set, so the home screen offers a forced update; finally restores both values.
        server.store().update(about, Collections.singletonMap("ANDROID_VERSION_CODE", 100011));
        server.store().update(about, Collections.singletonMap("ANDROID_COMPULSORY_RENEWAL", 1));
        try {
            HomeFragment home = home();
            await(() -> dialog(CommonDialog.class) != null);
            Dialog update = dialog(CommonDialog.class);
            assertEquals("有新版本须更新", text(update.getWindow().getDecorView(), R.id.tv_dialog_msg));
            // A compulsory update hides the dialog's left button, leaving only the confirm choice.
            assertEquals(View.GONE, update.findViewById(R.id.tv_dialog_left).getVisibility());
            click(update.findViewById(R.id.tv_dialog_right));
            // peek leaves the install intent queued for assertInstalls to take; by then the
            // progress dialog reads 100.
            await(() -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
            assertEquals(100, ((ProgressDialog) dialog(ProgressDialog.class)).getProgress());
            assertInstalls(shadowOf(home.getActivity()).getNextStartedActivity(), home.getActivity().getExternalCacheDir());
        } finally {
            server.store().update(about, Collections.singletonMap("ANDROID_VERSION_CODE", 100010));
            server.store().update(about, Collections.singletonMap("ANDROID_COMPULSORY_RENEWAL", 0));
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // DownApkActivity is also run alone with storage permissions granted; the check compares
        // the saved bytes with the stub server's APK file, not with the URL.
        DownApkActivity down = Robolectric.buildActivity(DownApkActivity.class,
                new Intent().putExtra("url", "https://updates.example/android/app-release.apk")).setup().get();
        await(() -> shadowOf(down).peekNextStartedActivity() != null);
        assertInstalls(shadowOf(down).getNextStartedActivity(), down.getExternalCacheDir());
        // After the one install intent has been taken, nothing else has been started.
        assertNull(shadowOf(down).getNextStartedActivity());
    }

    /** The last shown dialog of the type. */
    private static Dialog dialog(Class<? extends Dialog> type) {
        // Each match overwrites the last one, so the dialog shown last wins; null means no dialog
        // of that type was shown.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                last = d;
            }
        }
        return last;
    }

    /** The installer is asked to open the downloaded copy of the server's APK. */
    private static void assertInstalls(Intent intent, File dir) throws Exception {
        // The intent must be a view action with the APK MIME type, and app-release.apk in the
        // given directory must match the stub server's copy byte for byte.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/updates/app-release.apk").toPath()),
                Files.readAllBytes(new File(dir, "app-release.apk").toPath()));
    }
}
