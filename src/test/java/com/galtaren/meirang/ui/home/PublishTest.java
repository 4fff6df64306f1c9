/*
 * Publishes three kinds of post from the feed's floating buttons (photos, a video and text only)
 * and checks both the forums rows on the stub server and the reloaded feed. open() builds the
 * screen from the intent that the last tap started. newestPost() reads the last forums row, and
 * served() downloads an uploaded file over IMAGE_URL so its bytes can be compared. fileOf() maps a
 * file descriptor back to a path, so Robolectric's media shadow can match the clip when the
 * thumbnail is decoded.
 */
package com.galtaren.meirang.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.bean.VideoInfo;
import com.galtaren.meirang.bean.home.GourmentBean;
import com.galtaren.meirang.ui.adapter.VideoAdapter;
import com.galtaren.meirang.ui.fragment.home.GourmetMasterFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.galtaren.meirang.ui.home.HomeTabTest.home;
import static com.galtaren.meirang.ui.home.HomeTabTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo, video and text posts, from the feed's buttons to the feed showing them. */
public class PublishTest extends AppTestCase {

    /**
     * The stub server's picture is used for every chosen photo and as the clip's first frame.
     */
    private static final File PICTURE = new File("stubs/server/img/forum/1.png");

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The intent that next() returns for the type is used to build and set up the new screen.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    private static JSONObject newestPost() {
        List<JSONObject> posts = server.store().all("forums");
        // The last row is the post just made, provided the store lists rows in insertion order.
        return posts.get(posts.size() - 1);
    }

    private static byte[] served(String name) throws Exception {
        try (InputStream in = new URL(BaseApi.IMAGE_URL + name).openStream()) {
            // The buffer is one byte longer than the local picture, so a longer download is cut at
            // that length plus one and fails the array comparison.
            byte[] data = new byte[(int) PICTURE.length() + 1];
            int n = 0;
            // read returns -1 at the end of the stream, and 0 once the buffer is full because the
            // remaining length is zero; either ends the loop.
            for (int r; (r = in.read(data, n, data.length - n)) > 0; ) {
                n += r;
            }
            return java.util.Arrays.copyOf(data, n);
        }
    }

    /** The file that descriptor {@code fd} reads, as the system names it. */
    private static String fileOf(FileDescriptor fd) {
        try {
            // On Linux, /proc/self/fd/N links to the open file; N comes from FileDescriptor's
            // private fd field.
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + ReflectionHelpers.getField(fd, "fd"))).toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void publishesPhotoVideoAndTextPostsThatTheFeedShows() throws Exception {
        GourmetMasterFragment feed = tab(home(), 1, GourmetMasterFragment.class);
        Activity host = feed.getActivity();
        // The forums count before publishing, used at the end to check for three new rows.
        int posts = server.store().all("forums").size();
        PullToRefreshListView pl = feed.getView().findViewById(R.id.pl_list);
        ListView list = pl.getRefreshableView();
        await(() -> list.getAdapter().getCount() == 10);
        // Page 2 is loaded first so the end of the test can show that a publish goes back to page
        // 1 alone.
        feed.onPullUpToRefresh(pl);
        await(() -> list.getAdapter().getCount() == 12);

        // photos: the picker's choice is uploaded, then posted
        click(feed.getView().findViewById(R.id.fab1));
        PublishPostActivity photo = open(host, PublishPostActivity.class);
        click(photo.findViewById(R.id.btn_publish));
        // Publishing with no text shows the prompt toast instead of posting.
        assertEquals("请输入发帖内容", ShadowToast.getTextOfLatestToast());
        GridView grid = photo.findViewById(R.id.gv_photos);
        click(grid.getAdapter().getView(0, null, grid));
        // Cell 0 of the photo grid opens PickPhotoActivity for a result, with a limit of nine
        // photos.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> chosen = new ArrayList<>();
        // Two copies of the picture are written to the cache dir and returned as the picker's
        // selection under SELECTED_PHOTOS.
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(photo.getCacheDir(), name);
            Files.copy(PICTURE.toPath(), file.toPath());
            chosen.add(file.getPath());
        }
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        // The grid then has three cells: the two photos plus one more.
        await(() -> grid.getAdapter().getCount() == 3);
        ((EditText) photo.findViewById(R.id.edt_post_cotent)).setText("芒果冰沙");
        click(photo.findViewById(R.id.btn_publish));
        await(photo::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JSONObject post = newestPost();
        assertEquals("芒果冰沙", post.getString("text"));
        // imgs holds the uploaded paths joined by commas, one per photo; the second is downloaded
        // to show the upload kept the bytes.
        String[] imgs = post.getString("imgs").split(",");
        assertEquals(2, imgs.length);
        assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), served(imgs[1]));

        // a video: picked, uploaded with its thumbnail, posted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(feed.getView().findViewById(R.id.fab2));
        PublishVideoActivity video = open(host, PublishVideoActivity.class);
        click(video.findViewById(R.id.fl_layout));
        PickVideoActivity picker = open(video, PickVideoActivity.class);
        File clip = new File(picker.getCacheDir(), "clip.mp4");
        // Only an MP4 box header is written; the frame comes from the media shadow, so no playable
        // video is needed.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // as on a phone, the clip is no picture: Glide takes its first frame from the media decoder
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The clip is opened by descriptor, and mapping the descriptor back to its path makes it
        // match the DataSource the frame was added under.
        DataSource.setFileDescriptorTransform((fd, offset) -> fileOf(fd));
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1, BitmapFactory.decodeFile(PICTURE.getPath()));
        VideoAdapter videos = (VideoAdapter) ((GridView) picker.findViewById(R.id.gv_video)).getAdapter();
        // The clip is added straight to the adapter's list; tapping its cell picks it and finishes
        // the picker.
        videos.mList.add(new VideoInfo(clip.getPath(), "clip.mp4", 1000));
        click(videos.getView(0, null, null));
        assertTrue(picker.isFinishing());
        ((EditText) video.findViewById(R.id.edt_post_cotent)).setText("切芒果");
        // Publishing waits for the thumbnail: imgs ends up with the uploaded .mp4 and av with the
        // uploaded .png.
        await(() -> video.thumb != null);
        click(video.findViewById(R.id.btn_publish));
        await(video::isFinishing);
        post = newestPost();
        assertTrue(post.getString("imgs").endsWith(".mp4"));
        assertTrue(post.getString("av").endsWith(".png"));

        // text only
        click(feed.getView().findViewById(R.id.fab3));
        // The third button opens the same PublishVideoActivity without a clip, so imgs is stored
        // empty.
        PublishVideoActivity text = open(host, PublishVideoActivity.class);
        ((EditText) text.findViewById(R.id.edt_post_cotent)).setText("今天吃了三个橙子");
        click(text.findViewById(R.id.btn_publish));
        await(text::isFinishing);
        assertEquals("", newestPost().getString("imgs"));
        assertEquals(posts + 3, server.store().all("forums").size());

        // each new post reloads page 1 alone, though page 2 was shown
        await(() -> list.getAdapter().getCount() == 10
                && "今天吃了三个橙子".equals(((GourmentBean) list.getAdapter().getItem(0)).getText()));
    }
}
