/*
 * Wraps a server JSON object and reads or writes its CODE, MSG and data fields through org.json.
 * The string constructor or setJson parses a response body, and the no-argument constructor starts
 * an empty object for the setters to fill. The getters catch JSONException, print it and fall back
 * to null, 0 or false, so a missing field cannot be told apart from those values.
 */
package com.galtaren.meirang.api.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求信息封装类
 * 服务器响应数据中读取CODE、MSG、data字段
 */
@SuppressWarnings("unused")
public class NetMessage {
    private int CODE;
    private String MSG;
    /**
     * Stays null when the string constructor receives null or text that is not a JSON object, and
     * getJson then returns null.
     */
    private JSONObject jsonObject = null;
    private String json;

    /**
     * 用json字符串构造一个NetMessage实例
     *
     * @param json json格式字符串
     */
    public NetMessage(String json) {

        if (json == null) {
            return;
        }
        try {
            // json is stored before parsing, so getJsonList can still read an array body that
            // JSONObject rejected.
            this.json=json;
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public NetMessage() {
        jsonObject = new JSONObject();
    }

    public void setJson(String json) {
        this.json = json;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置成功状态的标识信息
     * @param code 任意自定义的int值
     */
    public void setCode(int code) {
        try {
            jsonObject.put("CODE", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自定义的附加文字信息
     * @param msg 任意自定义的String值
     */
    public void setMsg(String msg) {
        try {
            jsonObject.put("MSG", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自定义的Data字段数据
     * @param data data字段可以设置String/JSON字符串或者无意义
     */
    public void setData(String data) {
        try {
            jsonObject.put(KEY.RESPONSE_DATA_KEY, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否取得数据成功
     * @return 取值true表示成功
     */
    public boolean getSuccess() {
        try {
            // Reads the key spelled "SUCESS"; a missing or non-boolean value yields
            // RESULT_FAILURE, which is false.
            return jsonObject.getBoolean(KEY.KEY_SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return VALUE.RESULT_FAILURE;
    }

    /**
     * 获取服务器响应的msg字段信息
     * @return 返回null或者返回为String字符串信息
     */
    public String getMsg() {
        try {
            return jsonObject.getString("MSG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取服务器响应的code字段值
     * @return 返回类型为int的值，读取失败时为0
     */
    public int getCode() {
        try {
            // getInt also accepts numeric strings, so "3" reads as 3; a missing CODE returns 0,
            // which callers treat as success.
            return jsonObject.getInt("CODE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取服务器响应的data字段信息
     * @return null或者String字符串信息
     */
    public String getData() {
        try {
            // getString converts non-string values to text, so a nested object or array comes back
            // as its JSON string.
            return jsonObject.getString(KEY.RESPONSE_DATA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回服务器响应全部信息的JSON字符串
     * @return 服务器响应的全部信息
     */
    public String getJson() {
        // Re-serializes the parsed object, so key order and spacing may differ from the raw body.
        return jsonObject == null ? null : jsonObject.toString();
    }
    public String getJsonList() {
        if(json == null){
            return  null;
        }else{
            try {
                // Parses the raw body as an array and prints it back; an object body or a parse
                // failure gives null.
                return new JSONArray(json).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return  null;
        }
    }

    /**
     * 根据键获取对应的值
     * @param key 响应数据中的键
     * @return null或对应的值
     */
    public String getData(String key) {
        String value = null;
        // has() avoids an exception and a printed stack trace for absent keys, which simply return
        // null.
        if (jsonObject.has(key)) {
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public interface KEY {
        /**
         * 代表服务器响应数据格式中的MyState字段
         */
        String KEY_STATE = "MyState";
        /**
         * 代表服务器响应数据格式中的attach_text字段
         */
        String ATTACH_TEXT_KEY = "attach_text";
        /**
         * 代表服务器响应数据格式中的data字段
         */
        String RESPONSE_DATA_KEY = "data";
        String KEY_SUCCESS = "SUCESS";
        int CODE = 0;
    }

    public interface VALUE {
        String RESULT_SUCCESS = "SUCESS";
        boolean RESULT_FAILURE = false;
    }
}
