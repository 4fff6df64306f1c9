// Stand-in for the app's file hosts: the upload endpoint (keeps the files in memory and answers
// their names), the image host images.example serving uploaded and seed files under /img/<name>,
// and the update host serving the newest APK.
package server;

import com.galtaren.meirang.api.BaseApi;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FileRoutes {
    /** Seed images (stubs/server/img/<name>) and the update host's files (stubs/server/updates/). */
    static final File IMG_DIR = new File(ApiServer.DEFAULT_SEED.getParentFile(), "img");
    static final File UPDATES_DIR = new File(ApiServer.DEFAULT_SEED.getParentFile(), "updates");

    public static void register(ApiServer server) {
        final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
        final AtomicInteger count = new AtomicInteger();

        // Each part "files" is kept under a new name "upload/<n><extension>"; data is the names.
        server.api("upload/batch_multipart_file", req -> {
            List<String> names = new ArrayList<>();
            for (Request.Part part : req.files("files")) {
                String ext = part.filename.lastIndexOf('.') < 0 ? "" : part.filename.substring(part.filename.lastIndexOf('.'));
                String name = "upload/" + count.incrementAndGet() + ext.toLowerCase();
                uploads.put(name, part.data);
                names.add(name);
            }
            if (names.isEmpty()) {
                throw new ApiException("请选择文件");
            }
            return names;
        });

        URI image = URI.create(BaseApi.IMAGE_URL);
        server.route(image.getHost(), image.getPath() + "*", req -> {
            String name = req.path.substring(image.getPath().length());
            byte[] data = uploads.get(name);
            return data != null ? file(name, data) : file(new File(IMG_DIR, name));
        });

        server.route("updates.example", "/android/*", req -> file(new File(UPDATES_DIR, req.path.substring("/android/".length()))));
    }

    static ApiServer.Reply file(File file) throws Exception {
        if (file.getName().isEmpty() || file.getPath().contains("..") || !file.isFile()) {
            return ApiServer.Reply.text(404, "not found");
        }
        return file(file.getName(), Files.readAllBytes(file.toPath()));
    }

    static ApiServer.Reply file(String name, byte[] data) {
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        return new ApiServer.Reply(200, type, data);
    }
}
