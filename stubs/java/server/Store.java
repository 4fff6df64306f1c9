// Stand-in for the app's backend: its data, held in memory as tables of JSON rows, loaded at start
// from the seed data files stubs/server/seed.json and seed-<module>.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each top-level array of the seed is a table of rows with an int "id"; a new row gets the next
 * id of its table. The methods lock the store, so the server's threads and a test can share it.
 */
public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    public static Store load(File seed) throws IOException {
        Store store = new Store();
        // seed.json, then each module's own seed-<module>.json beside it
        List<File> files = new ArrayList<>();
        files.add(seed);
        File[] more = seed.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            files.addAll(Arrays.asList(more));
        }
        for (File file : files) {
            JSONObject root = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : root.entrySet()) {
                if (e.getValue() instanceof JSONArray) {
                    for (Object row : (JSONArray) e.getValue()) {
                        store.insert(e.getKey(), (JSONObject) row);
                    }
                }
            }
        }
        return store;
    }

    public synchronized List<JSONObject> all(String table) {
        return new ArrayList<>(rows(table));
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose {@code key} equals {@code value} as text, or null. */
    public synchronized JSONObject findBy(String table, String key, Object value) {
        for (JSONObject row : rows(table)) {
            if (row.get(key) != null && Objects.equals(row.getString(key), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized JSONObject find(String table, int id) {
        return findBy(table, "id", id);
    }

    /** Adds a row, giving it the next id of its table unless it has one. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        Integer id = row.getInteger("id");
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        if (id == null || id == 0) {
            id = last + 1;
            row.put("id", id);
        }
        lastIds.put(table, Math.max(last, id));
        rows(table).add(row);
        return row;
    }

    /** Changes fields of a stored row under the store's lock. */
    public synchronized void update(JSONObject row, Map<String, ?> values) {
        row.putAll(values);
    }

    public synchronized boolean remove(String table, int id) {
        return rows(table).remove(find(table, id));
    }

    public synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }
}
