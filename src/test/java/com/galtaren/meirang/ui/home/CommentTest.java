/*
 * Logged in as user 502, the author of post 8, it follows that post's comments from the home feed.
 * Eleven comments are inserted, so post 8 then has eleven. The detail page shows the post as a
 * header with the first ten, and pulling up loads the eleventh. Replying to the first comment
 * stores a reply linked to it and reloads page 1 only. The feed's comment bar then adds a plain
 * comment. home, tab and row come from HomeTabTest.
 */
package com.galtaren.meirang.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.ui.fragment.home.GourmetMasterFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.galtaren.meirang.ui.home.HomeTabTest.home;
import static com.galtaren.meirang.ui.home.HomeTabTest.row;
import static com.galtaren.meirang.ui.home.HomeTabTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post's comments page by page, commenting, the author's reply and the feed's quick comment. */
public class CommentTest extends AppTestCase {

    private static List<JSONObject> comments(int forumId) {
        return server.store().where("comments", c -> c.getIntValue("forumId") == forumId);
    }

    @Test
    public void commentsPageReplyAndQuickComment() {
        login(502); // the author of post 8
        // The minute is i % 10, so comment 10 gets the same time as comment 0.
        for (int i = 0; i < 11; i++) {
            JSONObject c = new JSONObject();
            c.put("forumId", 8);
            c.put("uid", 1);
            c.put("text", "第" + i + "条");
            c.put("createTime", "2024-05-07 10:0" + i % 10);
            server.store().insert("comments", c);
        }
        GourmetMasterFragment feed = tab(home(), 1, GourmetMasterFragment.class);
        ListView posts = ((PullToRefreshListView) feed.getView().findViewById(R.id.pl_list)).getRefreshableView();
        // The feed's first page holds ten posts.
        await(() -> posts.getAdapter().getCount() == 10);

        // Opens the detail page of the post in row 8, the one the comments were added to.
        click(HomeTabTest.row(posts, 8));
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(feed.getActivity()).getNextStartedActivity()).setup().get();
        PullToRefreshListView pl = detail.findViewById(R.id.lv_de_comment);
        ListView list = pl.getRefreshableView();
        await(() -> "评论(11)".equals(text(detail.getWindow().getDecorView(), R.id.tv_comment_count)));
        assertEquals(10 + 1, list.getAdapter().getCount()); // with the post as header
        // The pull-up fetches the second page, which holds the one remaining comment.
        detail.onPullUpToRefresh(pl);
        await(() -> list.getAdapter().getCount() == 11 + 1);

        // Sending with empty input is refused.
        click(detail.findViewById(R.id.iv_commit));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Position 1 is the first comment, after the header; tapping it makes it the reply target,
        // shown in the hint.
        click(list.getAdapter().getView(1, null, list)); // the first comment, by 果果
        EditText input = detail.findViewById(R.id.edt_evalute);
        assertEquals("回复果果", input.getHint().toString());
        input.setText("谢谢喜欢");
        click(detail.findViewById(R.id.iv_commit));
        await(() -> comments(8).size() == 12);
        JSONObject reply = comments(8).get(11);
        assertEquals(502, reply.getIntValue("uid"));
        // replyUid holds the id of the comment answered, the first stored one.
        assertEquals(comments(8).get(0).getIntValue("id"), reply.getIntValue("replyUid"));
        // After sending, the hint goes back to plain commenting.
        await(() -> "评论".equals(input.getHint().toString()));
        await(() -> list.getAdapter().getCount() == 10 + 1); // reloaded: page 1 alone, though page 2 was shown

        // from the feed's comment bar
        click(row(posts, 8).findViewById(R.id.rl_commit));
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        PostEvaluteActivity quick = Robolectric.buildActivity(PostEvaluteActivity.class, intent).setup().get();
        View submit = quick.findViewById(R.id.tv_action_right);
        click(submit);
        // Its empty-content message ends with "！", unlike the detail page's.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) quick.findViewById(R.id.edt_post_evalute)).setText("好看");
        click(submit);
        await(quick::isFinishing);
        assertEquals("好看", comments(8).get(12).getString("text"));
        // A comment from the comment bar answers nobody, so replyUid stays 0.
        assertEquals(0, comments(8).get(12).getIntValue("replyUid"));
    }
}
