/*
 * Builds and sends the app's HTTP requests to its backend, one method per endpoint. Each method
 * makes a new xUtils RequestParams for an absolute URL from BaseApi, adds form parameters, and
 * passes it with the caller's DataCallBack and reqCode to HandleResponseService using GET or POST.
 * The class keeps static shared state: the singleton, the last Context given to getInstance, and a
 * cached UserBean. getInstance must run before getUser, because getUser reads the user through
 * that context. getUser must run before any method that reads user.getId(), since those methods
 * use the cached user directly.
 */
package com.galtaren.meirang.api;

import android.content.Context;
import android.text.TextUtils;

import com.galtaren.meirang.api.manager.AuthManager;
import com.galtaren.meirang.api.myinterface.DataCallBack;
import com.galtaren.meirang.api.net.HandleResponseService;
import com.galtaren.meirang.bean.auth.UserBean;

import java.io.File;

import org.xutils.http.RequestParams;

public class HttpCent {
    /**
     * Static and shared by every request. It is overwritten on each getInstance call, so later
     * requests use whichever Context was passed most recently.
     */
    private static Context context;
    /**
     * Created lazily by getInstance and then reused. Every request method works through this one
     * instance's shared static fields.
     */
    private static HttpCent httpCent;
    /**
     * Stays null until getUser runs. It is read by every method that sends "uid" and by getShare,
     * so getUser is a precondition for those calls.
     */
    private static UserBean user;

    /**
     * Replaces the stored context on every call, even when the instance already exists. The null
     * check only decides whether a new HttpCent is built, so repeated calls return the same object
     * with a refreshed context.
     */
    public static HttpCent getInstance(Context context) {
        // Assigned before the null check, so the instance that is returned always works with the
        // context from this call.
        HttpCent.context = context;
        if (null == httpCent)
            httpCent = new HttpCent();
        return httpCent;
    }

    /**
     * Reloads the cached user from AuthManager through the stored context, so getInstance must
     * have set a context first. Calling it again after the stored login changes refreshes the uid
     * that later requests send.
     */
    public static void getUser() {
        user = AuthManager.geteAuth(context).getUser();
    }

    //    发送短信验证码
    public void sendSms(String phone, DataCallBack dataCallBack, int reqCode) {
        // Each method builds a fresh RequestParams, so no parameters leak between calls. The path
        // is resolved to an absolute URL by BaseApi.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("send/sms"));
        params.addParameter("phone", phone);
        // Hands off the request. The reqCode goes through unchanged with the callback, so one
        // DataCallBack can tell apart responses from different requests.
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    注册
    public void onRegister(String phone, String pass, String parentId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("user/register"));
        params.addParameter("phone", phone);
        params.addParameter("password", pass);
        // TextUtils.isEmpty is true for both null and "", so the "parentId" field is sent only
        // when it has at least one character.
        if (!TextUtils.isEmpty(parentId)) {
            params.addParameter("parentId", parentId);
        }
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    登录
    public void onLogin(String phone, String pass, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("login/phone"));
        params.addParameter("phone", phone);
        params.addParameter("password", pass);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    企业文化
    public void onCulture(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("corporate/culture/list"));
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    美朋圈
    public void onForum(int page, int size, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/list"));
        // Reads the cached user without a null check, so getUser must already have loaded a user.
        params.addParameter("uid", user.getId());
        params.addParameter("page", page);
        params.addParameter("size", size);
        // Uses the two-argument init with false, unlike most methods here. The same form appears
        // on the other list and info requests that use it.
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //发表状态
    public void pushForum(DataCallBack dataCallBack, int reqCode) {
        // Sends no parameters at all. Compare forumCommit, which posts to the same "forum/commit"
        // path with text, imgs and uid.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/commit"));
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //   地址列表
    public void addressList(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Alone among the request methods, this one returns early when no user is cached. In that
        // case no request is made and dataCallBack is never invoked, so a caller waiting on it
        // gets no response.
        if (user == null) {
            return;
        }
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("address/list"));
        params.addParameter("uid", user.getId());
        params.addParameter("page", page);
        params.addParameter("size", size);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    添加收货地址
    public void addressAdd(String name, String phone, String add, int status, DataCallBack dataCallBack, int reqCode) {
        // Unlike addressList, this method has no null guard, so a cached user is required here.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("address/add"));
        params.addParameter("uid", user.getId());
        params.addParameter("name", name);
        params.addParameter("phone", phone);
        params.addParameter("address", add);
        params.addParameter("status", status);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    删除收货地址
    public void addressDel(int id, DataCallBack dataCallBack, int reqCode) {
        // Deletes by address id alone; no uid is sent with it.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("address/del"));
        params.addParameter("id", id);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }


    //    更新收货地址状态
    public void addressUpdate(int id, int status, DataCallBack dataCallBack, int reqCode) {
        // Shares the "address/update" path with addressEdit. This form sends only id and status,
        // while addressEdit also sends uid, name, phone and address.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("address/update"));
        params.addParameter("id", id);
        params.addParameter("status", status);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    编辑收货地址
    public void addressEdit(int id, String name, String phone, String add, int status, DataCallBack dataCallBack, int reqCode) {
        // Posts to the same path as addressUpdate, but with the full set of fields, so the server
        // receives a complete record for the given id.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("address/update"));
        params.addParameter("id", id);
        params.addParameter("uid", user.getId());
        params.addParameter("name", name);
        params.addParameter("phone", phone);
        params.addParameter("address", add);
        params.addParameter("status", status);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    收藏列表
    public void collectionList(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Paging follows the pattern used across this class: "page" and "size" are passed exactly
        // as the caller gives them, with no defaults or bounds checks.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("collection/list"));
        params.addParameter("uid", user.getId());
        params.addParameter("page", page);
        params.addParameter("size", size);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    取消收藏
    public void collectionCancel(int productId, DataCallBack dataCallBack, int reqCode) {
        // Builds the same request as disCollect: same path, same uid and productId fields.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("collection/cancel"));
        params.addParameter("uid", user.getId());
        params.addParameter("productId", productId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }


    //意见反馈
    public void feedback(String content, DataCallBack dataCallBack, int reqCode) {
        // The content string is sent as is; an empty or null value is not filtered out here.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("feedback/commit"));
        params.addParameter("uid", user.getId());
        params.addParameter("content", content);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    省份列表
    public void province(DataCallBack dataCallBack, int reqCode) {
        // Uses GET with no parameters. The path string is passed exactly as written.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("provice"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    城市列表
    public void city(String provinceId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("city"));
        // provinceId is a String here, while joinCommit sends province and city as ints, so
        // callers convert between the two forms.
        params.addParameter("provinceId", provinceId);
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    加盟方式
    public void joinMethod(DataCallBack dataCallBack, int reqCode) {
        // GET with no parameters.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("join/method"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);

    }

    //    加盟申请信息
    public void joinInfo(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("apply/join/info"));
        // Uses the two-argument init with false, like onForum and shopList.
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    加盟申请提交
    public void joinCommit(String name, String phone, int province, int city, String address, DataCallBack dataCallBack, int reqCode) {
        // Province and city go out under the keys "provinceId" and "cityId", even though the
        // method parameters are named province and city.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("join/apply/commit"));
        params.addParameter("uid", user.getId());
        params.addParameter("name", name);
        params.addParameter("phone", phone);
        params.addParameter("provinceId", province);
        params.addParameter("cityId", city);
        params.addParameter("address", address);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    找回密码
    public void findPassword(String phone, String pass, DataCallBack dataCallBack, int reqCode) {
        // Needs only a phone and a new password; the old password is not part of this request.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("find/password"));
        params.addParameter("phone", phone);
        params.addParameter("newPass", pass);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    修改密码
    public void updatePassword(String phone, String oldPass, String newPass, DataCallBack dataCallBack, int reqCode) {
        // Sends the old password under "password" and the new one under "newPass", matching the
        // key findPassword uses for the new value.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("pasword/update"));
        params.addParameter("phone", phone);
        params.addParameter("password", oldPass);
        params.addParameter("newPass", newPass);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    月水果卡
    public void cardMonth(DataCallBack dataCallBack, int reqCode) {
        // The month, quarter and year card requests differ only in their path. All three are
        // parameterless GETs.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("card/month"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    季水果卡
    public void carduarter(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("card/quarter"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    年水果卡
    public void cardYear(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("card/year"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    卡日历详情
    public void cardCalendar(String cardId, DataCallBack dataCallBack, int reqCode) {
        // cardId is a String here, while cardSign takes an int cardId.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("fruit/calendar"));
        params.addParameter("cardId", cardId);
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    水果卡购买
    public void cardSign(int cardId, int type, DataCallBack dataCallBack, int reqCode) {
        // Posts the card id, the cached uid and the type value from the caller. Nothing is checked
        // locally.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("card/order/sigin"));
        params.addParameter("cardId", cardId);
        params.addParameter("uid", user.getId());
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    购物车列表
    public void shopList(DataCallBack dataCallBack, int reqCode) {
        // Lists the cart for the cached user only; there is no paging.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("shopping/car/product/list"));
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    商品列表预售
    public void preProduct(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Sends no uid, so the listing does not depend on the cached user.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("pre/product/list"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    商品列表
    public void getProduct(int page, int size, String name, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("product/list"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        // "name" is added even when it is null or empty; no emptiness check is made here, unlike
        // onRegister's parentId.
        params.addParameter("name", name);
        HandleResponseService.init(context, false).get(params, dataCallBack, reqCode);
    }

    //    广告栏
    public void getBanner(DataCallBack dataCallBack, int reqCode) {
        // Parameterless GET through the two-argument init with false.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("mall/banner"));
        HandleResponseService.init(context, false).get(params, dataCallBack, reqCode);
    }

    //    添加购物车
    public void addShopping(int productId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("shopping/car/product/add"));
        params.addParameter("productId", productId);
        params.addParameter("uid", user.getId());
        // This overload always adds a quantity of one. The overload below lets the caller choose
        // the quantity.
        params.addParameter("num", 1);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    添加购物车
    public void addShopping(int productId, int num, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("shopping/car/product/add"));
        params.addParameter("productId", productId);
        params.addParameter("uid", user.getId());
        // num is sent as given. For example, addShopping(7, 3, cb, code) posts productId=7, the
        // cached uid and num=3.
        params.addParameter("num", num);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    删除购物车
    public void delShopping(int productId, int num, DataCallBack dataCallBack, int reqCode) {
        // Removal also carries a quantity, so the caller decides how many units of productId to
        // take out.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("shopping/car/product/del"));
        params.addParameter("productId", productId);
        params.addParameter("uid", user.getId());
        params.addParameter("num", num);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    提交订单，请求体为 JSON
    public void commitOrder(String string, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/commit"));
        // Switches the request to a JSON body. The string is the whole payload, so the caller must
        // pass already serialized JSON. No uid or other field is added here.
        params.setAsJsonContent(true);
        params.setBodyContent(string);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //     购物车结算
    public void commitShopOrder(int addressId, String shoppingCarIds, String sendTime, DataCallBack dataCallBack, int reqCode) {
        // shoppingCarIds is one string whose format is left to the caller. sendTime is also passed
        // through as text.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/shopping_car/commit"));
        params.addParameter("addressId", addressId);
        params.addParameter("uid", user.getId());
        params.addParameter("shoppingCarIds", shoppingCarIds);
        params.addParameter("sendTime", sendTime);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //     微信支付
    public void wxSign(String orderId, DataCallBack dataCallBack, int reqCode) {
        // Sends only the orderId. Its result goes to the caller's callback; no payment logic runs
        // in this class.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("wx/order/sigin"));
        params.addParameter("orderId", orderId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //     支付宝支付
    public void alipySign(String orderId, DataCallBack dataCallBack, int reqCode) {
        // Same request shape as wxSign, differing only in path.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("alipay/order/sigin"));
        params.addParameter("orderId", orderId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    排行榜
    public void getRank(int page, int size, int type, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/rank"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        // Ranking requests include the cached uid along with paging and type.
        params.addParameter("uid", user.getId());
        params.addParameter("type", type);
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    第三方登录
    public void loginByToken(String account, int type, DataCallBack dataCallBack, int reqCode) {
        // Does not use the cached user, so it can run before getUser, as can onLogin and
        // onRegister.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("login/qq/wx"));
        params.addParameter("account", account);
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    上传图片
    public void upLoadImage(String file, DataCallBack dataCallBack, int reqCode) {
        // Uses the fixed BaseApi.Load_IMAGE_URL instead of getOuterAbsoluteUrl. The multipart flag
        // must be set before adding the file part.
        RequestParams params = new RequestParams(BaseApi.Load_IMAGE_URL);
        params.setMultipart(true);
        // Wraps the given path in a File under the field name "files". The file is read only when
        // the request is sent, so a bad path shows up later, through the callback.
        params.addBodyParameter("files", new File(file), "multipart/form-data");
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    发表朋友圈
    public void forumCommit(String text, String imgs, DataCallBack dataCallBack, int reqCode) {
        // imgs is a single string, so multiple images must already be joined by the caller, for
        // example from earlier upLoadImage results.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/commit"));
        params.addParameter("text", text);
        params.addParameter("imgs", imgs);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    发表朋友圈
    public void forumCommit(String text, String imgs, String av, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/commit"));
        params.addParameter("text", text);
        params.addParameter("imgs", imgs);
        params.addParameter("uid", user.getId());
        // This overload differs from the one above only by the extra "av" field.
        params.addParameter("av", av);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    评论朋友圈
    public void forumComment(String text, int forumId, int replyUid, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/comment/commit"));
        params.addParameter("uid", user.getId());
        params.addParameter("text", text);
        params.addParameter("forumId", forumId);
        // A replyUid of 0 means no reply target, so the field is left out. For example,
        // forumComment("hi", 5, 0, cb, c) sends uid, text and forumId=5 only. This request is sent
        // as a GET.
        if (replyUid != 0) {
            params.addParameter("replyUid", replyUid);
        }
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    评论朋友圈列表
    public void forumCommentList(int page, int size, int forumId, DataCallBack dataCallBack, int reqCode) {
        // Sends no uid, so comment lists can load without a cached user.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/comment/list"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("forumId", forumId);
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    商品详情
    public void getProductInfo(int id, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("product/id"));
        // Product details include the cached uid along with productId.
        params.addParameter("uid", user.getId());
        params.addParameter("productId", id);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    商品评论列表
    public void getProductEvList(int page, int size, int productId, DataCallBack dataCallBack, int reqCode) {
        // Paged by the caller's page and size for one productId. No uid is sent.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("product/evt/list"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("productId", productId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    商品收藏
    public void collect(int productId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("collection/add"));
        // Adds a favourite for the cached user. disCollect and collectionCancel reverse it with
        // the same fields.
        params.addParameter("uid", user.getId());
        params.addParameter("productId", productId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    商品取消收藏
    public void disCollect(int productId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("collection/cancel"));
        params.addParameter("uid", user.getId());
        params.addParameter("productId", productId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    评价点赞
    public void zan(int evaluationId, DataCallBack dataCallBack, int reqCode) {
        // Sends the cached uid with the evaluation id. Whether repeated calls are accepted is left
        // to the server.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("evt/fabulous/add"));
        params.addParameter("uid", user.getId());
        params.addParameter("evaluationId", evaluationId);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //        消息
    public void getMessage(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Paged GET for the cached user's messages.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("sys/msg"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //        资金记录
    public void getMoneyLog(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // POST, unlike getMessage and getFoot, which use GET for the same page/size/uid shape.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("money/log"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    脚印
    public void getFoot(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Paged GET keyed by the cached uid.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("foot/print"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    订单进行中
    public void getOnGoing(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // The ongoing, to-be-evaluated and completed order lists share one shape: a paged POST
        // with the cached uid. Only the path differs.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/ongoing"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    待评价
    public void getEvaluted(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Same shape as getOnGoing, with a different path.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/to_be_evaluated"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    已完成
    public void getCompleted(int page, int size, DataCallBack dataCallBack, int reqCode) {
        // Same shape as getOnGoing, with a different path.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/has_been_completed"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    获取个人信息
    public void personalInfo(DataCallBack dataCallBack, int reqCode) {
        // Posts to the same "user/info" path as getUserInfo. The difference is the two-argument
        // init with false used here.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("user/info"));
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    更新个人信息
    public void updateUersonalInfo(String headImg, String nickName, int sex, String birth, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("user/info/update"));
        // Every profile field is sent each time, so the caller must pass current values for fields
        // it does not mean to change.
        params.addParameter("uid", user.getId());
        params.addParameter("headImg", headImg);
        params.addParameter("nickname", nickName);
        params.addParameter("sex", sex);
        params.addParameter("birth", birth);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    我的果卡
    public void getShoppingCard(int page, DataCallBack dataCallBack, int reqCode) {
        // Only the page is chosen by the caller. Size is fixed at 15, so page 2 requests items 16
        // to 30 if the server counts pages from 1.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("shopping/card/list"));
        params.addParameter("page", page);
        params.addParameter("size", 15);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    售后记录
    public void getSaleList(int page, int size, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("after/sale/list"));
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    申请售后
    public void applySaleAfter(int orderId, String flags, String explain, String imgs, DataCallBack dataCallBack, int reqCode) {
        // Sends no uid; the order is identified by orderId alone. flags and imgs are single
        // strings built by the caller.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("after/sale/apply"));
        params.addParameter("orderId", orderId);
        params.addParameter("flags", flags);
        params.addParameter("explain", explain);
        params.addParameter("imgs", imgs);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    评价
    public void addServiceShopComment(int orderId, int starNum, String imgs, String explain, DataCallBack dataCallBack, int reqCode) {
        // starNum is sent without range checking, and imgs comes in as one preformatted string.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("evt/add"));
        params.addParameter("orderId", orderId);
        params.addParameter("starNum", starNum);
        params.addParameter("imgs", imgs);
        params.addParameter("explain", explain);
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    获取个人信息
    public void getUserInfo(DataCallBack dataCallBack, int reqCode) {
        // Same endpoint and fields as personalInfo, but through the one-argument init.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("user/info"));
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    获取绑定的微信、支付宝账号
    public void getUserZFB(DataCallBack dataCallBack, int reqCode) {
        // Looks up the bound accounts for the cached uid only.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("user/wx/zfb"));
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    绑定支付宝
    public void getBindZFB(String account, DataCallBack dataCallBack, int reqCode) {
        // The account string is sent as given. getBindWX builds the same request shape for a
        // different path.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("zfb/bind"));
        params.addParameter("uid", user.getId());
        params.addParameter("account", account);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    绑定微信
    public void getBindWX(String account, DataCallBack dataCallBack, int reqCode) {
        // Same shape as getBindZFB.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("wx/bind"));
        params.addParameter("uid", user.getId());
        params.addParameter("account", account);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    申请提现
    public void getApply(String account, String amount, int type, DataCallBack dataCallBack, int reqCode) {
        // amount is a String, so formatting and validation happen before this call. type picks the
        // method and is passed through unchanged.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("withdrawals/apply"));
        params.addParameter("uid", user.getId());
        params.addParameter("account", account);
        params.addParameter("amount", amount);
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    获取充值配置信息
    public void recharge(DataCallBack dataCallBack, int reqCode) {
        // Parameterless GET.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("recharge/conf"));
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    充值接口
    public void rechargeSigin(String amount, int type, DataCallBack dataCallBack, int reqCode){
        // Same amount and type convention as getApply, sent with the cached uid.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("recharge/order/sigin"));
        params.addParameter("uid", user.getId());
        params.addParameter("amount", amount);
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    申请查询
    public void isJoin(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("query/join"));
        // Checks application status for the cached uid only.
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    二维码
    public void qrCode(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("qr/code/value"));
        // GET through the two-argument init with false.
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context, false).get(params, dataCallBack, reqCode);
    }

    //    我的上级或者添加上级
    public void addParent(String invitationCode, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("add/parent"));
        params.addParameter("uid", user.getId());
        // The invitation code is sent under the key "parentId", the same key onRegister uses for
        // its optional parentId.
        params.addParameter("parentId", invitationCode);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    指定用户的朋友圈列表
    public void forumUidList(int uid, int page, int size, int type, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("forum/list/uid"));
        // Uses the uid argument rather than the cached user, so it can list any user's posts.
        params.addParameter("uid", uid);
        params.addParameter("page", page);
        params.addParameter("size", size);
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    发起发票申请
    public void invoiceApply(String phone, int type, String companyName, String identifyNumber, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("invoice/apply"));
        params.addParameter("phone", phone);
        params.addParameter("type", type);
        // Only type 2 adds companyName and identifyNumber. For other types those arguments are
        // ignored, so they may be null.
        if (type == 2) {
            params.addParameter("companyName", companyName);
            params.addParameter("identifyNumber", identifyNumber);
        }
        params.addParameter("type", type);
        HandleResponseService.init(context).post(params, dataCallBack, reqCode);
    }

    //    关于我们
    public void getAboutUs(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("about/us"));
        // GET through the two-argument init with false, with no parameters and no dependency on
        // the cached user.
        HandleResponseService.init(context, false).get(params, dataCallBack, reqCode);
    }

    //    获取邀请码
    public void getInvite(DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("invite/code"));
        // GET keyed by the cached uid.
        params.addParameter("uid", user.getId());
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    删除订单
    public void delOrder(int orderId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/del"));
        // Deletes by orderId alone, through the two-argument init with false.
        params.addParameter("orderId", orderId);
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    确认收货
    public void orderConfirm(int orderId, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("order/confirm"));
        // Same shape as delOrder, with a different path.
        params.addParameter("orderId", orderId);
        HandleResponseService.init(context, false).post(params, dataCallBack, reqCode);
    }

    //    是否注册
    public void islogined(String phone, DataCallBack dataCallBack, int reqCode) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("is/logined"));
        // The phone argument is sent under the key "account", the same key loginByToken uses.
        params.addParameter("account", phone);
        HandleResponseService.init(context).get(params, dataCallBack, reqCode);
    }

    //    分享用的注册页地址
    public String getShare() {
        // Makes no request and simply returns a URL string. The uid is joined into the query by
        // concatenation: a cached id of 42 gives the result of
        // getOuterAbsoluteUrl("register/view?uid=42").
        return BaseApi.getOuterAbsoluteUrl("register/view?uid=" + user.getId());
    }

}
